/*
 * Stand-in for the User Messaging Platform's entry point (UMP is not served here). Consent is kept in
 * the app's preferences, so it lasts across launches: an update succeeds on the main looper and, as no
 * form is required, allows ads from then on; reset() clears it. A form is never required, so
 * loadAndShowConsentFormIfRequired reports dismissal (with no error) on the main looper.
 */
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final String PREFS = "ump_consent";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsent(context.getApplicationContext()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        // No form is loaded or shown, even where UMP would require one.
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }

    private static final class StoredConsent implements ConsentInformation {
        private final SharedPreferences prefs;

        StoredConsent(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            // Ignores the activity, the params and onFailure: unlike UMP, whose update may fail or
            // leave ads disallowed, every update here succeeds and allows ads.
            new Handler(Looper.getMainLooper()).post(() -> {
                prefs.edit().putBoolean(KEY_CAN_REQUEST_ADS, true).apply();
                onSuccess.onConsentInfoUpdateSuccess();
            });
        }

        @Override
        public boolean canRequestAds() {
            return prefs.getBoolean(KEY_CAN_REQUEST_ADS, false);
        }

        @Override
        public void reset() {
            prefs.edit().remove(KEY_CAN_REQUEST_ADS).apply();
        }
    }
}
