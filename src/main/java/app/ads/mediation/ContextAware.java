/*
 * A single method that hands over a non-null Android Context.
 */
package app.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextAware {

    void attach(@NonNull Context context);
}
