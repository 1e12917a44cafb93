package nativeads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.VideoOptions;

/** Native ad options, built with {@link AdOptionsBuilder}. */
@Deprecated
public final class AdOptions {
  // AdChoices placement defined constants.
  @Deprecated public static final int PLACEMENT_LEGACY_NONE = 0;

  /**
   * Has the same value 2 as PLACEMENT_BOTTOM_RIGHT, so the stored int cannot tell the two apart.
   */
  @Deprecated public static final int PLACEMENT_LEGACY = 2;

  public static final int PLACEMENT_TOP_RIGHT = 1;

  public static final int PLACEMENT_BOTTOM_RIGHT = 2;

  public static final int PLACEMENT_TOP_LEFT = 0;

  public static final int PLACEMENT_BOTTOM_LEFT = 3;

  // Media aspect ratios defined constants.
  /** Do not express a preference for media aspect ratio. This is the default value. */
  public static final int ASPECT_RATIO_ANY = 0;

  /**
   * Has the same value 1 as ASPECT_RATIO_LANDSCAPE, so a stored ratio of 1 reads as either.
   */
  @Deprecated public static final int ASPECT_RATIO_LEGACY = 1;

  public static final int ASPECT_RATIO_LANDSCAPE = 1;

  public static final int ASPECT_RATIO_PORTRAIT = 3;

  public static final int ASPECT_RATIO_SQUARE = 4;

  public static final int ORIENTATION_DEFAULT = 0;

  public final boolean startMuted;
  public final int adChoicesPlacement;
  public final int mediaAspectRatio;
  public final boolean requestMultipleImages;
  public final int imageOrientation;
  public final VideoOptions videoOptions;
  public final boolean customControlsRequested;

  /** Returns whether the video element should start muted. */
  public boolean getStartMuted() {
    return startMuted;
  }

  /**
   * Returns where in the media view the AdChoices overlay will be placed.
   */
  @Deprecated
  public int getAdChoicesPlacement() {
    return adChoicesPlacement;
  }

  /** Returns the desired aspect ratio for the main image. */
  public int getMediaAspectRatio() {
    return mediaAspectRatio;
  }

  /**
   * Returns whether multiple images are requested.
   */
  public boolean getRequestMultipleImages() {
    return requestMultipleImages;
  }

  /**
   * Returns the video options.
   */
  @Nullable
  public VideoOptions getVideoOptions() {
    return videoOptions;
  }

  /**
   * The image orientation to prefer.
   */
  public int getImageOrientation() {
    return imageOrientation;
  }

  /** Returns whether custom controls are requested. */
  public final boolean getCustomControlsRequested() {
    return customControlsRequested;
  }

  // The placeholder parameter is not used.
  public AdOptions(AdOptionsBuilder builder, AdPlaceholder placeholder) {
    // Each value is copied into a final field, so later setter calls on the builder do not change
    // an AdOptions already built. The VideoOptions reference is stored as given.
    this.startMuted = AdOptionsBuilder.getStartMuted(builder);
    this.adChoicesPlacement = AdOptionsBuilder.getAdChoicesPlacement(builder);
    this.mediaAspectRatio = AdOptionsBuilder.getMediaAspectRatio(builder);
    this.requestMultipleImages = AdOptionsBuilder.getRequestMultipleImages(builder);
    this.imageOrientation = AdOptionsBuilder.getImageOrientation(builder);
    this.videoOptions = AdOptionsBuilder.getVideoOptions(builder);
    this.customControlsRequested = AdOptionsBuilder.getCustomControlsRequested(builder);
  }

  /**
   * A description of the media aspect ratio to request.
   */
  public @interface MediaAspectRatio {}

  /**
   * The image orientation requested.
   */
  public @interface ImageOrientation {}

  /**
   * The builder for AdOptions objects.
   */
  public static final class AdOptionsBuilder {

    public boolean startMuted = false;
    /**
     * The setters check no ranges, and any int reaches the built AdOptions unchanged.
     */
    public int adChoicesPlacement;
    public int mediaAspectRatio;
    public boolean requestMultipleImages;
    public int imageOrientation;
    public VideoOptions videoOptions;
    public boolean customControlsRequested;

    public AdOptionsBuilder() {
      // -1 matches none of the PLACEMENT constants, so it marks a placement that was never set.
      this.adChoicesPlacement = -1;
      this.mediaAspectRatio = AdOptions.ASPECT_RATIO_ANY;
      this.requestMultipleImages = false;
      // This default differs from ORIENTATION_DEFAULT (0).
      this.imageOrientation = 1;
      this.customControlsRequested = false;
    }

    public static int getImageOrientation(AdOptionsBuilder builder) {
      return builder.imageOrientation;
    }

    public static VideoOptions getVideoOptions(AdOptionsBuilder builder) {
      return builder.videoOptions;
    }

    public static boolean getCustomControlsRequested(AdOptionsBuilder builder) {
      return builder.customControlsRequested;
    }

    public static boolean getRequestMultipleImages(AdOptionsBuilder builder) {
      return builder.requestMultipleImages;
    }

    public static int getMediaAspectRatio(AdOptionsBuilder builder) {
      return builder.mediaAspectRatio;
    }

    public static int getAdChoicesPlacement(AdOptionsBuilder builder) {
      return builder.adChoicesPlacement;
    }

    public static boolean getStartMuted(AdOptionsBuilder builder) {
      return builder.startMuted;
    }

    /**
     * Specifies whether ad volume should start muted.
     */
    @NonNull
    public AdOptionsBuilder setStartMuted(boolean startMuted) {
      this.startMuted = startMuted;
      return this;
    }

    /**
     * Specifies where the AdChoices overlay will be placed in the ad's media view.
     */
    @Deprecated
    @NonNull
    public AdOptionsBuilder setAdChoicesPlacement(int adChoicesPlacement) {
      this.adChoicesPlacement = adChoicesPlacement;
      return this;
    }

    /**
     * Specifies an aspect ratio for ad's media view.
     */
    @NonNull
    public AdOptionsBuilder setMediaAspectRatio(@MediaAspectRatio int mediaAspectRatio) {
      this.mediaAspectRatio = mediaAspectRatio;
      return this;
    }

    /**
     * Specifies whether multiple images should be requested.
     */
    @NonNull
    public AdOptionsBuilder setRequestMultipleImages(boolean requestMultipleImages) {
      this.requestMultipleImages = requestMultipleImages;
      return this;
    }

    /**
     * The image orientation to prefer.
     */
    @NonNull
    public AdOptionsBuilder setImageOrientation(@ImageOrientation int imageOrientation) {
      this.imageOrientation = imageOrientation;
      return this;
    }

    /**
     * Specifies the {@link VideoOptions}.
     */
    @NonNull
    public AdOptionsBuilder setVideoOptions(@NonNull VideoOptions videoOptions) {
      this.videoOptions = videoOptions;
      return this;
    }

    /**
     * Specifies whether custom controls are requested.
     */
    @NonNull
    public AdOptionsBuilder setCustomControlsRequested(boolean customControlsRequested) {
      this.customControlsRequested = customControlsRequested;
      return this;
    }

    /** Returns a new {@link AdOptions} instance with the configured settings. */
    @NonNull
    public AdOptions build() {
      // The placeholder argument is always null here, and the constructor never reads it.
      return new AdOptions(this, null);
    }
  }
}
