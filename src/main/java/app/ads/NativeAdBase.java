/*
 * Declares, as an abstract subclass of the Google Mobile Ads NativeAd, the whole surface a native
 * ad implementation must supply: text and image assets, rating, media and video control, click and
 * impression handling, extras, and AdChoices info. Nothing is implemented here, so concrete
 * subclasses provide every method. Image and AdChoicesInfo are abstract holders returned by the
 * asset getters. The two listener interfaces are callbacks for the load step and for
 * setOnPaidEventListener.
 */
package app.ads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.AdAsset;
import app.adkit.AdClickListener;
import app.adkit.MediaContent;
import app.adkit.MediaSource;
import app.adkit.VideoController;

import java.util.List;

public abstract class NativeAdBase extends com.google.android.gms.ads.nativead.NativeAd {

    @Nullable
    public abstract String getHeadline();

    /**
     * Declared non-null, so an ad without images yields an empty list rather than null.
     */
    @NonNull
    public abstract List<Image> getImages();

    @Nullable
    public abstract String getBody();

    @Nullable
    public abstract Image getIcon();

    @Nullable
    public abstract String getCallToAction();

    @Nullable
    public abstract Double getStarRating();

    @Nullable
    public abstract String getStore();

    @Nullable
    public abstract String getPrice();

    @Nullable
    public abstract String getAdvertiser();

    @Nullable
    public abstract VideoController getVideoController();

    public abstract boolean hasVideoContent();

    @Nullable
    public abstract MediaContent getMediaContent();

    /**
     * Takes a MediaSource, a different type from the MediaContent that getMediaContent returns.
     */
    public abstract void setMediaContent(@NonNull MediaSource mediaContent);

    @NonNull
    public abstract List<AdAsset> getLinks();

    public abstract void setOnPaidEventListener(@NonNull OnPaidEventListener onPaidEventListener);

    public abstract void performClick();

    public abstract void updateCustomAttributes(@NonNull Bundle attributes);

    public abstract boolean handleClick(@NonNull Bundle attributes);

    public abstract void setOnAdClickListener(@Nullable AdClickListener listener);

    @Deprecated
    public abstract boolean isOverridingClickHandling();

    @Deprecated
    public abstract void recordImpression();

    @Deprecated
    public abstract void trackLegacyImpression();

    public abstract void setExtras(@NonNull Bundle extras);

    /**
     * Two extras getters exist: this one is non-null and typed as a Bundle, while getExtras below
     * may return null and is typed as Object.
     */
    @NonNull
    public abstract Bundle getAdExtras();

    @Nullable
    public abstract Object getExtras();

    @Nullable
    public abstract AdChoicesInfo getAdChoicesInfo();

    public abstract void setIcon(@NonNull AdAsset icon);

    public abstract void cancelUnconfirmedClick();

    public static abstract class Image {
        @Nullable
        public abstract Drawable getDrawable();
        @Nullable
        public abstract Uri getUri();
        /**
         * Returned as a primitive, so unlike the nullable getters above it always yields a number.
         */
        public abstract double getScale();
    }

    public static abstract class AdChoicesInfo {

        @NonNull
        public abstract List<Image> getImages();

        @NonNull
        public abstract CharSequence getTitle();
    }

    public interface LoadListener {
        void onAdLoaded(@NonNull NativeAdBase ad);
    }

    public interface OnPaidEventListener {
        void onClick();
        void onClickUrl(@NonNull String url);
    }
}
