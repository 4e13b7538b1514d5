/*
 * Holds a single result string, set only through setResult and null until then.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * HID 结果.
 */
public class HidBean extends MrdBean {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
