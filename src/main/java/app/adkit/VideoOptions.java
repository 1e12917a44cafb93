package app.adkit;

/**
 * Video settings of an ad request.
 */
public interface VideoOptions {
}
