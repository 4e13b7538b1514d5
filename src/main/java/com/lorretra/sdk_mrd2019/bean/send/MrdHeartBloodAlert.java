/*
 * Holds the heart-rate and blood-pressure alert settings, fixed at construction and readable only
 * through getters, since the class has no setters.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * Heart-rate and blood-pressure alerts: the two switches, then the two limits.
 */
public class MrdHeartBloodAlert extends MrdBean {
    private boolean hr_onOff;
    private boolean bp_onOff;
    private int hr_value;
    private int bp_value;

    /**
     * The two limits are both ints, so passing bp_value where hr_value belongs compiles silently.
     */
    public MrdHeartBloodAlert(boolean hr_onOff, boolean bp_onOff, int hr_value, int bp_value) {
        this.hr_onOff = hr_onOff;
        this.bp_onOff = bp_onOff;
        this.hr_value = hr_value;
        this.bp_value = bp_value;
    }

    public boolean isHr_onOff() {
        return hr_onOff;
    }

    public boolean isBp_onOff() {
        return bp_onOff;
    }

    public int getHr_value() {
        return hr_value;
    }

    public int getBp_value() {
        return bp_value;
    }
}
