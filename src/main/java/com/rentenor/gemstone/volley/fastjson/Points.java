/*
 * One mutable record joins the list request's location fields with the config request's values,
 * which are copied in through the setters. It also holds values the app tracks locally.
 * punterWord, cacheTime and vpnProfile move together: setPunterWord stamps the time and drops the
 * profile, and clearCache empties all three.
 */
package com.rentenor.gemstone.volley.fastjson;

import java.util.Map;

import app.ping.Timeouts;
import app.profile.TunnelProfile;

/**
 * One server of the points list. The list request fills the location fields; the config request
 * later fills punterWord (the OpenVPN config text), machineId and makeUsage.
 */
public class Points {

    private String sweetlyName;//国家代码（小写）
    private Map<String, String> locationNames;//各语言的地区名
    private String locationIp;
    private int testifyId;
    private String punterWord;
    private String machineId;
    /**
     * An Integer, so a missing load stays null rather than reading as 0.
     */
    private Integer makeUsage;//负载（%）
    /**
     * Not sent by the server: the ping result in ms, unmeasured until the pinger sets it.
     */
    private int cmdTimeout = Timeouts.INSTANCE.unreachable();
    /**
     * When punterWord was last set, in epoch ms; 0 while no config is cached.
     */
    private long cacheTime;
    /**
     * The profile parsed from punterWord, kept only in memory.
     */
    private transient TunnelProfile vpnProfile;

    public String getSweetlyName() {
        return sweetlyName;
    }

    public Map<String, String> getLocationNames() {
        return locationNames;
    }

    public String getLocationIp() {
        return locationIp;
    }

    public int getTestifyId() {
        return testifyId;
    }

    public String getPunterWord() {
        return punterWord;
    }

    public String getMachineId() {
        return machineId;
    }

    public Integer getMakeUsage() {
        return makeUsage;
    }

    public int getCmdTimeout() {
        return cmdTimeout;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public TunnelProfile getVpnProfile() {
        return vpnProfile;
    }

    /**
     * A new config makes the profile parsed from the old one stale, so it is dropped.
     */
    public void setPunterWord(String punterWord) {
        this.punterWord = punterWord;
        // Left null so a profile parsed from the old config is never returned with the new one.
        this.vpnProfile = null;
        this.cacheTime = System.currentTimeMillis();
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMakeUsage(Integer makeUsage) {
        this.makeUsage = makeUsage;
    }

    public void setCmdTimeout(int cmdTimeout) {
        this.cmdTimeout = cmdTimeout;
    }

    /**
     * Nothing here checks that the profile matches the current punterWord; setPunterWord and
     * clearCache keep them in step.
     */
    public void setVpnProfile(TunnelProfile vpnProfile) {
        this.vpnProfile = vpnProfile;
    }

    /**
     * Forgets the config and its profile, so the next connect fetches the config again.
     */
    public void clearCache() {
        // The location fields, machineId and makeUsage remain, so the point keeps its place in the
        // list with its last known load.
        punterWord = null;
        vpnProfile = null;
        cacheTime = 0L;
    }
}
