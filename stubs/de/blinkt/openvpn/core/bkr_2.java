/*
 * Stand-in for the OpenVPN engine's profile registry (ics-openvpn's ProfileManager, under the
 * obfuscated names the app calls: bl = instance, YNrYik = add, NUlkr = save the list, Ni = save one
 * profile). Profiles are kept in memory and saved, as config text, to the app's preferences.
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import app.profile.TunnelProfile;

public class bkr_2 {
    private static final String PREFS = "vpn_profiles";
    private static final String KEY_COUNT = "profile_count";
    private static final String KEY_PROFILE = "profile_";

    private static bkr_2 instance;

    private final List<TunnelProfile> profiles = new ArrayList<>();

    public static synchronized bkr_2 bl(Context context) {
        if (instance == null) {
            instance = new bkr_2();
        }
        return instance;
    }

    public synchronized void YNrYik(TunnelProfile profile) {
        if (!profiles.contains(profile)) {
            profiles.add(profile);
        }
    }

    /** Saves how many profiles the registry holds; each profile is saved by Ni under its index. */
    public synchronized void NUlkr(Context context) {
        prefs(context).edit().putInt(KEY_COUNT, profiles.size()).apply();
    }

    /** Saves one profile as config text under its index in the registry, adding it if it is new. */
    public static void Ni(Context context, TunnelProfile profile) {
        bkr_2 registry = bl(context);
        int index;
        synchronized (registry) {
            registry.YNrYik(profile);
            index = registry.profiles.indexOf(profile);
        }
        prefs(context).edit().putString(KEY_PROFILE + index, toConfig(profile)).apply();
    }

    private static String toConfig(TunnelProfile profile) {
        StringBuilder text = new StringBuilder();
        if (profile.mConnections != null) {
            for (lbNbri_2 connection : profile.mConnections) {
                text.append("remote ").append(connection.host).append(' ').append(connection.port).append('\n');
            }
        }
        return text.toString();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
