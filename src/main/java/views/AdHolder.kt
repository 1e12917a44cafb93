/*
 * A loader calls setAd with an ad or null. The first call closes the holder and hands it to the ad
 * manager, and any later call, or any call after cancel, is ignored. kind holds one of the four
 * constants below, and connected and refresh default to false.
 */
package views

import ads.AdCallback
import ads.AdManager
import android.app.Activity
import app.ads.NativeAdBase

/**
 * One request's place for an ad: a screen's native ad container, a full-screen show, or a wait for
 * an interstitial to load. The loader it is bound to hands it one ad (or null when none came); the
 * ad manager then does what the request asked.
 */
class AdHolder(
    val placement: Int,
    val activity: Activity,
    val callback: AdCallback,
    val kind: Int,
    val connected: Boolean = false,
    val refresh: Boolean = false,
) {
    /** True while the holder keeps a place for an ad; it takes one answer only. */
    private var open = true

    /** Whether the ad it took has shown. */
    var shown = false
        private set

    /** Whether the requesting screen can still take the ad. */
    val isReady: Boolean
        get() = callback.isActive()

    fun isOpen(): Boolean = open

    fun setAd(ad: NativeAdBase?) {
        if (!open) return
        // The holder closes before onAd runs, so a second setAd made while onAd is still running
        // is also dropped.
        open = false
        AdManager.instance.onAd(this, ad)
    }

    fun markShown() {
        shown = true
    }

    /** Drops the request: a later ad or failure is not taken. */
    fun cancel() {
        open = false
    }

    companion object {
        const val NATIVE = 0
        const val SHOW = 1
        const val INTERSTITIAL = 2
        const val WAIT = 3
    }
}
