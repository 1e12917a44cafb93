package app.adkit;

/**
 * An asset of a loaded ad (an icon or a link target) handed to the ad as a whole.
 */
public interface AdAsset {
}
