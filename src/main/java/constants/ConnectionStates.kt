/*
 * Integer codes for the connection's stages, each a distinct value from 0 to 5, with 0 as
 * disconnected.
 */
package constants

/**
 * VPN connection states, kept in AdState.connectionState.
 */
object ConnectionStates {
    const val DISCONNECTED = 0
    const val CONNECTING = 1
    const val VPN_CONNECTED = 2
    const val CONNECTED = 3
    const val DISCONNECTING = 4
    const val RECONNECTING = 5
}
