/*
 * Both checks are forwarded to the ad manager singleton: isReady asks whether an unused splash ad
 * is loaded, and canShow asks isAllowed about the given placement.
 */
package ads.views

import ads.AdManager
import adunit.AdUnits

/**
 * Whether the restart splash ad can show: one is loaded, and a placement's slot is open and under
 * today's cap.
 */
class AdDisplay private constructor() {

    val isReady: Boolean
        get() = AdManager.instance.isReady(AdUnits.splashAd)

    fun canShow(placement: Int): Boolean = AdManager.instance.isAllowed(placement)

    companion object {
        val instance = AdDisplay()
    }
}
