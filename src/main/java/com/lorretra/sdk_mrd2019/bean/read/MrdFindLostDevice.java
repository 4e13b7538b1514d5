/*
 * Groups the state flags and the timeout for the lost-device and find-phone feature in one mutable
 * bean, with a getter and setter for each field. There is no constructor, so every flag starts
 * false and timeout starts at 0 until a setter runs.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 防丢查找手机
 */
public class MrdFindLostDevice extends MrdBean {

    private boolean isQueryLostApp;
    private boolean isSuccess;

    /**
     * Stored as given; this class fixes no unit and does no range check.
     */
    private int timeout;
    private boolean onOff;

    private boolean isFindDevice;//查找设备
    private boolean isFindApp;//查找APP
    private boolean isLostApp;//APP离线
    /**
     * Boolean getters use the is prefix and their setters drop it, so isSuccess pairs with
     * setSuccess, following JavaBean naming for boolean properties.
     */
    public boolean isQueryLostApp() {
        return isQueryLostApp;
    }

    public void setQueryLostApp(boolean queryLostApp) {
        isQueryLostApp = queryLostApp;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public boolean isFindDevice() {
        return isFindDevice;
    }

    public void setFindDevice(boolean findDevice) {
        isFindDevice = findDevice;
    }

    public boolean isFindApp() {
        return isFindApp;
    }

    public void setFindApp(boolean findApp) {
        isFindApp = findApp;
    }

    public boolean isLostApp() {
        return isLostApp;
    }

    public void setLostApp(boolean lostApp) {
        isLostApp = lostApp;
    }
}
