/*
 * Holds four int parameters in two MIN and MAX pairs, set one by one and starting at 0. No setter
 * checks that a minimum stays at or below its maximum.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 算法参数3.
 */
public class AlgorithmParametersBean3 extends MrdBean {
    private int MIN_STILL_AC;
    private int MAX_STILL_AC;
    private int MIN_STILL_SD;
    private int MAX_STILL_SD;

    public void setMIN_STILL_AC(int MIN_STILL_AC) {
        this.MIN_STILL_AC = MIN_STILL_AC;
    }

    public void setMAX_STILL_AC(int MAX_STILL_AC) {
        this.MAX_STILL_AC = MAX_STILL_AC;
    }

    public void setMIN_STILL_SD(int MIN_STILL_SD) {
        this.MIN_STILL_SD = MIN_STILL_SD;
    }

    public void setMAX_STILL_SD(int MAX_STILL_SD) {
        this.MAX_STILL_SD = MAX_STILL_SD;
    }
}
