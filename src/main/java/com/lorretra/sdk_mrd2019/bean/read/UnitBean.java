/*
 * Holds the distance and temperature unit codes as plain ints. Each is set separately, and no
 * value is range-checked here.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 单位: distance unit and temperature unit.
 */
public class UnitBean extends MrdBean {
    private int unit;
    private int tempUnit;

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setTempUnit(int tempUnit) {
        this.tempUnit = tempUnit;
    }
}
