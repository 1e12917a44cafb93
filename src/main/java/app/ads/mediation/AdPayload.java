/*
 * Pairs an AdSource with a Bundle of extras. Both are set once by the constructor and can be read
 * as public final fields or through the getters, which return the same references.
 */
package app.ads.mediation;

import android.os.Bundle;

import androidx.annotation.NonNull;

import ads.AdSource;

public class AdPayload {

    @NonNull
    public static final String PARAMETER_KEY = "parameter";

    public final AdSource adSource;
    public final Bundle extras;

    public AdPayload(@NonNull AdSource adSource, @NonNull Bundle extras) {
        this.adSource = adSource;
        this.extras = extras;
    }

    @NonNull
    public Bundle getExtras() {
        return extras;
    }

    @NonNull
    public AdSource getAdSource() {
        return adSource;
    }
}
