/*
 * A read-only answer object: backState holds the status and getDetail returns the ProductInfo
 * beside it, and nothing in this class ever assigns either field.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * Answer envelope: backState is 200 on success, detail holds the data.
 */
public class ProductInfoFast {

    private int backState;
    private ProductInfo detail;

    public int getBackState() {
        return backState;
    }

    public ProductInfo getDetail() {
        return detail;
    }
}
