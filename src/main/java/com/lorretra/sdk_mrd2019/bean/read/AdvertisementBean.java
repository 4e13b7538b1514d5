/*
 * A holder for advertising parameters with setters only and no getters. Every field stays false or
 * 0 until its setter runs.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 广播参数: interval and power level; inquire marks a query reply.
 */
public class AdvertisementBean extends MrdBean {
    private boolean inquire;
    private int interval;
    private int power_level;

    public void setInquire(boolean inquire) {
        this.inquire = inquire;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setPower_level(int power_level) {
        this.power_level = power_level;
    }
}
