/*
 * Stands in for the Google Mobile Ads SDK's ad-loading API (not served here): the listener of one
 * ad load, under the name this project calls (the SDK's AdListener).
 */
package adsdk;

/**
 * An interface in this stub, so every callback must be implemented; the SDK's AdListener is an
 * abstract class whose callbacks default to doing nothing.
 */
public interface PosterLoaderListener {
    /** The request is sent. */
    void onStart();

    /** The load failed; no ad comes. */
    void onError(AdError error);

    /** The ad made its impression (shown in a view, or shown full screen). */
    void onShown();

    /** The ad was clicked. */
    void onClick();

    /** The ad's target opened after a click, covering the app. */
    void onUnveil();

    /** A full-screen show closed. */
    void onDismiss();
}
