/*
 * Records a phone screen status and an app-usage value as ints, and is marked deprecated. Setters
 * return this so values can be chained, as in new PhoneState().setScreenStatus(1).setUsingApp(0).
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 手机屏幕状态
 */
@Deprecated
public class PhoneState extends MrdBean {
    private int screenStatus;
    private int usingApp;

    public PhoneState() {
    }

    /**
     * usingApp stays 0 with this constructor.
     */
    public PhoneState(int screenStatus) {
        this.screenStatus = screenStatus;
    }

    public PhoneState(int screenStatus, int usingApp) {
        this.screenStatus = screenStatus;
        this.usingApp = usingApp;
    }

    public int getScreenStatus() {
        return screenStatus;
    }

    public PhoneState setScreenStatus(int screenStatus) {
        this.screenStatus = screenStatus;
        return this;
    }

    public int getUsingApp() {
        return usingApp;
    }

    public PhoneState setUsingApp(int usingApp) {
        this.usingApp = usingApp;
        return this;
    }
}
