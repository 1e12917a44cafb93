/*
 * Adds an interstitial-shown event to the shared lifecycle callbacks.
 */
package app.ads.mediation;

public interface InterstitialCallbacks extends AdLifecycleCallbacks {

    void onInterstitialShown();
}
