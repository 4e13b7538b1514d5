/*
 * Keeps the temperature history as a float list, so a fractional reading such as 36.5 survives.
 * The setter swaps in the caller's list.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 体温历史: one temperature per record, in degrees.
 */
public class TempHistoryBean extends MrdBean {
    private ArrayList<Float> tempList = new ArrayList<>();

    public void setTempList(ArrayList<Float> tempList) {
        this.tempList = tempList;
    }
}
