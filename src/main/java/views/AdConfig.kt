/*
 * AdConfig keeps no state of its own: each read of posterState fetches the ad manager's current
 * PosterState. The private constructor leaves instance as the only object.
 */
package views

import ads.AdManager
import android.app.Activity

/**
 * The poster ads' shared state, kept by the ad manager.
 */
class AdConfig private constructor() {

    val posterState: PosterState
        get() = AdManager.instance.posterState

    class PosterState {
        /** Set once a poster ad has shown. */
        var isAdShowing = false

        /** The screen a clicked poster ad was opened from. */
        var currentActivity: Activity? = null
    }

    companion object {
        val instance = AdConfig()
    }
}
