package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 血氧历史: one rate per record, such as 98.5.
 */
public class BoHistoryBean extends MrdBean {
    private ArrayList<Float> boList = new ArrayList<>();

    public void setBoList(ArrayList<Float> boList) {
        this.boList = boList;
    }
}
