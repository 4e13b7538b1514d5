/*
 * Holds one hrv reading together with an index, a dataNum value and its date and time, split into
 * separate int fields. Each setter returns this, so a record can be filled in one chained call,
 * for example new HrvHistoryBean().setIndex(0).setHrv(50). No value is range-checked, so month,
 * day and the time fields keep whatever the caller passes.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * HRV历史对象
 */
public class HrvHistoryBean extends MrdBean {

    /**
     * Every field starts at 0, and nothing marks a field as unset, so a 0 read back can't be told
     * apart from a value that was never filled in.
     */
    private int dataNum;
    private int index;
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int hrv;

    public int getDataNum() {
        return dataNum;
    }

    public HrvHistoryBean setDataNum(int dataNum) {
        this.dataNum = dataNum;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public HrvHistoryBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getYear() {
        return year;
    }

    public HrvHistoryBean setYear(int year) {
        this.year = year;
        return this;
    }

    public int getMonth() {
        return month;
    }

    public HrvHistoryBean setMonth(int month) {
        this.month = month;
        return this;
    }

    public int getDay() {
        return day;
    }

    public HrvHistoryBean setDay(int day) {
        this.day = day;
        return this;
    }

    public int getHour() {
        return hour;
    }

    public HrvHistoryBean setHour(int hour) {
        this.hour = hour;
        return this;
    }

    public int getMinute() {
        return minute;
    }

    public HrvHistoryBean setMinute(int minute) {
        this.minute = minute;
        return this;
    }

    public int getSecond() {
        return second;
    }

    public HrvHistoryBean setSecond(int second) {
        this.second = second;
        return this;
    }

    public int getHrv() {
        return hrv;
    }

    public HrvHistoryBean setHrv(int hrv) {
        this.hrv = hrv;
        return this;
    }

}
