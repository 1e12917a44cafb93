/*
 * Holds the settings for a native ad request as a set of final fields, filled from a mutable
 * Builder. Callers chain Builder setters and then call build(), which hands the builder to the
 * constructor. The constructor reads each field through the Builder's static getters. The int
 * constants give the placement and aspect-ratio codes, and the empty annotation types tag the
 * setter parameters that take them.
 */
package app.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.VideoOptions;

public final class NativeAdOptions {
    /**
     * Has no members or meta-annotations, so it only labels which constants the setter expects;
     * any int passed is stored unchanged.
     */
    public @interface AdChoicesPlacement {
    }

    /**
     * Placement codes do not follow declaration order: top left 0, top right 1, bottom left 2,
     * bottom right 3.
     */
    public static final int ADCHOICES_TOP_LEFT = 0;

    public static final int ADCHOICES_BOTTOM_LEFT = 2;

    public static final int ADCHOICES_TOP_RIGHT = 1;

    public static final int ADCHOICES_BOTTOM_RIGHT = 3;

    public @interface MediaAspectRatio {
    }

    public static final int MEDIA_ASPECT_RATIO_UNKNOWN = 0;

    public static final int MEDIA_ASPECT_RATIO_LANDSCAPE = 1;

    public static final int MEDIA_ASPECT_RATIO_PORTRAIT = 2;

    public static final int MEDIA_ASPECT_RATIO_SQUARE = 3;

    public static final int MEDIA_ASPECT_RATIO_ANY = 4;

    public @interface ImageAspectRatio {
    }

    /**
     * Landscape and portrait reuse the media codes 1 and 2, and ANY shares the value 4 with
     * MEDIA_ASPECT_RATIO_ANY.
     */
    public static final int IMAGE_ASPECT_RATIO_ANY = 4;

    public static final int IMAGE_ASPECT_RATIO_LANDSCAPE = 1;

    public static final int IMAGE_ASPECT_RATIO_PORTRAIT = 2;

    public static final int MUTE_TREATMENT_FLAG = 8;
    public final int adChoicesPlacement;
    public final boolean requestMultipleImages;
    public final boolean returnUrlsForImageAssets;
    public final int mediaAspectRatio;
    /**
     * Null unless the builder's setVideoOptions was called; the reference is the same VideoOptions
     * object the builder holds.
     */
    public final VideoOptions videoOptions;
    public final boolean requestCustomMuteThisAd;
    public final boolean startMuted;
    public final int imageAspectRatio;

    // The placeholder argument is not used.
    public NativeAdOptions(Builder builder, NativeAdPlaceholder placeholder) {
        // Each field is a snapshot of the builder at this moment, and all fields are final. Later
        // builder changes do not reach this instance, though the VideoOptions reference stays
        // shared with the builder.
        this.requestMultipleImages = Builder.getRequestMultipleImages(builder);
        this.adChoicesPlacement = Builder.getAdChoicesPlacement(builder);
        this.returnUrlsForImageAssets = Builder.getReturnUrlsForImageAssets(builder);
        this.mediaAspectRatio = Builder.getMediaAspectRatio(builder);
        this.videoOptions = Builder.getVideoOptions(builder);
        this.requestCustomMuteThisAd = Builder.getRequestCustomMuteThisAd(builder);
        this.startMuted = Builder.getStartMuted(builder);
        this.imageAspectRatio = Builder.getImageAspectRatio(builder);
    }

    @Nullable
    public VideoOptions getVideoOptions() {
        return this.videoOptions;
    }

    public int getAdChoicesPlacement() {
        return this.adChoicesPlacement;
    }

    public int getMediaAspectRatio() {
        return this.mediaAspectRatio;
    }

    public final int getImageAspectRatio() {
        return this.imageAspectRatio;
    }

    public final boolean getStartMuted() {
        return this.startMuted;
    }

    public final boolean getRequestCustomMuteThisAd() {
        return this.requestCustomMuteThisAd;
    }

    public boolean getRequestMultipleImages() {
        return this.requestMultipleImages;
    }

    public boolean getReturnUrlsForImageAssets() {
        return this.returnUrlsForImageAssets;
    }

    /**
     * Mutable and reusable: build() can be called again after more setter calls, and each call
     * yields a separate options object. For example, new
     * Builder().setAdChoicesPlacement(ADCHOICES_TOP_RIGHT).build() gives adChoicesPlacement 1,
     * mediaAspectRatio 1, imageAspectRatio 0, both mute flags false and videoOptions null.
     */
    public static final class Builder {

        public boolean requestMultipleImages = false;

        public int adChoicesPlacement = ADCHOICES_TOP_LEFT;

        public boolean returnUrlsForImageAssets = false;

        public int mediaAspectRatio = MEDIA_ASPECT_RATIO_LANDSCAPE;

        public VideoOptions videoOptions;

        public boolean requestCustomMuteThisAd = false;

        public boolean startMuted = false;

        /**
         * Defaults to 0, which is not one of the IMAGE_ASPECT_RATIO constants declared above.
         */
        public int imageAspectRatio = 0;

        /**
         * Static accessors that take the builder as an argument; the NativeAdOptions constructor
         * uses them to copy each field.
         */
        public static boolean getRequestMultipleImages(Builder builder) {
            return builder.requestMultipleImages;
        }

        public static boolean getStartMuted(Builder builder) {
            return builder.startMuted;
        }

        public static boolean getReturnUrlsForImageAssets(Builder builder) {
            return builder.returnUrlsForImageAssets;
        }

        public static int getAdChoicesPlacement(Builder builder) {
            return builder.adChoicesPlacement;
        }

        public static int getImageAspectRatio(Builder builder) {
            return builder.imageAspectRatio;
        }

        public static boolean getRequestCustomMuteThisAd(Builder builder) {
            return builder.requestCustomMuteThisAd;
        }

        public static VideoOptions getVideoOptions(Builder builder) {
            return builder.videoOptions;
        }

        public static int getMediaAspectRatio(Builder builder) {
            return builder.mediaAspectRatio;
        }

        /**
         * Each setter assigns without checking the value and returns this so calls can be chained.
         */
        @NonNull
        public Builder setRequestMultipleImages(boolean requestMultipleImages) {
            this.requestMultipleImages = requestMultipleImages;
            return this;
        }

        @NonNull
        public Builder setAdChoicesPlacement(@AdChoicesPlacement int adChoicesPlacement) {
            this.adChoicesPlacement = adChoicesPlacement;
            return this;
        }

        @NonNull
        public Builder setReturnUrlsForImageAssets(boolean returnUrlsForImageAssets) {
            this.returnUrlsForImageAssets = returnUrlsForImageAssets;
            return this;
        }

        @NonNull
        public Builder setMediaAspectRatio(@MediaAspectRatio int mediaAspectRatio) {
            this.mediaAspectRatio = mediaAspectRatio;
            return this;
        }

        @NonNull
        public Builder setVideoOptions(@NonNull VideoOptions videoOptions) {
            this.videoOptions = videoOptions;
            return this;
        }

        @NonNull
        public Builder setRequestCustomMuteThisAd(boolean requestCustomMuteThisAd) {
            this.requestCustomMuteThisAd = requestCustomMuteThisAd;
            return this;
        }

        /**
         * Sets both values in one call, and no setter exists for either alone. A caller who wants
         * only startMuted must still pass an image aspect ratio, such as IMAGE_ASPECT_RATIO_ANY.
         */
        @NonNull
        public Builder setImageAspectRatioAndStartMuted(@ImageAspectRatio int imageAspectRatio, boolean startMuted) {
            this.startMuted = startMuted;
            this.imageAspectRatio = imageAspectRatio;
            return this;
        }

        @NonNull
        public NativeAdOptions build() {
            // Passes null as the placeholder argument.
            return new NativeAdOptions(this, null);
        }
    }
}
