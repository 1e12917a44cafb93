/*
 * Stand-in for the User Messaging Platform's ConsentForm (UMP is not served here): holds the listener
 * type told when a consent form is dismissed, or at once when none is required.
 */
package com.google.android.ump;

/**
 * Declares no show method, unlike UMP's ConsentForm.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
