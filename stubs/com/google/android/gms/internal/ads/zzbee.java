/*
 * Stand-in for Google Mobile Ads' internal native-ad-options parcel (obfuscated name kept; the SDK is
 * not served here): carries the options a mediation request was made with.
 */
package com.google.android.gms.internal.ads;

import app.ads.NativeAdOptions;

public final class zzbee {
    private final NativeAdOptions options;

    public zzbee(NativeAdOptions options) {
        this.options = options;
    }

    /** Returns the options the parcel carries, or the default options when there is no parcel. */
    public static NativeAdOptions brllkbb(zzbee parcel) {
        if (parcel == null || parcel.options == null) {
            return new NativeAdOptions.Builder().build();
        }
        return parcel.options;
    }
}
