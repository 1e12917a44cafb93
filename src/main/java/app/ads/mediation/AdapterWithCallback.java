/*
 * An AdRequest that also carries an AdCallback. Apart from the callback, every argument is passed
 * to AdRequest unchanged.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdCallback;

@ParametersAreNonnullByDefault
public class AdapterWithCallback extends AdRequest {
    public final AdCallback callback;

    public AdapterWithCallback(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle customTargeting,
                               @NonNull Bundle customExtras, boolean isTesting, @Nullable Location location,
                               int requestType, int maxAdSize, @Nullable String contentUrl,
                               @NonNull AdCallback callback, @NonNull String requestId) {
        // The callback, which comes between contentUrl and requestId in this signature, is left
        // out here; the rest keep AdRequest's order.
        super(context, adUnitId, customTargeting, customExtras, isTesting, location, requestType, maxAdSize, contentUrl, requestId);
        this.callback = callback;
    }

    @NonNull
    public AdCallback getCallback() {
        return callback;
    }
}
