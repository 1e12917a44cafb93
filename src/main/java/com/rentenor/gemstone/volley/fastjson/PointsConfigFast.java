/*
 * Wraps one PointsConfig with a status code; information stays null when the answer has no data.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Answer envelope: status is 200 on success, information holds the data.
 */
public class PointsConfigFast {

    private int status;
    private PointsConfig information;

    public int getStatus() {
        return status;
    }

    public PointsConfig getInformation() {
        return information;
    }
}
