/*
 * A deprecated set of callbacks in which each banner event comes with the MediationBannerAdapter
 * that raised it.
 */
package app.ads.mediation;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

import ads.AdError;

@Deprecated
public interface BannerAdapterListener {
    void onAdLoaded(@NonNull MediationBannerAdapter adapter);

    void onAdOpened(@NonNull MediationBannerAdapter adapter);

    void onAdClosed(@NonNull MediationBannerAdapter adapter);

    void onAdFailedToLoad(@NonNull MediationBannerAdapter adapter, @NonNull AdError error);

    void onAdLeftApplication(@NonNull MediationBannerAdapter adapter);

    void onAdClicked(@NonNull MediationBannerAdapter adapter);

    void onAppEvent(@NonNull MediationBannerAdapter adapter, @NonNull String name, @NonNull String data);

    /**
     * This is the int-code form of load failure; onAdFailedToLoad carries an AdError instead.
     */
    @Deprecated
    void onAdFailedToLoadWithCode(@NonNull MediationBannerAdapter adapter, int code);
}
