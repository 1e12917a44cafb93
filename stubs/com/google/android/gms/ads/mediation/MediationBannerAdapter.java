/*
 * Stand-in for Google Mobile Ads' MediationBannerAdapter (the SDK is not served here): the type of a
 * banner mediation adapter that the app's listener callbacks receive.
 */
package com.google.android.gms.ads.mediation;

/**
 * Declares no methods, unlike the SDK's adapter interface.
 */
public interface MediationBannerAdapter {
}
