/*
 * Holds eight int parameters in MIN and MAX pairs, each with only a setter and a default of 0.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 算法参数2.
 */
public class AlgorithmParametersBean2 extends MrdBean {
    /**
     * No setter compares a MIN with its MAX, so a reply with MIN_AC above MAX_AC is stored
     * unchanged.
     */
    private int MIN_AC;
    private int MAX_AC;
    private int MIN_WALK_SD;
    private int MAX_WALK_SD;
    private int MIN_FF_AC;
    private int MAX_FF_AC;
    private int MIN_MOTION_AC;
    private int MAX_MOTION_AC;

    public void setMIN_AC(int MIN_AC) {
        this.MIN_AC = MIN_AC;
    }

    public void setMAX_AC(int MAX_AC) {
        this.MAX_AC = MAX_AC;
    }

    public void setMIN_WALK_SD(int MIN_WALK_SD) {
        this.MIN_WALK_SD = MIN_WALK_SD;
    }

    public void setMAX_WALK_SD(int MAX_WALK_SD) {
        this.MAX_WALK_SD = MAX_WALK_SD;
    }

    public void setMIN_FF_AC(int MIN_FF_AC) {
        this.MIN_FF_AC = MIN_FF_AC;
    }

    public void setMAX_FF_AC(int MAX_FF_AC) {
        this.MAX_FF_AC = MAX_FF_AC;
    }

    public void setMIN_MOTION_AC(int MIN_MOTION_AC) {
        this.MIN_MOTION_AC = MIN_MOTION_AC;
    }

    public void setMAX_MOTION_AC(int MAX_MOTION_AC) {
        this.MAX_MOTION_AC = MAX_MOTION_AC;
    }
}
