/*
 * context reads AppConfig.appContext on every access, so it returns whatever that holds at the
 * time. The request paths are fixed relative strings.
 */
package app.vpn

import android.content.Context
import com.rentenor.gemstone.share.AppConfig

/**
 * The app context and the backend's request paths, appended to QueryNative.baseurl.
 */
class VpnUtil {
    companion object {
        val context: Context
            get() = AppConfig.appContext

        val pointsListPath = "points"
        val pointsConfigPath = "points/config"
        val adListPath = "ads"
        val reportPath = "ads/report"
        val logPath = "logs"
        val ipConfigPath = "ip"
        val productInfoPath = "product"
    }
}
