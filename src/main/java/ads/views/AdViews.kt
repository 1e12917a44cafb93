/*
 * Reaches the ad manager through a singleton of its own; every read of adManager returns
 * AdManager.instance.
 */
package ads.views

import ads.AdManager

/**
 * The ad manager as the activity lifecycle sees it: its list of live activities and its
 * background hook.
 */
class AdViews private constructor() {

    val adManager: AdManager
        get() = AdManager.instance

    companion object {
        val instance = AdViews()
    }
}
