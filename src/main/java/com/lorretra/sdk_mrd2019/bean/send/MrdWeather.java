/*
 * Holds one day's weather as four ints fixed by the constructor: a type code and three
 * temperatures.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * One day's weather: its type, high, low and current temperature.
 */
public class MrdWeather extends MrdBean {
    private int type;
    private int high;
    private int low;
    private int current;

    /**
     * High, low and current are not checked against each other, so a low above the high passes
     * unchanged.
     */
    public MrdWeather(int type, int high, int low, int current) {
        this.type = type;
        this.high = high;
        this.low = low;
        this.current = current;
    }

    public int getType() {
        return type;
    }

    public int getHigh() {
        return high;
    }

    public int getLow() {
        return low;
    }

    public int getCurrent() {
        return current;
    }
}
