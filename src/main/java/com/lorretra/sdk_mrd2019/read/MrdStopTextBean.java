/*
 * Plain data holder, extending MrdBean, for a stopped measurement: its source, test type, stop
 * reasons, temperature test mode, temperature-difference result and error code. Each field has a
 * getter and setter that store and return values without checks.
 */
package com.lorretra.sdk_mrd2019.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 文件描述：停止测量结果</p>
 *
 */
public class MrdStopTextBean extends MrdBean {
    private boolean isDevice; //true 停止测试来自手环 ，false 停止测试来自app
    private int ss_type;          //测试类型，点单体测试类型枚举
    /**
     * Stays null until setStopEnum runs, and the getter returns the same array reference that was
     * set.
     */
    private MrdStopEnum[] stopEnum; //停止测试原因枚举
    private int tempTestMode; //0 其他方式测量 ，1 定时测量，2 单次测量

    /**
     * These defaults apply until a setter runs: false here, and 0 for measureMode and error.
     */
    private boolean measureValid = false; //体温测量有无指温差量是否有效，true 温差有效 false 温差无效
    private int measureMode = 0;  // 体温温差测量模式，1：足部模式掉1度  2：体表模式掉 2度 3：环境校准掉2度 4：远程4度 0：不合法 5：无远程模式下环境掉2度；6：无远程模式下足部掉1；

    private int error = 0; //错误码

    public boolean isDevice() {
        return isDevice;
    }

    public void setDevice(boolean device) {
        isDevice = device;
    }

    public int getSs_type() {
        return ss_type;
    }

    public void setSs_type(int ss_type) {
        this.ss_type = ss_type;
    }

    public MrdStopEnum[] getStopEnum() {
        return stopEnum;
    }

    public void setStopEnum(MrdStopEnum[] stopEnum) {
        this.stopEnum = stopEnum;
    }

    public int getTempTestMode() {
        return tempTestMode;
    }

    public void setTempTestMode(int tempTestMode) {
        this.tempTestMode = tempTestMode;
    }

    public boolean isMeasureValid() {
        return measureValid;
    }

    public void setMeasureValid(boolean valid) {
        this.measureValid = valid;
    }

    public int getMeasureMode() {
        return measureMode;
    }

    public void setMeasureMode(int measureMode) {
        this.measureMode = measureMode;
    }

    public int getError() {
        return error;
    }

    public void setError(int error) {
        this.error = error;
    }
}
