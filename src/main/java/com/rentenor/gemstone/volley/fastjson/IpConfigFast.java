/*
 * Wraps one IpConfig with a status code; intel stays null when there is no data, and ship is 0
 * when it is absent.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Answer envelope: ship is 200 on success, intel holds the data.
 */
public class IpConfigFast {

    private int ship;
    private IpConfig intel;

    public int getShip() {
        return ship;
    }

    public IpConfig getIntel() {
        return intel;
    }
}
