/*
 * Stand-in for the OpenVPN engine's status hub (ics-openvpn's VpnStatus, not served here): keeps the
 * state listeners and hands every state change to them on the main looper.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public class VpnStatus {

    public interface StateListener {
        void updateState(String state, String logmessage, int localizedResId, ConnectionStatus level,
                Intent intent);

        void setConnectedVPN(String uuid);
    }

    private static final CopyOnWriteArrayList<StateListener> stateListeners = new CopyOnWriteArrayList<>();

    private static volatile String lastState = "NOPROCESS";

    public static void addStateListener(StateListener listener) {
        // Unlike the engine's VpnStatus, a newly added listener is not sent the current state at
        // once.
        stateListeners.addIfAbsent(listener);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    static String getLastState() {
        return lastState;
    }

    /** Posts the name of the profile that just connected to the listeners on the main looper. */
    public static void setConnectedVPN(final String name) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (StateListener listener : stateListeners) {
                listener.setConnectedVPN(name);
            }
        });
    }

    /**
     * Records the state and posts it to the main looper, where every listener registered at that
     * time receives it. Calls from any thread keep their order.
     */
    public static void updateStateString(final String state, final String msg, final int resid,
            final ConnectionStatus level, final Intent intent) {
        lastState = state;
        // The engine calls the listeners directly on the caller's thread instead.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (StateListener listener : stateListeners) {
                listener.updateState(state, msg, resid, level, intent);
            }
        });
    }
}
