/*
 * Keeps the stress history as an integer list, empty at first. setPressureList stores the caller's
 * list itself, so later changes to that list show here.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 压力历史: one value per record.
 */
public class PressureHistoryBean extends MrdBean {
    private ArrayList<Integer> pressureList = new ArrayList<>();

    public void setPressureList(ArrayList<Integer> pressureList) {
        this.pressureList = pressureList;
    }
}
