/*
 * Stands in for the Google Mobile Ads SDK's loaded native ad (the SDK is not served here): the plain
 * ad PosterLoader answers with. Its texts name the ad unit and its images are one solid drawable. It
 * reports its impression (once), clicks and full-screen shows to the listener of its load; a click
 * earns a fixed estimated revenue, handed to the click listener.
 */
package adsdk;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adkit.AdAsset;
import app.adkit.AdClickListener;
import app.adkit.MediaContent;
import app.adkit.MediaSource;
import app.adkit.VideoController;
import app.ads.NativeAdBase;

final class PosterAd extends NativeAdBase {

    /** What one click earns: 0.001 USD, an estimate. */
    static final long CLICK_VALUE_MICROS = 1000L;

    private final String adUnitId;
    private final PosterLoaderListener listener;
    private final Image image;
    private final List<AdAsset> links = new ArrayList<>();
    private Bundle extras = new Bundle();
    private MediaSource mediaSource;
    private AdClickListener clickListener;
    private OnPaidEventListener paidListener;
    private boolean impressed;
    private boolean destroyed;

    PosterAd(String adUnitId, PosterLoaderListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
        final Drawable drawable = new ColorDrawable(0xFF000000 | adUnitId.hashCode());
        // The image has no URI and a scale of 1 in this stub; the SDK's NativeAd.Image gives the
        // URI and scale of the ad's own image.
        this.image = new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }

            @Override
            public Uri getUri() {
                return null;
            }

            @Override
            public double getScale() {
                return 1.0;
            }
        };
    }

    void showFullScreen() {
        if (destroyed) {
            return;
        }
        if (listener != null) {
            listener.onShown();
            listener.onDismiss();
        }
    }

    /**
     * Only sets a flag in this stub, which mutes later shows, clicks and impressions; the SDK's
     * destroy also releases the ad's resources.
     */
    @Override
    public void destroy() {
        destroyed = true;
    }

    @Nullable
    @Override
    public String getHeadline() {
        return adUnitId + " headline";
    }

    @NonNull
    @Override
    public List<Image> getImages() {
        return Collections.singletonList(image);
    }

    @Nullable
    @Override
    public String getBody() {
        return adUnitId + " body";
    }

    @Nullable
    @Override
    public Image getIcon() {
        return image;
    }

    @Nullable
    @Override
    public String getCallToAction() {
        return adUnitId + " open";
    }

    /**
     * Always null in this stub, as is the price; the SDK's NativeAd gives both when the ad carries
     * them.
     */
    @Nullable
    @Override
    public Double getStarRating() {
        return null;
    }

    @Nullable
    @Override
    public String getStore() {
        return adUnitId + " store";
    }

    @Nullable
    @Override
    public String getPrice() {
        return null;
    }

    @Nullable
    @Override
    public String getAdvertiser() {
        return adUnitId + " advertiser";
    }

    @Nullable
    @Override
    public VideoController getVideoController() {
        return null;
    }

    /**
     * Never video in this stub, and no video controller; the SDK reports video content and gives a
     * controller for a video ad.
     */
    @Override
    public boolean hasVideoContent() {
        return false;
    }

    @Nullable
    @Override
    public MediaContent getMediaContent() {
        return image::getDrawable;
    }

    @Override
    public void setMediaContent(@NonNull MediaSource mediaContent) {
        this.mediaSource = mediaContent;
    }

    @NonNull
    @Override
    public List<AdAsset> getLinks() {
        return links;
    }

    @Override
    public void setOnPaidEventListener(@NonNull OnPaidEventListener onPaidEventListener) {
        this.paidListener = onPaidEventListener;
    }

    /** A click: the listener hears onClick, the click listener gets the revenue, then the target opens (onUnveil). */
    @Override
    public void performClick() {
        if (destroyed) {
            return;
        }
        if (listener != null) {
            listener.onClick();
        }
        if (clickListener != null) {
            clickListener.onAdClick(new BidResult("USD", BidResult.PRECISION_ESTIMATED, CLICK_VALUE_MICROS));
        }
        if (paidListener != null) {
            paidListener.onClick();
        }
        if (listener != null) {
            listener.onUnveil();
        }
    }

    @Override
    public void updateCustomAttributes(@NonNull Bundle attributes) {
        extras.putAll(attributes);
    }

    @Override
    public boolean handleClick(@NonNull Bundle attributes) {
        performClick();
        return !destroyed;
    }

    @Override
    public void setOnAdClickListener(@Nullable AdClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public boolean isOverridingClickHandling() {
        return false;
    }

    /** The impression is reported once, and not for a destroyed ad. */
    @Override
    public void recordImpression() {
        if (destroyed || impressed) {
            return;
        }
        impressed = true;
        if (listener != null) {
            listener.onShown();
        }
    }

    @Override
    public void trackLegacyImpression() {
        recordImpression();
    }

    @Override
    public void setExtras(@NonNull Bundle extras) {
        this.extras = new Bundle(extras);
    }

    @NonNull
    @Override
    public Bundle getAdExtras() {
        return extras;
    }

    @Nullable
    @Override
    public Object getExtras() {
        return extras;
    }

    @Nullable
    @Override
    public AdChoicesInfo getAdChoicesInfo() {
        return null;
    }

    @Override
    public void setIcon(@NonNull AdAsset icon) {
        links.add(icon);
    }

    /** A plain ad confirms each click at once, so no click is ever left to cancel. */
    @Override
    public void cancelUnconfirmedClick() {
    }
}
