/*
 * Stand-in for Google Mobile Ads' MobileAds entry point (the SDK is not served here). The stand-in's
 * ads need no set-up, so initialising and the request configuration change nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Does nothing here, unlike the SDK, which starts initialising Mobile Ads.
     */
    public static void initialize(Context context) {
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}
