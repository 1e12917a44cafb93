/*
 * Stand-in for Google Mobile Ads' MediationInterstitialAdapter (the SDK is not served here): the type
 * of an interstitial mediation adapter that the app's listener callbacks receive.
 */
package com.google.android.gms.ads.mediation;

/**
 * Declares no methods, unlike the SDK's adapter interface.
 */
public interface MediationInterstitialAdapter {
}
