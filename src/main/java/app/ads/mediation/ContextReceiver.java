/*
 * A single method that receives a non-null Context.
 */
package app.ads.mediation;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ContextReceiver {

    void receive(@NonNull Context context);
}
