/*
 * An alarm entry of id, hour and minute, each set separately. No range check keeps the hour or
 * minute in bounds.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 事件闹钟.
 */
public class EventClockBean extends MrdBean {
    private int id;
    private int hour;
    private int minute;

    public void setId(int id) {
        this.id = id;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }
}
