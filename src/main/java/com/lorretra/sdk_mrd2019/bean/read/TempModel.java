/*
 * Holds one body-temperature record: the reading, two date strings, a length and a number, plus an
 * id filled in later. The only constructor needs all five record values, so a TempModel cannot be
 * created empty, and id stays 0 until setId.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

// 体温
public class TempModel extends MrdBean {
    private int id;
    private String tempDate;     //  yyyyMMdd HH:mm:ss
    /**
     * The field and its accessors are spelled temptDay, and any code using them must keep that
     * spelling.
     */
    private String temptDay;      //  yyyy-MM-dd
    private int tempLength;            //  连续包长度
    private int tempNum;
    /**
     * Stored as the float passed in; no unit conversion happens here.
     */
    private float userTemp;                  //  体温

    public TempModel(String tempDate, String temptDay, int tempLength, int tempNum, float userTemp) {
        this.tempDate = tempDate;
        this.temptDay = temptDay;
        this.tempLength = tempLength;
        this.tempNum = tempNum;
        this.userTemp = userTemp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTempDate() {
        return tempDate;
    }

    public void setTempDate(String tempDate) {
        this.tempDate = tempDate;
    }

    public String getTemptDay() {
        return temptDay;
    }

    public void setTemptDay(String temptDay) {
        this.temptDay = temptDay;
    }

    public int getTempLength() {
        return tempLength;
    }

    public void setTempLength(int tempLength) {
        this.tempLength = tempLength;
    }

    public int getTempNum() {
        return tempNum;
    }

    public void setTempNum(int tempNum) {
        this.tempNum = tempNum;
    }

    public float getUserTemp() {
        return userTemp;
    }

    public void setUserTemp(float userTemp) {
        this.userTemp = userTemp;
    }
}
