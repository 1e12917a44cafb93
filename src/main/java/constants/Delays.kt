/*
 * Fixed waits in milliseconds, typed Long for delayed posts and timeouts. Several share a value,
 * such as the 10000 of the connect-ad, disconnect-ad and retry timeouts.
 */
package constants

/**
 * Delays and times of the screens, in milliseconds.
 */
object Delays {
    const val BACK_AD = 2000L
    const val CONNECT_AD_TIMEOUT = 10000L
    const val CONNECT_TIMEOUT = 30000L
    const val DISCONNECT_AD = 1000L
    const val DISCONNECT_AD_TIMEOUT = 10000L
    const val ENABLE_CANCEL = 3000L
    const val RETRY_TIMEOUT = 10000L
    const val TIMER_INTERVAL = 1000L
    const val SPLASH = 2000L
    const val LAUNCH_TIMEOUT = 10000L
    const val START = 0L
    const val AD_LIST = 1L
    const val PRODUCT_INFO = 2L
    const val TICK = 1000L
    const val NET_GIF = 3000L
    const val SPLASH_AD = 1000L
    const val NEXT = 5000L
}
