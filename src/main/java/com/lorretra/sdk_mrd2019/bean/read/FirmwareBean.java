package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 固件版本 "a.b.c" and type, "" when the watch sends none.
 */
public class FirmwareBean extends MrdBean {
    private String firmwareVersion;
    private String firmwareType;

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setFirmwareType(String firmwareType) {
        this.firmwareType = firmwareType;
    }
}
