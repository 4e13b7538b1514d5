/*
 * Holds a batch of real-time PPG samples and the sampling rate they were taken at.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 实时运动PPG
 */
public class MrdRealSportPPGBean extends MrdBean {
    public int samplingRate;
    /**
     * Starts as an empty list, so getPpgList returns a list rather than null until setPpgList
     * replaces it; the getter hands out this same list, not a copy.
     */
    public ArrayList<Integer> ppgList = new ArrayList<>();

    public ArrayList<Integer> getPpgList() {
        return ppgList;
    }

    public void setPpgList(ArrayList<Integer> ppgList) {
        this.ppgList = ppgList;
    }

    public int getSamplingRate() {
        return samplingRate;
    }

    public void setSamplingRate(int samplingRate) {
        this.samplingRate = samplingRate;
    }
}
