/*
 * Keeps the metabolic-equivalent history as an integer list, empty at first. setMettList swaps in
 * the caller's list itself rather than copying its entries.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 梅脱历史: one value per record.
 */
public class MettHistoryBean extends MrdBean {
    private ArrayList<Integer> mettList = new ArrayList<>();

    public void setMettList(ArrayList<Integer> mettList) {
        this.mettList = mettList;
    }
}
