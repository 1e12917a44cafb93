package ads

import app.ads.NativeAdBase

/**
 * What a screen tells the ad manager and hears back from it. Every member has a default, so a
 * screen overrides only what it needs.
 */
abstract class AdCallback {

    /** A full-screen ad request is over: true if the ad showed. Called once per request. */
    open fun onResult(success: Boolean) {}

    /** A native ad request answered: the ad, or null when none could be loaded. */
    open fun onNativeLoaded(ad: NativeAdBase?) {}

    /** No native ad is requested: the slot is closed, today's cap is reached or ads are not allowed. */
    open fun onFailed() {}

    /** Whether the screen can still take a result; no request is made and no result given once false. */
    open fun isActive(): Boolean = true

    /** True makes a full-screen request wait for an ad to load; otherwise only a ready ad shows. */
    open fun canShow(): Boolean = false

    /** Whether ads may show here at all. */
    open fun isAdAllowed(): Boolean = true

    /** Whether a used ad is followed by the next one: a native ad is renewed every refresh interval. */
    open fun autoRefresh(): Boolean = true

    /** Whether loadInterstitial waits for the load before it calls onFinish. */
    open fun waitForLoad(): Boolean = false

    /** An interstitial step is over: skipped is true when no ad is loaded or none showed. */
    open fun onFinish(skipped: Boolean) {}
}
