/*
 * Stand-in for the OpenVPN engine's connection levels (ics-openvpn, not served here): the levels that
 * the stand-in engine reports with each state.
 */
package de.blinkt.openvpn.core;

/**
 * Only two of the engine's connection levels exist here.
 */
public enum ConnectionStatus {
    LEVEL_CONNECTED,
    LEVEL_NOTCONNECTED
}
