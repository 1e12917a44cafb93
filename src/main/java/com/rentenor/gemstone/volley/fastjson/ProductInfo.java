/*
 * Integer rather than int lets a missing setting stay null, distinct from 0. Callers must check
 * for null before unboxing.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Product settings from the server. Both fields may be absent (null).
 */
public class ProductInfo {

    private Integer localDeputy;
    private Integer posterStrengthenTime;//广告刷新间隔（秒）

    public Integer getLocalDeputy() {
        return localDeputy;
    }

    public Integer getPosterStrengthenTime() {
        return posterStrengthenTime;
    }
}
