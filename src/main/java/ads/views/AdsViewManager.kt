/*
 * Finds a placement's slot by scanning AdState's current ad list on every call. The first entry
 * whose location matches wins, whether its slot is open or closed.
 */
package ads.views

import app.store.AdState
import com.rentenor.gemstone.volley.fastjson.MaxAd

/**
 * Looks up ad slots in the ad list.
 */
class AdsViewManager private constructor() {

    /** The slot configured for the placement (MaxAd.location), or null when the list has none. */
    fun getAd(placement: Int): MaxAd? = AdState.instance.maxAds?.firstOrNull { it.location == placement }

    companion object {
        @JvmField
        val instance = AdsViewManager()
    }
}
