/*
 * Holds a sleep summary: a state code and the deep and light sleep durations. Setters return this
 * for chaining, and all three values start at 0.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class SleepReportBean extends MrdBean {
    private int state;
    /**
     * Stored as given, with no check against sleepLightTime or any total.
     */
    private int sleepDeepTime;
    private int sleepLightTime; //分钟

    public int getState() {
        return state;
    }

    public SleepReportBean setState(int state) {
        this.state = state;
        return this;
    }

    public int getSleepDeepTime() {
        return sleepDeepTime;
    }

    public SleepReportBean setSleepDeepTime(int sleepDeepTime) {
        this.sleepDeepTime = sleepDeepTime;
        return this;
    }

    public int getSleepLightTime() {
        return sleepLightTime;
    }

    public SleepReportBean setSleepLightTime(int sleepLightTime) {
        this.sleepLightTime = sleepLightTime;
        return this;
    }
}
