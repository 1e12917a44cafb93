/*
 * A native-ad request that adds an optional zzbee value to AdRequest and turns it into
 * NativeAdOptions whenever getNativeAdOptions is called. Every other argument goes to AdRequest
 * unchanged.
 */
package app.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzbee;

import javax.annotation.ParametersAreNonnullByDefault;

import app.ads.NativeAdOptions;

@ParametersAreNonnullByDefault
public class NativeBannerAdapter extends AdRequest {
    /**
     * May be null. getNativeAdOptions still passes it to zzbee.brllkbb and is declared to return
     * non-null.
     */
    @Nullable
    public final zzbee nativeAdOptions;

    public NativeBannerAdapter(Context context, String adUnitId, Bundle extras, Bundle customExtras, boolean isTesting,
                               @Nullable Location location, int requestType, int maxAdSize, @Nullable String contentUrl,
                               String requestId, @Nullable zzbee nativeAdOptions) {

        // The extras argument becomes customTargeting, which getExtras returns.
        super(context, adUnitId, extras, customExtras, isTesting, location, requestType, maxAdSize, contentUrl, requestId);
        this.nativeAdOptions = nativeAdOptions;
    }

    @NonNull
    public NativeAdOptions getNativeAdOptions() {
        // Nothing is cached: each call passes the stored field to zzbee.brllkbb and returns
        // whatever that produces.
        return zzbee.brllkbb(nativeAdOptions);
    }
}
