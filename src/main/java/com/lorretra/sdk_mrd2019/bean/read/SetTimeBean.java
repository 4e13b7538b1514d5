package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 设置时间 reply: bytes 1-7 decoded from BCD. The first six follow the time that setTime sends
 * (year of the century to second), and the seventh is the week day.
 */
public class SetTimeBean extends MrdBean {
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int week;

    public SetTimeBean(int year, int month, int day, int hour, int minute, int second, int week) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
        this.second = second;
        this.week = week;
    }
}
