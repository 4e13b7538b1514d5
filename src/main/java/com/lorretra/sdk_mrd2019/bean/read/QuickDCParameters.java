/*
 * Holds two DC threshold values as ints, both 0 until set and never range-checked. Each setter
 * returns this, so both can be filled in one chained expression, as in new
 * QuickDCParameters().setDCMinimumThreshold(a).setDCMinimumIntervalThreshold(b).
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class QuickDCParameters extends MrdBean {
    private int DCMinimumThreshold;
    private int DCMinimumIntervalThreshold;


    public int getDCMinimumThreshold() {
        return DCMinimumThreshold;
    }

    public QuickDCParameters setDCMinimumThreshold(int DCMinimumThreshold) {
        this.DCMinimumThreshold = DCMinimumThreshold;
        return this;
    }

    public int getDCMinimumIntervalThreshold() {
        return DCMinimumIntervalThreshold;
    }

    public QuickDCParameters setDCMinimumIntervalThreshold(int DCMinimumIntervalThreshold) {
        this.DCMinimumIntervalThreshold = DCMinimumIntervalThreshold;
        return this;
    }
}
