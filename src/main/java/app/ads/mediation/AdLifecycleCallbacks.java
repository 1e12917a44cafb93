/*
 * Open, close, click and impression callbacks shared by the ad callback interfaces.
 */
package app.ads.mediation;

public interface AdLifecycleCallbacks {

    void onAdOpened();

    void onAdClosed();

    void onAdClicked();

    void onAdImpression();
}
