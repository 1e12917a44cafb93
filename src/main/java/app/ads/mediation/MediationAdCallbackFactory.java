package app.ads.mediation;

import androidx.annotation.NonNull;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdError;

/**
 * @param <MediationAdT>         the type of the ad object
 * @param <MediationAdCallbackT> the type of the ad callback
 */
@ParametersAreNonnullByDefault
public interface MediationAdCallbackFactory<MediationAdT, MediationAdCallbackT> {

    /**
     * A deprecated string form of failure; onFailure(AdError) takes an AdError.
     */
    @Deprecated
    void onFailure(@NonNull String message);

    void onFailure(@NonNull AdError error);

    /**
     * Must return a non-null callback for each ad passed in.
     */
    @NonNull
    MediationAdCallbackT createCallback(@NonNull MediationAdT ad);
}
