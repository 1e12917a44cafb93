/*
 * Holds a parsed profile's connections, compatibility mode and local deputy value in public
 * mutable fields. mConnections starts as null, and both ints start at zero.
 */
package app.profile

import de.blinkt.openvpn.core.Connection

/**
 * A VPN profile as the config parser returns it: its connections (one per `remote`), the
 * compatibility mode and the product's local deputy setting. Fields, so the engine reads them
 * directly.
 */
class TunnelProfile {
    @JvmField
    var mCompatMode: Int = 0

    @JvmField
    var mConnections: Array<Connection>? = null

    @JvmField
    var localDeputy: Int = 0
}
