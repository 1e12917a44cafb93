/*
 * Stand-in for the OpenVPN engine's connection entry (ics-openvpn's Connection, under the obfuscated
 * name the app calls): one `remote` of a profile.
 */
package de.blinkt.openvpn.core;

public class lbNbri_2 {
    public String host;
    public int port;

    public lbNbri_2(String host, int port) {
        this.host = host;
        this.port = port;
    }
}
