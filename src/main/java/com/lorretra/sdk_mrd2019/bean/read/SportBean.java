/*
 * One record held in settable fields with no getters. Every field starts at 0 or null.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.Date;

/**
 * 计步/运动: steps, mileage and calories of one record, with its date and its place in the
 * history.
 */
public class SportBean extends MrdBean {
    private int stepNum;
    private int stepMileage;
    private int stepCalorie;
    /**
     * hisLength and hisCount have separate setters, and nothing checks one against the other.
     */
    private int hisLength;
    private int hisCount;
    /**
     * The date is held twice, as a Date and as a long. The setters are independent, so nothing
     * keeps stepDateLong equal to stepDate's time.
     */
    private Date stepDate;
    private long stepDateLong;
    /**
     * A third date field, stored as text. Like the other two, it is set on its own.
     */
    private String stepDay;     //  yyyy-MM-dd
    private int stepTime;
    private int stepType;
    private int sportMode;

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }

    public void setStepMileage(int stepMileage) {
        this.stepMileage = stepMileage;
    }

    public void setStepCalorie(int stepCalorie) {
        this.stepCalorie = stepCalorie;
    }

    public void setHisLength(int hisLength) {
        this.hisLength = hisLength;
    }

    public void setHisCount(int hisCount) {
        this.hisCount = hisCount;
    }

    public void setStepDate(Date stepDate) {
        this.stepDate = stepDate;
    }

    public void setStepDateLong(long stepDateLong) {
        this.stepDateLong = stepDateLong;
    }

    public void setStepDay(String stepDay) {
        this.stepDay = stepDay;
    }

    public void setStepTime(int stepTime) {
        this.stepTime = stepTime;
    }

    public void setStepType(int stepType) {
        this.stepType = stepType;
    }

    public void setSportMode(int sportMode) {
        this.sportMode = sportMode;
    }
}
