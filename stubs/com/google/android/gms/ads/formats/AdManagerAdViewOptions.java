/*
 * Stand-in for Google Mobile Ads' AdManagerAdViewOptions (the SDK is not served here): the options the
 * app's parcel creator rebuilds.
 */
package com.google.android.gms.ads.formats;

import android.os.IBinder;

public final class AdManagerAdViewOptions {
    private final boolean manualImpressionsEnabled;
    private final IBinder originBinder;

    public AdManagerAdViewOptions(boolean manualImpressionsEnabled, IBinder originBinder) {
        this.manualImpressionsEnabled = manualImpressionsEnabled;
        this.originBinder = originBinder;
    }
}
