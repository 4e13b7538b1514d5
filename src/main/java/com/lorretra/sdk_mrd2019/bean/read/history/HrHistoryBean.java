/*
 * Holds the heart-rate history as an integer list that starts empty. The setter replaces the whole
 * list, so passing null leaves it null.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 心率历史: one heart rate per record.
 */
public class HrHistoryBean extends MrdBean {
    private ArrayList<Integer> hrList = new ArrayList<>();

    public void setHrList(ArrayList<Integer> hrList) {
        this.hrList = hrList;
    }
}
