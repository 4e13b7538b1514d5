package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 测试模式运动. The spelling soprtType is the one the parser calls.
 */
public class InstantSportBean extends MrdBean {
    private int soprtType;
    private int step;

    public void setSoprtType(int soprtType) {
        this.soprtType = soprtType;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
