/*
 * Stand-in for Google Mobile Ads' PublisherAdViewOptions (the SDK is not served here): the options the
 * app's parcel creator rebuilds.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class PublisherAdViewOptions {
    private final boolean manualImpressionsEnabled;
    private final IBinder appEventListenerBinder;
    private final IBinder originBinder;

    public PublisherAdViewOptions(boolean manualImpressionsEnabled, IBinder appEventListenerBinder,
            IBinder originBinder) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.appEventListenerBinder = appEventListenerBinder;
        this.originBinder = originBinder;
    }
}
