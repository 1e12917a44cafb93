/*
 * A single method that initializes using a non-null Context.
 */
package app.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextInitializer {

    void initialize(@NonNull Context context);
}
