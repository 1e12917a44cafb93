/*
 * Stand-in for the User Messaging Platform's ConsentInformation (UMP is not served here): the stored
 * consent state, its update and its reset.
 */
package com.google.android.ump;

import android.app.Activity;

/**
 * Lacks UMP's consent-status and form-availability queries; only these three calls exist here.
 */
public interface ConsentInformation {

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    void reset();

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
