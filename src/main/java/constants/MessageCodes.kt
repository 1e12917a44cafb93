/*
 * Integer what-codes for the screens' Handler messages, numbered 1 to 25 with no gaps or repeats,
 * so a handler tells every message apart by value alone. Starting at 1 leaves 0, the default what
 * of a new Message, unused.
 */
package constants

/**
 * Handler message ids of the screens, each id once.
 */
object MessageCodes {
    const val START_CONNECT = 1
    const val START_VPN = 2
    const val VPN_CONNECTED = 3
    const val CONNECT_FAILED = 4
    const val CONNECT_TIMEOUT = 5
    const val RETRY_TIMEOUT = 6
    const val ENABLE_CANCEL = 7
    const val REFRESH_ADS = 8
    const val REQUEST_FAILED_PAGE = 9
    const val REQUEST_VPN_PERMISSION = 10
    const val CONNECT_AD_TIMEOUT = 11
    const val DISCONNECT_AD = 12
    const val DISCONNECT_AD_TIMEOUT = 13
    const val UPDATE_TIMER = 14
    const val SPLASH_DELAY = 15
    const val LOAD_FINISHED = 16
    const val LOAD_TIMEOUT = 17
    const val PING_FINISHED = 18
    const val IP_LOADED = 19
    const val COUNTDOWN = 20
    const val REPORT_TIMER = 21
    const val LOAD_POINTS = 22
    const val NET_GIF = 23
    const val SPLASH = 24
    const val NEXT = 25
}
