/*
 * Holds the sedentary-reminder settings, set once in the constructor and exposed through getters.
 * All four window times are kept as unparsed strings.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * Sedentary reminder: its switch, the nap-break switch, the active window, the nap window (times
 * as "HH:mm") and the interval in minutes.
 */
public class MrdSedentary extends MrdBean {
    private boolean sedentaryOnOff;
    private boolean sedentaryNap;
    private String startTime;
    private String endTime;
    private String napStartTime;
    private String napEndTime;
    /**
     * space has no lower bound here, so zero or a negative interval passes through unchanged.
     */
    private int space;

    /**
     * The four times follow the two switches in the order active start, active end, nap start, nap
     * end. All four are Strings, so mixing them up still compiles.
     */
    public MrdSedentary(boolean sedentaryOnOff, boolean sedentaryNap, String startTime, String endTime,
                        String napStartTime, String napEndTime, int space) {
        this.sedentaryOnOff = sedentaryOnOff;
        this.sedentaryNap = sedentaryNap;
        this.startTime = startTime;
        this.endTime = endTime;
        this.napStartTime = napStartTime;
        this.napEndTime = napEndTime;
        this.space = space;
    }

    public boolean isSedentaryOnOff() {
        return sedentaryOnOff;
    }

    public boolean isSedentaryNap() {
        return sedentaryNap;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getNapStartTime() {
        return napStartTime;
    }

    public String getNapEndTime() {
        return napEndTime;
    }

    public int getSpace() {
        return space;
    }
}
