/*
 * Builds an OpenVPN profile from the config text held on the current points entry of the shared
 * AdState, then registers and saves it with ProfileManager. It caches the profile on that same
 * entry and signals the handler with START_VPN. connect runs startVpn on a new thread, so callers
 * only learn that setup finished through the handler message. parseProfile turns the config text
 * into a profile and adjusts its compat mode and connection list.
 */
package app.vpn

import android.app.Activity
import android.os.Handler
import app.profile.TunnelProfile
import app.store.AdState
import constants.MessageCodes
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.Connection
import de.blinkt.openvpn.core.ProfileManager
import java.io.ByteArrayInputStream
import java.io.InputStreamReader

class VpnConnector {

    companion object {

        fun startVpn(activity: Activity, handler: Handler?) {

            var vpnProfile = AdState.instance.points?.vpnProfile

            // The text is parsed only when no profile is cached on the points entry, so later
            // calls reuse the stored profile.
            if (vpnProfile == null) {
                vpnProfile = parseProfile(AdState.instance.points?.punterWord!!)
                AdState.instance.points?.vpnProfile = vpnProfile
            }
            vpnProfile = AdState.instance.points?.vpnProfile

            // Falls back to 0 when productInfo or its localDeputy is null.
            vpnProfile?.localDeputy = AdState.instance.productInfo?.localDeputy ?: 0

            ProfileManager.getInstance(activity).addProfile(AdState.instance.points?.vpnProfile)
            ProfileManager.getInstance(activity).saveProfileList(activity)
            ProfileManager.saveProfile(activity, AdState.instance.points?.vpnProfile)
            // The message goes out only after the profile has been added and saved.
            handler?.sendEmptyMessage(MessageCodes.START_VPN)
        }

        fun connect(activity: Activity, handler: Handler?) {
            Thread {
                startVpn(activity, handler)
            }.start()
        }

        fun parseProfile(punterWord: String): TunnelProfile {
            val parser = ConfigParser()
            parser.parseConfig(
                InputStreamReader(
                    ByteArrayInputStream(
                        punterWord.toByteArray(
                            Charsets.UTF_8
                        )
                    )
                )
            )
            val vpnProfile = parser.convertProfile()
            vpnProfile.mCompatMode = 0
            val mConnections = vpnProfile.mConnections
            // Unless empty, the connections become two copies of the first one
            if (!mConnections.isNullOrEmpty()) {
                // For example, a list of three connections becomes [c0, c0], and both slots
                // reference the same Connection object.
                vpnProfile.mConnections = Array<Connection>(2) { mConnections[0] }
            }
            return vpnProfile
        }
    }
}
