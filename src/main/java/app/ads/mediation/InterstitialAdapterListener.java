/*
 * A deprecated set of interstitial callbacks, each of which receives the
 * MediationInterstitialAdapter that raised the event. A load failure can be reported in two forms:
 * with an AdError, or through the deprecated int-code method.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

import ads.AdError;

@Deprecated
public interface InterstitialAdapterListener {
    void onInterstitialLoaded(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialOpened(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialFailedToLoad(@NonNull MediationInterstitialAdapter adapter, @NonNull AdError error);

    /**
     * Reports failure as an int code; onInterstitialFailedToLoad carries an AdError instead.
     */
    @Deprecated
    void onInterstitialFailed(@NonNull MediationInterstitialAdapter adapter, int code);

    void onInterstitialClosed(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialLeftApp(@NonNull MediationInterstitialAdapter adapter);

    void onInterstitialClicked(@NonNull MediationInterstitialAdapter adapter);
}
