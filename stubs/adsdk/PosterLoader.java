/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (the SDK is not served here), under the
 * names this project calls: PosterLoader is the SDK's AdLoader for native ads. A load answers on the
 * main looper with a plain ad (texts naming the ad unit, a solid drawable) as an app.ads.NativeAdBase;
 * show() is the SDK's full-screen show: it reports the ad shown, then dismissed at once. Loads are
 * filled unless a test's own call to setNoFill(true) makes them fail with "no fill".
 */
package adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.NativeAdBase;
import app.ads.NativeAdOptions;

public final class PosterLoader {

    private static volatile boolean noFill;

    /** Only tests call this: true makes every later load fail with "no fill". */
    public static void setNoFill(boolean noFill) {
        PosterLoader.noFill = noFill;
    }

    /**
     * Shows a loaded ad full screen on the activity, on the main looper: the ad's listener hears
     * onShown and onDismiss, then onDismissed runs. An ad this SDK did not load, a destroyed ad or a
     * finishing activity shows nothing; onDismissed still runs.
     */
    public static void show(Activity activity, NativeAdBase ad, Runnable onDismissed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad instanceof PosterAd && !activity.isFinishing()) {
                ((PosterAd) ad).showFullScreen();
            }
            onDismissed.run();
        });
    }

    private final String adUnitId;
    private final NativeAdBase.LoadListener onSuccess;
    private final PosterLoaderListener listener;

    private PosterLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.onSuccess = builder.onSuccess;
        this.listener = builder.listener;
    }

    /**
     * The request is ignored in this stub, while the SDK's AdLoader sends it, with its targeting,
     * as part of the load.
     */
    public void load(AdRequest request) {
        if (listener != null) {
            listener.onStart();
        }
        final boolean filled = !noFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!filled) {
                if (listener != null) {
                    listener.onError(new AdError("no fill"));
                }
                return;
            }
            PosterAd ad = new PosterAd(adUnitId, listener);
            if (onSuccess != null) {
                onSuccess.onAdLoaded(ad);
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAdBase.LoadListener onSuccess;
        private PosterLoaderListener listener;

        /**
         * The activity is ignored in this stub; the SDK's AdLoader.Builder uses the context it is
         * given to load ads.
         */
        public Builder(Activity activity, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder setOnSuccess(NativeAdBase.LoadListener onSuccess) {
            this.onSuccess = onSuccess;
            return this;
        }

        public Builder setCallback(PosterLoaderListener listener) {
            this.listener = listener;
            return this;
        }

        /** The plain ads have no options to apply. */
        public Builder setAdOptions(NativeAdOptions options) {
            return this;
        }

        public PosterLoader build() {
            return new PosterLoader(this);
        }
    }
}
