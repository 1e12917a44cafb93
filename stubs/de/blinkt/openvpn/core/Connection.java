/*
 * Stand-in for the OpenVPN engine's connection entry (ics-openvpn's Connection): one `remote` of a
 * profile.
 */
package de.blinkt.openvpn.core;

public class Connection {
    public String host;
    public int port;

    public Connection(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
