/*
 * Carries the three values that the points list later copies onto a Points. makeUsage is an
 * Integer, so a missing load stays null.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Config of one point: the OpenVPN config text, the machine id and the load.
 */
public class PointsConfig {

    private String punterWord;
    private String machineId;
    private Integer makeUsage;

    public String getPunterWord() {
        return punterWord;
    }

    public String getMachineId() {
        return machineId;
    }

    public Integer getMakeUsage() {
        return makeUsage;
    }
}
