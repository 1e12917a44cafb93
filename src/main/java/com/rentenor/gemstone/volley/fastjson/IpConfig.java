/*
 * Has getters only, so app code can read a parsed instance but not change it. Each field stays
 * null when it is absent.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Location of one IP address: state is the address looked up, ipAddress its place name,
 * latitude and leftSides (longitude) as text.
 */
public class IpConfig {

    private String state;
    private String ipAddress;
    private String latitude;
    private String leftSides;

    public String getState() {
        return state;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLeftSides() {
        return leftSides;
    }
}
