package app.adkit;

/**
 * The media of a loaded ad, as the ad views take it.
 */
public interface MediaContent extends com.google.android.gms.ads.MediaContent {
}
