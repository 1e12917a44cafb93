/*
 * A banner request type with no state of its own; its constructor only forwards its arguments to
 * AdRequest.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class BannerAdapter extends AdRequest {

    public BannerAdapter(@NonNull Context context, @NonNull String adUnitId, @NonNull Bundle extras,
                         @NonNull Bundle customExtras, boolean isTesting, @Nullable Location location,
                         int requestType, int maxAdSize, @Nullable String contentUrl,
                         @NonNull String requestId) {
        // The extras argument lands in AdRequest's customTargeting slot, so getExtras returns it.
        super(context, adUnitId, extras, customExtras, isTesting, location, requestType, maxAdSize, contentUrl, requestId);
    }
}
