package nativeads;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Base class for native ad adapters.
 */
@Deprecated
public abstract class NativeAdAdapter {

  /** Version code of the adapter. */
  @NonNull public static final String VERSION_CODE = "1098";

  /**
   * Initializes this {@link NativeAdAdapter}.
   *
   * @param extras Extra parameters.
   */
  @Deprecated
  public abstract void initialize(@NonNull Bundle extras);

  /**
   * Requests the {@link NativeAdAdapter} to fetch the ad.
   *
   * @param extras Extra parameters.
   */
  @Deprecated
  public abstract void requestAd(@NonNull Bundle extras);

  /**
   * Returns true if the ad has been loaded and is ready for display.
   *
   * @return True if the ad is ready for display.
   */
  @Deprecated
  public abstract boolean hasAd(@NonNull Bundle extras);

  /**
   * Holder class that stores the ad content.
   */
  @Deprecated
  public abstract static class AdContentHolder {

    /**
     * Returns the image assets.
     *
     * @return a list of the {@link AdImage} assets.
     */
    @NonNull public abstract List<AdImage> getImageAssets();

    /**
     * Returns the ad text.
     *
     * @return the ad text.
     */
    @NonNull public abstract CharSequence getAdText();
  }

  /**
   * An image of a native ad, given as a drawable and a URI.
   */
  @Deprecated
  public abstract static class AdImage {

    /**
     * Returns the drawable image.
     *
     * @return the drawable image represented by this adapter.
     */
    @NonNull public abstract Drawable getDrawable();

    /**
     * Returns the URI pointing to the image.
     */
    @NonNull public abstract Uri getImageUri();

    /**
     * Returns the scale of the image.
     *
     * @return the scale of the image.
     */
    public abstract double getScale();

    /**
     * Returns the intrinsic width of the image.
     *
     * @return the intrinsic width of the image, if known, or -1 if not known.
     */
    public int getWidth() {
      // This means "unknown". Subclasses that know the size must override both getWidth and
      // getHeight, and callers must handle -1 before using the value.
      return -1;
    }

    /**
     * Returns the intrinsic height of the image.
     *
     * @return the intrinsic height of the image, if known, or -1 if not known.
     */
    public int getHeight() {
      // The same -1 "unknown" rule as getWidth applies here.
      return -1;
    }
  }
}
