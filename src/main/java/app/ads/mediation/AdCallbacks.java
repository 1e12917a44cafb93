package app.ads.mediation;

import androidx.annotation.NonNull;

import ads.AdError;
import adunit.AdUnits;

public interface AdCallbacks extends AdLifecycleCallbacks {

    void onAdLoadedCallback();

    void onAdFailed(@NonNull AdError error);

    /**
     * A deprecated string form of failure; onAdFailed takes an AdError.
     */
    @Deprecated
    void onAdFailedLegacy(@NonNull String message);

    void setOptions(@NonNull AdUnits options);

    void onAdDismissed();
}
