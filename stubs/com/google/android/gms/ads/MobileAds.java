/*
 * Stand-in for Google Mobile Ads' MobileAds entry point (the SDK is not served here). Initialising
 * marks the SDK ready; the request configuration is kept for the requests that follow.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static volatile boolean initialized;
    private static volatile RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    public static void initialize(Context context) {
        initialized = true;
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
