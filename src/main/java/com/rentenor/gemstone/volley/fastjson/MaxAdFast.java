/*
 * Wraps the list of MaxAd entries with a status code; means stays null, not empty, when it is
 * absent.
 */
package com.rentenor.gemstone.volley.fastjson;

import java.util.List;

/**
 * Answer envelope: condition is 200 on success, means holds the data.
 */
public class MaxAdFast {

    private int condition;
    private List<MaxAd> means;

    public int getCondition() {
        return condition;
    }

    public List<MaxAd> getMeans() {
        return means;
    }
}
