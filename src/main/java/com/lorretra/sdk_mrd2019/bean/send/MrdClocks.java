/*
 * Wraps a list of MrdClock alarms. getList returns the live list, so callers add alarms to it
 * directly.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

public class MrdClocks extends MrdBean {
    private ArrayList<MrdClock> list = new ArrayList<>();

    public ArrayList<MrdClock> getList() {
        return list;
    }
}
