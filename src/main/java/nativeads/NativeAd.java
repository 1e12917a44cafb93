package nativeads;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.formats.MediaView;

import app.adkit.VideoController;

import java.util.List;

/** A native ad whose assets are looked up by name. */
@Deprecated
public interface NativeAd {

  /** Attaches the video of the ad to a view and starts it. */
  interface VideoRenderer {

    /**
     * Attach the video asset on a view.
     *
     * @param view the view to attach the video asset.
     */
    void attachTo(@NonNull View view);

    /**
     * Start the video playback.
     *
     * @return true if the video playback is started, and false otherwise.
     */
    boolean start();
  }

  /**
   * An interface to listen for loaded native ads.
   */
  interface ImageLoadListener {

    /**
     * Called with the loaded native ad.
     *
     * @param nativeAd the loaded native ad.
     */
    void onLoaded(@NonNull NativeAd nativeAd);
  }

  /**
   * An interface to listen for clicks on named assets.
   */
  interface AssetClickListener {

    /**
     * Called when an asset of the native ad is clicked.
     *
     * @param nativeAd the native ad for which the {@code assetKeyName} is clicked.
     * @param assetKeyName the asset key name for the field that is clicked.
     */
    void onAssetClick(@NonNull NativeAd nativeAd, @NonNull String assetKeyName);
  }

  // Asset name of the video media view.
  @NonNull
  String VIDEO_MEDIA_VIEW_KEY = "_videoMediaView";

  /**
   * Returns the list of String ids that represent the assets corresponding to this ad.
   *
   * @return the list of String ids.
   */
  @NonNull
  List<String> getAssetNames();

  /**
   * Returns the {@code AdImage} represented by this {@code key}.
   *
   * @param key the key for the image.
   * @return the {@code AdImage} for the {@code key}.
   */
  @NonNull
  NativeAdAdapter.AdImage getAdImage(@NonNull String key);

  /**
   * Returns the {@code MediaView} of the video.
   *
   * @return the {@code MediaView} of the video.
   */
  @NonNull
  MediaView getVideoMediaView();

  /**
   * Returns the {@code VideoRenderer} for the current ad.
   *
   * @return the {@code VideoRenderer} for the current ad.
   */
  @NonNull
  VideoRenderer getVideoRenderer();

  /**
   * Returns the {@code VideoController} for the current ad.
   *
   * @return the {@code VideoController} for the current ad.
   */
  @NonNull
  VideoController getVideoController();

  /**
   * Returns the {@code CharSequence} from the corresponding {@code key}.
   *
   * @param key the key for the string asset.
   * @return the {@code CharSequence} for the {@code key}.
   */
  @NonNull
  CharSequence getAssetText(@NonNull String key);

  /**
   * Invokes the click action for the corresponding {@code key}.
   *
   * @param key the key of the clicked asset.
   */
  void performClick(@NonNull String key);

  /**
   * Returns the custom template Id.
   *
   * @return the custom template Id.
   */
  @NonNull
  String getCustomTemplateId();

  /** Tears down the resources for {@code NativeAd}. */
  void destroy();

  /** Refreshes the {@code NativeAd}. */
  void refresh();
}
