/*
 * Holds the do-not-disturb settings, unchanged after construction, with the window kept as text
 * rather than parsed times.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * Do-not-disturb: its switch and its window, times as "HH:mm".
 */
public class MrdNotDisturb extends MrdBean {
    private boolean onOff;
    private String startTime;
    private String endTime;

    /**
     * The times are stored as given, and nothing here checks their format or that start precedes
     * end.
     */
    public MrdNotDisturb(boolean onOff, String startTime, String endTime) {
        this.onOff = onOff;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
