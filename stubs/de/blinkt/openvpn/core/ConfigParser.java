/*
 * Stand-in for the OpenVPN engine's config parser (ics-openvpn's ConfigParser). It reads the config
 * text's `remote <host> [<port>]` lines into connections; other directives are not needed by the
 * stand-in engine and are skipped.
 */
package de.blinkt.openvpn.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import app.profile.TunnelProfile;

public class ConfigParser {
    /** OpenVPN's port when a remote names none. */
    static final int DEFAULT_PORT = 1194;

    private final List<Connection> connections = new ArrayList<>();

    public void parseConfig(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            String[] words = line.split("\\s+");
            if (!words[0].equals("remote") || words.length < 2) {
                continue;
            }
            int port = DEFAULT_PORT;
            if (words.length > 2) {
                try {
                    port = Integer.parseInt(words[2]);
                } catch (NumberFormatException e) {
                    throw new IOException("Bad port in config line: " + line, e);
                }
            }
            // A protocol word after the port is ignored here, while the engine's parser keeps it
            // on the connection.
            connections.add(new Connection(words[1], port));
        }
    }

    public TunnelProfile convertProfile() {
        TunnelProfile profile = new TunnelProfile();
        profile.mConnections = connections.toArray(new Connection[0]);
        return profile;
    }
}
