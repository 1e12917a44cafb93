/*
 * Wraps the server list with a status code; detail is null, not an empty list, when the answer has
 * none.
 */
package com.rentenor.gemstone.volley.fastjson;

import java.util.List;

/**
 * Answer envelope: turnBack is 200 on success, detail holds the data.
 */
public class PointsFast {

    private int turnBack;
    private List<Points> detail;

    public int getTurnBack() {
        return turnBack;
    }

    public List<Points> getDetail() {
        return detail;
    }
}
