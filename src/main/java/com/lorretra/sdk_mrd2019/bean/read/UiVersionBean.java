/*
 * Holds a UI version string and an up flag; uiVersion is null and isUp is false until set.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

public class UiVersionBean extends MrdBean {

    private boolean isUp;

    public boolean isUp() {
        return isUp;
    }

    /**
     * Named setUp to pair with the boolean getter isUp.
     */
    public void setUp(boolean up) {
        isUp = up;
    }

    private String uiVersion;

    public String getUiVersion() {
        return uiVersion;
    }

    public void setUiVersion(String uiVersion) {
        this.uiVersion = uiVersion;
    }
}
