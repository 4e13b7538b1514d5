/*
 * Wraps a list of MrdWeather days. getList hands back the live list, which starts empty.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

public class MrdWeathers extends MrdBean {
    private ArrayList<MrdWeather> list = new ArrayList<>();

    public ArrayList<MrdWeather> getList() {
        return list;
    }
}
