package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * RRI replies: count, summary and detail each fill their own fields; the rest stay 0. datas
 * holds numbers, so it goes to JSON through beanToNumberString.
 */
public class RRIBean extends MrdBean {
    private int status;
    private int count;
    private int matchNum;
    private long start;
    private int length;
    private int index;
    private int dataLength;
    private ArrayList<Integer> datas = new ArrayList<>();

    public RRIBean(int status, int count) {
        this.status = status;
        this.count = count;
    }

    public RRIBean(int status, int matchNum, long start, int length) {
        this.status = status;
        this.matchNum = matchNum;
        this.start = start;
        this.length = length;
    }

    public RRIBean(int status, int length, int index, int dataLength, List<Integer> datas) {
        this.status = status;
        this.length = length;
        this.index = index;
        this.dataLength = dataLength;
        this.datas = new ArrayList<>(datas);
    }
}
