/*
 * Stand-in for Google Mobile Ads' NativeAd (the SDK is not served here): the base type of a loaded
 * native ad, which NativeAdView shows and reports its asset views' taps to as clicks. The app's
 * NativeAdBase extends it.
 */
package com.google.android.gms.ads.nativead;

/**
 * Declares only these two methods, unlike the SDK's NativeAd with its asset getters.
 */
public abstract class NativeAd {
    public abstract void destroy();

    public abstract void performClick();
}
