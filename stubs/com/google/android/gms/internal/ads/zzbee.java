/*
 * Stand-in for Google Mobile Ads' internal native-ad-options parcel (obfuscated name kept; the SDK is
 * not served here): the options a mediation request was made with. The stand-in makes no parcels, so
 * every request has the default options.
 */
package com.google.android.gms.internal.ads;

import app.ads.NativeAdOptions;

public final class zzbee {
    private zzbee() {
    }

    /** Returns the default options. */
    public static NativeAdOptions brllkbb(zzbee parcel) {
        return new NativeAdOptions.Builder().build();
    }
}
