/*
 * Describes a reminder clock in one of two forms, chosen by the constructor: a repeating clock
 * given by hour, minute and repeat days, or a one-time clock given by a timestamp. isRepeat
 * records which constructor ran. The fields of the other form keep their defaults: 0 for hour,
 * minute and oneClockDate, and null for dayRepeatFlags.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class MrdEventClock extends MrdBean{
    private int hour, minute;
    private final boolean isRepeat;
    private final boolean enable;//提醒开关
    private DayRepeatFlag[] dayRepeatFlags;//重复时间
    private String text;//事件内容
    private long oneClockDate;//一次性闹钟，时间戳

    /**
     * 常规闹钟|重复闹钟
     *
     */
    public MrdEventClock(boolean on, int hour, int minute, String text, DayRepeatFlag[] dayRepeatFlags) {
        this.isRepeat = true;
        this.enable = on;
        this.hour = hour;
        this.minute = minute;
        this.text = text;
        this.dayRepeatFlags = dayRepeatFlags;
    }
    /**
     * 常规闹钟|一次性闹钟
     *
     */
    public MrdEventClock(boolean on, long oneClockDate, String text) {
        this.isRepeat = false;
        this.enable = on;
        this.oneClockDate = oneClockDate;
        this.text = text;
    }


    public boolean isRepeat() {
        return isRepeat;
    }

    public boolean isEnable() {
        return enable;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    /**
     * Returns the array the caller passed in, not a copy, so later changes to it show through
     * here.
     */
    public DayRepeatFlag[] getDayRepeatFlags() {
        return dayRepeatFlags;
    }

    public String getText() {
        return text;
    }

    public long getOneClockDate() {
        return oneClockDate;
    }

}
