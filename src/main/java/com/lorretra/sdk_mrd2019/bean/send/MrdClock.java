package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * One alarm: hour, minute and switch for setClock, or index, repeat days, hour and minute for
 * setClockCycle.
 */
public class MrdClock extends MrdBean {
    private int id;
    private int cycle;
    private int clockHour;
    private int clockMin;
    private boolean onOff;

    public MrdClock(int clockHour, int clockMin, boolean onOff) {
        this.clockHour = clockHour;
        this.clockMin = clockMin;
        this.onOff = onOff;
    }

    /**
     * A repeating alarm: its index, its DayRepeatFlag mask, hour and minute.
     */
    public MrdClock(int id, int cycle, int clockHour, int clockMin) {
        this.id = id;
        this.cycle = cycle;
        this.clockHour = clockHour;
        this.clockMin = clockMin;
    }

    public int getId() {
        return id;
    }

    public int getCycle() {
        return cycle;
    }

    public int getClockHour() {
        return clockHour;
    }

    public int getClockMin() {
        return clockMin;
    }

    public boolean getOnOff() {
        return onOff;
    }

    /**
     * "hour:minute", as setClock splits it: 7 and 30 give "7:30".
     */
    public String getTime() {
        return clockHour + ":" + clockMin;
    }
}
