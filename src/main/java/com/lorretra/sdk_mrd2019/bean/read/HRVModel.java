/*
 * Holds one heart-rate-variability record as a plain data bean extending MrdBean. The
 * five-argument constructor fills the reading and its two date strings, and id and updateDate are
 * filled afterward through their setters. No method validates or converts anything: the date
 * strings are stored exactly as passed, and toString prints every field for logging.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

// 心率变异性
public class HRVModel extends MrdBean {
    /**
     * Defaults to 0 because neither constructor assigns it, so only setId changes it.
     */
    private int id;
    private String hrvDate;     //  yyyyMMdd HH:mm:ss
    private String hrvDay;      //  yyyy-MM-dd
    private int hrvLength;            //  连续包长度
    private int hrvNum;
    private int hrv;
    /**
     * Neither constructor sets it, so it reads 0 until setUpdateDate is called; stored as a long,
     * with no unit fixed by this class.
     */
    private long updateDate;

    public HRVModel() {
    }

    /**
     * Leaves id and updateDate at 0, and does not parse or check the two date strings against
     * their formats.
     */
    public HRVModel(String hrvDate, String hrvDay, int hrvLength, int hrvNum, int hrv) {
        this.hrvDate = hrvDate;
        this.hrvDay = hrvDay;
        this.hrvLength = hrvLength;
        this.hrvNum = hrvNum;
        this.hrv = hrv;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getHrvDate() {
        return hrvDate;
    }

    public void setHrvDate(String hrvDate) {
        this.hrvDate = hrvDate;
    }

    public String getHrvDay() {
        return hrvDay;
    }

    public void setHrvDay(String hrvDay) {
        this.hrvDay = hrvDay;
    }

    public int getHrvLength() {
        return hrvLength;
    }

    public void setHrvLength(int hrvLength) {
        this.hrvLength = hrvLength;
    }

    public int getHrvNum() {
        return hrvNum;
    }

    public void setHrvNum(int hrvNum) {
        this.hrvNum = hrvNum;
    }

    public int getHrv() {
        return hrv;
    }

    public void setHrv(int hrv) {
        this.hrv = hrv;
    }

    public long getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(long updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "HRVModel{" +
                "id=" + id +
                ", hrvDate='" + hrvDate + '\'' +
                ", hrvDay='" + hrvDay + '\'' +
                ", hrvLength=" + hrvLength +
                ", hrvNum=" + hrvNum +
                ", hrv=" + hrv +
                ", updateDate=" + updateDate +
                '}';
    }
}
