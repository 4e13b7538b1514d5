/*
 * One record, filled either by the seven-argument constructor or by setters after the empty
 * constructor.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 血压: high and low pressure and heart rate, with the record's date and its place in the
 * history.
 */
public class BpModel extends MrdBean {
    private String bpDate;     //  yyyyMMdd HH:mm:ss
    private String bpDay;      //  yyyy-MM-dd
    private int bpLength;      //  连续包长度
    /**
     * bpNum has no setter, so only the full constructor sets it; otherwise it stays 0.
     */
    private int bpNum;
    private int bpHp;
    private int bpLp;
    private int bpHr;

    public BpModel() {
    }

    /**
     * The argument order differs from BoModel's: length comes before num here. Swapping them still
     * compiles but stores each value in the other's field.
     */
    public BpModel(String bpDate, String bpDay, int bpLength, int bpNum, int bpHp, int bpLp, int bpHr) {
        this.bpDate = bpDate;
        this.bpDay = bpDay;
        this.bpLength = bpLength;
        this.bpNum = bpNum;
        this.bpHp = bpHp;
        this.bpLp = bpLp;
        this.bpHr = bpHr;
    }

    public void setBpDate(String bpDate) {
        this.bpDate = bpDate;
    }

    public void setBpDay(String bpDay) {
        this.bpDay = bpDay;
    }

    public void setBpLength(int bpLength) {
        this.bpLength = bpLength;
    }

    public void setBpHp(int bpHp) {
        this.bpHp = bpHp;
    }

    public void setBpLp(int bpLp) {
        this.bpLp = bpLp;
    }

    public void setBpHr(int bpHr) {
        this.bpHr = bpHr;
    }
}
