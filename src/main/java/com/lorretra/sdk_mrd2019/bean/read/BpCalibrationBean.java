package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 血压校准: high and low pressure, and whether calibration is on.
 */
public class BpCalibrationBean extends MrdBean {
    private int hp;
    private int lp;
    private boolean enable;

    public void setHp(int hp) {
        this.hp = hp;
    }

    public void setLp(int lp) {
        this.lp = lp;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
