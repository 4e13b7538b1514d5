/*
 * Holds one flag and two int indexes, settable only and starting at false and 0.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 表盘序号.
 */
public class DialIndexBean extends MrdBean {
    private boolean hasEnableInstalledDial;
    /**
     * The two indexes are independent; nothing ties the current index to the installed one.
     */
    private int currentDialIndex;
    private int installedDialIndex;

    public void setHasEnableInstalledDial(boolean hasEnableInstalledDial) {
        this.hasEnableInstalledDial = hasEnableInstalledDial;
    }

    public void setCurrentDialIndex(int currentDialIndex) {
        this.currentDialIndex = currentDialIndex;
    }

    public void setInstalledDialIndex(int installedDialIndex) {
        this.installedDialIndex = installedDialIndex;
    }
}
