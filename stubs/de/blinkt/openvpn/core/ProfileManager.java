/*
 * Stand-in for the OpenVPN engine's profile registry (ics-openvpn's ProfileManager). Profiles
 * are kept in memory only: nothing here reads saved profiles back.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.profile.TunnelProfile;

public class ProfileManager {
    private static ProfileManager instance;

    private final List<TunnelProfile> profiles = new ArrayList<>();

    /**
     * The context is ignored here, whereas the engine's registry uses it to load saved profiles on
     * first use.
     */
    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    public synchronized void addProfile(TunnelProfile profile) {
        if (!profiles.contains(profile)) {
            profiles.add(profile);
        }
    }

    /** Saving the list: the registry lives in memory, so there is nothing to write. */
    public synchronized void saveProfileList(Context context) {
    }

    /** Saving one profile adds it to the registry if it is new. */
    public static void saveProfile(Context context, TunnelProfile profile) {
        getInstance(context).addProfile(profile);
    }
}
