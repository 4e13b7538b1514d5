/*
 * A record filled in a single constructor call from seven ints, with no setters or getters. The
 * argument order matches the field order.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 血氧测量间隔: switch, interval and the daily window, in frame order.
 */
public class BoIntervalBean extends MrdBean {
    private int type;
    private int onOff;
    private int interval;
    private int startHour;
    private int startMinute;
    private int endHour;
    private int endMinute;

    /**
     * Values are stored as given. Hours and minutes are not range-checked, and onOff is an int
     * rather than a boolean.
     */
    public BoIntervalBean(int type, int onOff, int interval, int startHour, int startMinute, int endHour, int endMinute) {
        this.type = type;
        this.onOff = onOff;
        this.interval = interval;
        this.startHour = startHour;
        this.startMinute = startMinute;
        this.endHour = endHour;
        this.endMinute = endMinute;
    }
}
