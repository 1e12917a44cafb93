/*
 * Stand-in for Google Mobile Ads' RequestConfiguration (the SDK is not served here): the settings that
 * MobileAds applies to every ad request, which the stand-in's ads don't read.
 */
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    public static class Builder {

        /**
         * Ignores the ids, unlike the SDK, which keeps them in the configuration.
         */
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
