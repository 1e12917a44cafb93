/*
 * Stand-in for the OpenVPN engine's profile registry (ics-openvpn's ProfileManager, under the
 * obfuscated names the app calls: bl = instance, YNrYik = add, NUlkr = save the list, Ni = save one
 * profile). Profiles are kept in memory only: nothing here reads saved profiles back.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.profile.TunnelProfile;

public class bkr_2 {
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

    /** Saving the list: the registry lives in memory, so there is nothing to write. */
    public synchronized void NUlkr(Context context) {
    }

    /** Saving one profile adds it to the registry if it is new. */
    public static void Ni(Context context, TunnelProfile profile) {
        bl(context).YNrYik(profile);
    }
}
