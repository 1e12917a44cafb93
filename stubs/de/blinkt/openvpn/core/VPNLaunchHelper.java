/*
 * Stand-in for the OpenVPN engine's launcher (ics-openvpn's VPNLaunchHelper, not served here). There
 * is no tunnel device: a start opens a TCP connection to the profile's first remote on its own thread
 * and reports through VpnStatus the connected remote and "CONNECTED" when the remote answers, "ERROR"
 * when it doesn't within CONNECT_TIMEOUT_MS, "FATAL" when the profile has no remote. A start first
 * stops any earlier session and reports "stopOldOpenVPNProcess"; a stop closes the connection and
 * reports "NOPROCESS". All reports reach the listeners on the main looper.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

import app.profile.TunnelProfile;

public class VPNLaunchHelper {
    static final int CONNECT_TIMEOUT_MS = 5000;

    private static Session current;

    /**
     * The startReason is unused and no service is started here, while the engine's helper launches
     * OpenVPNService with the profile.
     */
    public static void startOpenVpn(TunnelProfile profile, Context context, String startReason) {
        final Session session = new Session();
        synchronized (VPNLaunchHelper.class) {
            if (current != null) {
                current.close();
            }
            current = session;
            VpnStatus.updateStateString("stopOldOpenVPNProcess", "", 0,
                    ConnectionStatus.LEVEL_NOTCONNECTED, null);
        }
        Connection[] connections = profile.mConnections;
        if (connections == null || connections.length == 0) {
            synchronized (VPNLaunchHelper.class) {
                if (current == session) {
                    current = null;
                }
                VpnStatus.updateStateString("FATAL", "The profile has no remote", 0,
                        ConnectionStatus.LEVEL_NOTCONNECTED, null);
            }
            return;
        }
        // Only the first remote is tried, and a failure ends the session, while the engine moves
        // on to the next remote.
        final Connection remote = connections[0];
        Thread thread = new Thread(() -> session.connect(remote), "vpn-connect");
        thread.setDaemon(true);
        thread.start();
    }

    public static void stopOpenVpn() {
        synchronized (VPNLaunchHelper.class) {
            if (current == null) {
                return;
            }
            current.close();
            current = null;
            VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED, null);
        }
    }

    /** One start and its socket; a stop or a newer start ends it by replacing `current`. */
    private static final class Session {
        private final Socket socket = new Socket();

        void connect(Connection remote) {
            try {
                socket.connect(new InetSocketAddress(remote.host, remote.port), CONNECT_TIMEOUT_MS);
                synchronized (VPNLaunchHelper.class) {
                    if (current != this) {
                        close();
                        return;
                    }
                    VpnStatus.setConnectedVPN(remote.host + ":" + remote.port);
                    VpnStatus.updateStateString("CONNECTED", remote.host + ":" + remote.port, 0,
                            ConnectionStatus.LEVEL_CONNECTED, null);
                }
            } catch (IOException | IllegalArgumentException e) {
                // A session that was stopped while connecting ends without a report.
                synchronized (VPNLaunchHelper.class) {
                    if (current != this) {
                        return;
                    }
                    current = null;
                    close();
                    VpnStatus.updateStateString("ERROR", String.valueOf(e.getMessage()), 0,
                            ConnectionStatus.LEVEL_NOTCONNECTED, null);
                }
            }
        }

        void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
                // Already closed or never connected; nothing more to release.
            }
        }
    }
}
