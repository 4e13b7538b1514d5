/*
 * Carries a single vitals-override int, stored exactly as passed to its setter with no range
 * check.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * Vitals override parameter.
 */
public class VitalsOverrideParam extends MrdBean {
    private int vitalsOverride;

    public void setVitalsOverride(int vitalsOverride) {
        this.vitalsOverride = vitalsOverride;
    }
}
