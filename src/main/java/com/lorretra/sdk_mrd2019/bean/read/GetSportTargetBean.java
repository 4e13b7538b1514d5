/*
 * Three int targets, each with a setter and starting at 0. No units or limits are applied here.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 查询运动目标: the three targets.
 */
public class GetSportTargetBean extends MrdBean {
    private int mainTarget;
    private int singleTarget;
    private int targetMileage;

    public void setMainTarget(int mainTarget) {
        this.mainTarget = mainTarget;
    }

    public void setSingleTarget(int singleTarget) {
        this.singleTarget = singleTarget;
    }

    public void setTargetMileage(int targetMileage) {
        this.targetMileage = targetMileage;
    }
}
