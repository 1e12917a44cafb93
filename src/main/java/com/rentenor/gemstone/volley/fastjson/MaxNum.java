/*
 * Unlike the answer classes, it has setters as well as getters, so the day tag and the counts can
 * be changed between loading and storing.
 */
package com.rentenor.gemstone.volley.fastjson;

/**
 * One ad slot's counters for one UTC day, stored as JSON in the preferences. The tag is the day
 * (yyyy_MM_dd) the counts belong to; a record of another day counts as empty.
 */
public class MaxNum {

    /**
     * Holds the day as yyyy_MM_dd; both counts are read as zero unless this matches the current
     * UTC day.
     */
    private String tag;
    private int showCount;//当天展示次数
    private int clickCount;//当天点击次数

    public String getTag() {
        return tag;
    }

    public int getShowCount() {
        return showCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }
}
