/*
 * A mutable holder for one drink-reminder setting, read and written through paired getters and
 * setters. It adds no checks, so any interval and any time string are stored as given.
 */
package com.lorretra.sdk_mrd2019.bean.common;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * Drink reminder: the drink and ignore switches, the interval, the ignore window and the drink
 * window, times as "HH:mm".
 */
public class DrinkReminderBean extends MrdBean {
    /**
     * Both switches start as false and the four time strings as null until they are set.
     */
    private boolean bootDrink;
    private boolean bootIgnore;
    /**
     * The setter stores any int, including 0 or a negative value.
     */
    private int interval;
    /**
     * Each window's start and end are separate strings. Nothing here checks that the start
     * precedes the end, or how a window crossing midnight is read.
     */
    private String startIngoreTime;
    private String endIngoreTime;
    private String startDrinkTime;
    private String endDrinkTime;

    public boolean isBootDrink() {
        return bootDrink;
    }

    public void setBootDrink(boolean bootDrink) {
        this.bootDrink = bootDrink;
    }

    public boolean isBootIgnore() {
        return bootIgnore;
    }

    public void setBootIgnore(boolean bootIgnore) {
        this.bootIgnore = bootIgnore;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public String getStartIngoreTime() {
        return startIngoreTime;
    }

    public void setStartIngoreTime(String startIngoreTime) {
        this.startIngoreTime = startIngoreTime;
    }

    public String getEndIngoreTime() {
        return endIngoreTime;
    }

    public void setEndIngoreTime(String endIngoreTime) {
        this.endIngoreTime = endIngoreTime;
    }

    public String getStartDrinkTime() {
        return startDrinkTime;
    }

    public void setStartDrinkTime(String startDrinkTime) {
        this.startDrinkTime = startDrinkTime;
    }

    public String getEndDrinkTime() {
        return endDrinkTime;
    }

    public void setEndDrinkTime(String endDrinkTime) {
        this.endDrinkTime = endDrinkTime;
    }
}
