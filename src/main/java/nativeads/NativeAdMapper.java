package nativeads;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.adkit.AdAsset;
import app.ads.NativeAdBase.AdChoicesInfo;
import ads.AdEventListener;
import app.adkit.MediaContent;
import ads.MediaContentListener;
import app.adkit.VideoController;

import annotations.PublicApi;

import java.util.List;

/**
 * A native ad mapper: gives the assets of a native ad and handles its listeners, clicks and
 * impressions.
 */
@Deprecated
public abstract class NativeAdMapper {

  /** The interface to listen for a ready mapper. */
  @Deprecated
  public interface AdMapperListener {

    /**
     * Called when the mapper is ready.
     *
     * @param mapper the mapper that has been prepared.
     */
    void onMapperReady(@NonNull NativeAdMapper mapper);
  }

  /** Provides a method for handling clicks. */
  @Deprecated
  public interface AdClickCallback {

    /** Called when the ad is clicked. */
    void onAdClicked();

    /** Called when the ad is clicked with a given id. */
    void onAdClickedWithId(@NonNull String id);
  }

  /**
   * Sets the AdClickCallback for this mapper.
   *
   * @param callback The callback object that handles click events.
   */
  public abstract void setAdClickCallback(@NonNull AdClickCallback callback);

  /**
   * Registers a listener that will be invoked on ad events.
   *
   * @param adEventListener The {@link AdEventListener} object that will
   *                        be called on ad events.
   */
  public abstract void setAdEventListener(@NonNull AdEventListener adEventListener);

  /**
   * Sets the MediaContentListener for this mapper.
   *
   * @param listener The listener object that handles media content events.
   */
  public abstract void setMediaContentListener(@Nullable final MediaContentListener listener);

  /**
   * Sets the VideoListener for this mapper.
   *
   * @param listener The listener object that handles video events.
   */
  public abstract void setVideoListener(@NonNull AdAsset listener);

  /**
   * Handles the Bundle corresponding to an ad click.
   *
   * @param extras Extra parameters.
   */
  @PublicApi
  public abstract void handleClickBundle(@NonNull Bundle extras);

  /**
   * Handles the Bundle corresponding to an ad impression.
   *
   * @param extras Extra parameters.
   */
  @PublicApi
  public abstract void handleImpressionBundle(@NonNull Bundle extras);

  /**
   * Handles the custom click Bundle.
   *
   * @param extras Extra parameters.
   * @return True if the click was handled, false otherwise.
   */
  @PublicApi
  public abstract boolean handleGesture(@NonNull Bundle extras);

  /**
   * Gets the logo.
   *
   * @return the logo.
   */
  @NonNull
  public abstract NativeAdAdapter.AdImage getLogo();

  /**
   * Gets the headline.
   *
   * @return the headline.
   */
  @NonNull
  public abstract String getHeadline();

  /**
   * Gets the list of images.
   *
   * @return the list of images.
   */
  @NonNull
  public abstract List<NativeAdAdapter.AdImage> getImages();

  /**
   * Gets the list of icons.
   *
   * @return the list of icons.
   */
  @NonNull
  public abstract List<AdAsset> getIcons();

  /**
   * Gets the body text.
   *
   * @return the body text.
   */
  @NonNull
  public abstract String getBody();

  /**
   * Gets the call to action text.
   *
   * @return the call to action text.
   */
  @NonNull
  public abstract String getCallToAction();

  /**
   * Gets the advertiser.
   *
   * @return the advertiser.
   */
  @NonNull
  public abstract String getAdvertiser();

  /**
   * Gets the star rating.
   *
   * @return the star rating.
   */
  @NonNull
  public abstract Double getStarRating();

  /**
   * Gets the store.
   *
   * @return the store.
   */
  @NonNull
  public abstract String getStore();

  /**
   * Gets the price.
   *
   * @return the price.
   */
  @NonNull
  public abstract String getPrice();

  /**
   * Gets the secondary text.
   *
   * @return the secondary text.
   */
  @Deprecated
  @NonNull
  public abstract String getSecondaryText();

  /**
   * Gets the {@link AdChoicesInfo}.
   *
   * @return the {@link AdChoicesInfo}, or null.
   */
  @Nullable
  public abstract AdChoicesInfo getAdChoicesInfo();

  /**
   * Indicates whether video assets are supported.
   *
   * @return true if videos are supported, false otherwise.
   */
  public abstract boolean hasVideoContent();

  /**
   * Returns whether this is a custom native ad or not.
   *
   * @return true if this is a custom native ad.
   */
  public abstract boolean isCustomNative();

   /**
   * Gets additional assets and attributes.
   *
   * @return additional assets and attributes.
   */
  @NonNull
  public abstract Bundle getExtras();

  /**
   * Gets a reference to the original ad object.
   *
   * @return the original ad object.
   */
  @NonNull
  public abstract Object getUnderlyingAd();

  /**
   * Gets the media content of the ad.
   *
   * @return the media content of the ad.
   */
  @NonNull
  public abstract MediaContent getMediaContent();

  /**
   * Cancels any pending clicks.
   */
  public abstract void cancelPendingClicks();

  /**
   * Stops tracking an ad corresponding to a view.
   */
  public abstract void untrackView();

  /**
   * Gets an object that provides access to ad content values.
   *
   * @return an object that provides access to the ad content values.
   */
  @NonNull
  public abstract NativeAdAdapter.AdContentHolder getAdContentHolder();

  /**
   * Handles any initialization.
   */
  public abstract void initialize();

  /**
   * Gets the video manager.
   *
   * @return the video manager.
   */
  @Deprecated
  @NonNull
  public abstract VideoController getVideoManager();

  /**
   * Every concrete mapper must define this, because it is abstract like the other members.
   */
  public abstract void destroy();
}
