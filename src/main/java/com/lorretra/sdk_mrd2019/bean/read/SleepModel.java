package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 睡眠. The four durations are named as MrdReadParse.statsSleep, the parser MrdRead dispatches,
 * passes them (deep, light, awake, other); type and status as MrdReadParse.sleep names them.
 * MrdReadParse.sleep, which MrdRead never calls, passes number, total, deep and light in those
 * four places.
 */
public class SleepModel extends MrdBean {
    private String sleepDay;    //  yyyy-MM-dd
    private int sleepDeep;
    private int sleepType;
    private String startTime;   //  yyyy-MM-dd HH:mm
    private String endTime;     //  yyyy-MM-dd HH:mm
    private int sleepStatus;
    private int sleepLight;
    private int sleepAwake;
    private int sleepOther;

    public SleepModel(String sleepDay, int sleepDeep, int sleepType, String startTime, String endTime,
                      int sleepStatus, int sleepLight, int sleepAwake, int sleepOther) {
        this.sleepDay = sleepDay;
        this.sleepDeep = sleepDeep;
        this.sleepType = sleepType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.sleepStatus = sleepStatus;
        this.sleepLight = sleepLight;
        this.sleepAwake = sleepAwake;
        this.sleepOther = sleepOther;
    }
}
