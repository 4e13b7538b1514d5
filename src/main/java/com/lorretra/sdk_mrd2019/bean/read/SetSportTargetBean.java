/*
 * Carries one success flag, which stays false until setSuccess changes it.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 设置运动目标结果.
 */
public class SetSportTargetBean extends MrdBean {
    private boolean success;

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
