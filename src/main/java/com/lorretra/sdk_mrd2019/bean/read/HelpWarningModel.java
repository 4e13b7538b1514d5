/*
 * Carries one help-warning setting, a type and an on/off flag, built from raw integers.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class HelpWarningModel extends MrdBean {
    private int ty;     //0:长按三秒,1:长按五秒 依次递增
    private boolean onOff;

    public HelpWarningModel() {
    }

    // onOff: 1 为开启
    public HelpWarningModel(int ty, int onOff) {
        this.ty = ty;
        // Only exactly 1 means on; 0, 2 or -1 all give false.
        this.onOff = onOff == 1;
    }


    @Override
    public String toString() {
        return "BoIntervalModel{" +
                "ty=" + ty +
                ", onOff=" + onOff +
                '}';
    }
}
