package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * PPG 数据: the samples of one packet, its number, the heart rate and the phone's time.
 */
public class PpgBean extends MrdBean {
    private long time;
    private int hr;
    private int number;
    private ArrayList<Integer> ppgList = new ArrayList<>();

    public void setTime(long time) {
        this.time = time;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPpgList(ArrayList<Integer> ppgList) {
        this.ppgList = ppgList;
    }
}
