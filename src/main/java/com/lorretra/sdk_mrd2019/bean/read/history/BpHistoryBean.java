/*
 * Holds a list of BpItem records, each a pair of int values hp and lp with plain getters and
 * setters. The list starts empty, so items can be added without a null check.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

public class BpHistoryBean extends MrdBean {
    public ArrayList<BpItem> bpList = new ArrayList<>();

    public ArrayList<BpItem> getBpList() {
        return bpList;
    }

    /**
     * Replaces the list reference without copying it; passing null makes getBpList return null.
     */
    public void setBpList(ArrayList<BpItem> bpList) {
        this.bpList = bpList;
    }

    public static class BpItem extends MrdBean{
        public int hp;
        public int lp;

        public int getHp() {
            return hp;
        }

        public void setHp(int hp) {
            this.hp = hp;
        }

        public int getLp() {
            return lp;
        }

        public void setLp(int lp) {
            this.lp = lp;
        }
    }

}
