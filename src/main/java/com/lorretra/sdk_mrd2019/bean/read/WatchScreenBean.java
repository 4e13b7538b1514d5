/*
 * Holds the watch screen's width, height, platform code, shape code and screen library version.
 * Each is set separately and stored as given.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 表盘屏幕信息: size, platform, shape and screen library version.
 */
public class WatchScreenBean extends MrdBean {
    private int width;
    private int height;
    private int platform;
    private int shape;
    /**
     * lib is the only float field, so a version such as 1.5 keeps its fraction.
     */
    private float lib;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setLib(float lib) {
        this.lib = lib;
    }
}
