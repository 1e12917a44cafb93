/*
 * Holds a single NativeAdView in a public final field, fixed when the object is constructed.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdViewWrapper {

    public final NativeAdView adView;

    public NativeAdViewWrapper(NativeAdView adView) {
        this.adView = adView;
    }
}
