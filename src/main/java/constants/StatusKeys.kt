/*
 * Plain string constants: the three states are upper case and the six reasons lower case with
 * underscores. A match against them must use exactly this text.
 */
package constants

/**
 * The VPN engine's state strings that MainGraphics reacts to, and the failure reasons it passes to
 * updateStatus and sends with a failed-connect report.
 */
object StatusKeys {
    const val CONNECTED_STATE = "CONNECTED"
    const val ERROR_STATE = "ERROR"
    const val FATAL_STATE = "FATAL"

    const val REASON_CANCELLED = "cancelled"
    const val REASON_DISCONNECTED = "disconnected"
    const val REASON_NO_NETWORK = "no_network"
    const val REASON_REQUEST_FAILED = "request_failed"
    const val REASON_TIMEOUT = "timeout"
    const val REASON_VPN_ERROR = "vpn_error"
}
