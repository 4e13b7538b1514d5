/*
 * Stores six int parameters and the inquire flag. Each field has only a setter, starts at 0 or
 * false, and accepts any int without a range check.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 算法参数1; inquire marks a query reply.
 */
public class AlgorithmParametersBean extends MrdBean {
    private boolean inquire;
    /**
     * Field and setter names keep the upper-case underscore form, so setFF_DURATION is the exact
     * name a caller must use.
     */
    private int FF_DURATION;
    private int INACTIVITY_TOL;
    private int FALL_MIN_MAGNITUDE;
    private int STATE_INACTIVITY_TIMEOUT;
    private int FALL_MIN_INACTIVITY;
    private int FF_THS;

    public void setInquire(boolean inquire) {
        this.inquire = inquire;
    }

    public void setFF_DURATION(int FF_DURATION) {
        this.FF_DURATION = FF_DURATION;
    }

    public void setINACTIVITY_TOL(int INACTIVITY_TOL) {
        this.INACTIVITY_TOL = INACTIVITY_TOL;
    }

    public void setFALL_MIN_MAGNITUDE(int FALL_MIN_MAGNITUDE) {
        this.FALL_MIN_MAGNITUDE = FALL_MIN_MAGNITUDE;
    }

    public void setSTATE_INACTIVITY_TIMEOUT(int STATE_INACTIVITY_TIMEOUT) {
        this.STATE_INACTIVITY_TIMEOUT = STATE_INACTIVITY_TIMEOUT;
    }

    public void setFALL_MIN_INACTIVITY(int FALL_MIN_INACTIVITY) {
        this.FALL_MIN_INACTIVITY = FALL_MIN_INACTIVITY;
    }

    public void setFF_THS(int FF_THS) {
        this.FF_THS = FF_THS;
    }
}
