/*
 * Holds a pregnancy flag, a date split into year, month and day, and two day counts, each set by
 * its own setter.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 女性生理和孕期信息.
 */
public class FemalePhysiologyInfoBean extends MrdBean {
    private boolean pregnancy;
    /**
     * The date is three separate ints with no validation, so a month of 13 or a day of 0 is stored
     * as given.
     */
    private int year;
    private int month;
    private int day;
    private int dayOfMenstrual;
    private int dayOfMenstrualPeriod;

    public void setPregnancy(boolean pregnancy) {
        this.pregnancy = pregnancy;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDayOfMenstrual(int dayOfMenstrual) {
        this.dayOfMenstrual = dayOfMenstrual;
    }

    public void setDayOfMenstrualPeriod(int dayOfMenstrualPeriod) {
        this.dayOfMenstrualPeriod = dayOfMenstrualPeriod;
    }
}
