/*
 * Stand-in for the User Messaging Platform's ConsentRequestParameters (UMP is not served here): what a
 * consent update is asked with, which the stand-in's update doesn't read.
 */
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {

        /**
         * These setters ignore their values; UMP's builder keeps them.
         */
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
