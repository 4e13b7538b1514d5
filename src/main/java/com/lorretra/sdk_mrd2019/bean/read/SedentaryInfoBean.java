/*
 * Holds a sedentary-reminder configuration: an on/off switch, a start and end time, a second start
 * and end time suffixed Disturb, an interval and a step threshold. Each time is split into
 * separate hour and minute ints. Every field is public and also has a plain getter and setter, so
 * callers may write fields directly. Neither path checks ranges, so an hour of 25 or a start after
 * the end is kept as given.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class SedentaryInfoBean extends MrdBean {

    /**
     * A new bean is off, with both time windows at 00:00 to 00:00 and interval and threshold at 0.
     */
    public boolean turn;        //   开关
    public int startHour=0;        //   开始时
    public int startMinute=0;      //   开始分
    public int endHour=0;          //   结束时
    public int endMinute=0;        //   结束分

    /**
     * The Disturb fields are independent of the fields above, so setting one group never changes
     * the other.
     */
    public int startHourDisturb=0;  //   开始时
    public int startMinuteDisturb=0;//   开始分
    public int endHourDisturb=0;    //   结束时
    public int endMinuteDisturb=0;  //   结束分

    /**
     * No unit is fixed here; the value is stored as given.
     */
    public int interval=0;          //   间隔
    public int stepThresholdv=0;    //   阈值

    public boolean isTurn() {
        return turn;
    }

    public void setTurn(boolean turn) {
        this.turn = turn;
    }

    public int getStartHour() {
        return startHour;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public int getStartMinute() {
        return startMinute;
    }

    public void setStartMinute(int startMinute) {
        this.startMinute = startMinute;
    }

    public int getEndHour() {
        return endHour;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public int getEndMinute() {
        return endMinute;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    public int getStartHourDisturb() {
        return startHourDisturb;
    }

    public void setStartHourDisturb(int startHourDisturb) {
        this.startHourDisturb = startHourDisturb;
    }

    public int getStartMinuteDisturb() {
        return startMinuteDisturb;
    }

    public void setStartMinuteDisturb(int startMinuteDisturb) {
        this.startMinuteDisturb = startMinuteDisturb;
    }

    public int getEndHourDisturb() {
        return endHourDisturb;
    }

    public void setEndHourDisturb(int endHourDisturb) {
        this.endHourDisturb = endHourDisturb;
    }

    public int getEndMinuteDisturb() {
        return endMinuteDisturb;
    }

    public void setEndMinuteDisturb(int endMinuteDisturb) {
        this.endMinuteDisturb = endMinuteDisturb;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getStepThresholdv() {
        return stepThresholdv;
    }

    public void setStepThresholdv(int stepThresholdv) {
        this.stepThresholdv = stepThresholdv;
    }
}
