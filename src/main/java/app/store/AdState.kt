/*
 * Holds one process-wide AdState reached through instance, whose fields are plain mutable values
 * read and written by other code, plus a lazily built UTC day formatter.
 */
package app.store

import android.annotation.SuppressLint
import constants.ConnectionStates
import com.rentenor.gemstone.volley.fastjson.MaxAd
import com.rentenor.gemstone.volley.fastjson.Points
import com.rentenor.gemstone.volley.fastjson.ProductInfo
import java.text.SimpleDateFormat
import java.util.TimeZone

class AdState {

    var pointsList: List<Points>? = null


    companion object AdStateHolder {
        val instance: AdState
            get() = AdStateSingleton.state
    }

    object AdStateSingleton {
        val state = AdState()
    }

    var maxAds: List<MaxAd>? = null
    var productInfo: ProductInfo? = null
    var dateFormat: SimpleDateFormat? = null
    var timestamp: Long = 0L
    var connectionState: Int = ConnectionStates.DISCONNECTED
    var points: Points? = null
    var enabled: Boolean = true

    @Suppress("MemberVisibilityCanBePrivate")
    @SuppressLint("SimpleDateFormat")
    fun getUtcDateFormat(): SimpleDateFormat {
        // Built on first call and reused; its year_month_day pattern in UTC gives a day key that
        // PrefsStore.getMaxLocation compares to decide when stored counts start over.
        if (dateFormat == null) {
            dateFormat = SimpleDateFormat("yyyy_MM_dd").apply {
                timeZone = TimeZone.getTimeZone("UTC")
            }
        }
        return dateFormat!!
    }

    var currentIndex: Int = -1
    var retryCount: Int = 0
    var handleErrors: Boolean = true

}
