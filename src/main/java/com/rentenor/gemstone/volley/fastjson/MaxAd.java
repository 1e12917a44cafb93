/*
 * Holds one ad slot's settings as private fields with bean-style getters and setters and no other
 * logic. Values go in and come out unchanged, with no validation, no links between fields and no
 * defaults beyond Java's: 0 for the ints and null for the strings.
 */
package com.rentenor.gemstone.volley.fastjson;

public class MaxAd {

    /**
     * The limits are only stored here. Nothing in this class counts shows or clicks or compares
     * anything against them.
     */
    private int maxShowAmount;//最大展示量（次）
    private int maxClickCount;//最大点击量次
    private String adsDefinition;
    private String posterKey;
    private String betterParam;
    /**
     * This is kept as an int rather than a boolean, so callers decide which values mean open. The
     * setter accepts any int.
     */
    private int isOpen;//广告是否开启
    private String utilityNum;
    private int location;
    private int adverButtonState;
    private int adsProvider;
    private int genre;

    public String getAdsDefinition() {
        return adsDefinition;
    }

    public int getAdsProvider() {
        return adsProvider;
    }

    public int getAdverButtonState() {
        return adverButtonState;
    }

    public String getBetterParam() {
        return betterParam;
    }

    public int getGenre() {
        return genre;
    }

    /**
     * The name pairs with setIsOpen, which gives a bean property called isOpen.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public int getLocation() {
        return location;
    }

    public int getMaxClickCount() {
        return maxClickCount;
    }

    public int getMaxShowAmount() {
        return maxShowAmount;
    }

    public String getPosterKey() {
        return posterKey;
    }

    public String getUtilityNum() {
        return utilityNum;
    }

    public void setAdsDefinition(String adsDefinition) {
        this.adsDefinition = adsDefinition;
    }

    public void setAdsProvider(int adsProvider) {
        this.adsProvider = adsProvider;
    }

    public void setAdverButtonState(int adverButtonState) {
        this.adverButtonState = adverButtonState;
    }

    public void setBetterParam(String betterParam) {
        this.betterParam = betterParam;
    }

    public void setGenre(int genre) {
        this.genre = genre;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setLocation(int location) {
        this.location = location;
    }

    public void setMaxClickCount(int maxClickCount) {
        this.maxClickCount = maxClickCount;
    }

    public void setMaxShowAmount(int maxShowAmount) {
        this.maxShowAmount = maxShowAmount;
    }

    public void setPosterKey(String posterKey) {
        this.posterKey = posterKey;
    }

    public void setUtilityNum(String utilityNum) {
        this.utilityNum = utilityNum;
    }
}
