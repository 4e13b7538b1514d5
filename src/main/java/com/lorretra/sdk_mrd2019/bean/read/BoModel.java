/*
 * One record, created either all at once through the five-argument constructor or empty and then
 * filled by setters.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 血氧. The setters keep the spelling the parser calls (setboRate and so on).
 */
public class BoModel extends MrdBean {
    private String boDate;     //  yyyyMMdd HH:mm:ss
    private String boDay;      //  yyyy-MM-dd
    /**
     * boNum has no setter, so an instance made with the no-argument constructor keeps it at 0.
     */
    private int boNum;
    private int boLength;
    /**
     * The rate is kept as text, not as a number, so callers must parse it before doing arithmetic.
     */
    private String boRate;     //  "97.5"

    public BoModel() {
    }

    public BoModel(String boDate, String boDay, int boNum, int boLength, String boRate) {
        this.boDate = boDate;
        this.boDay = boDay;
        this.boNum = boNum;
        this.boLength = boLength;
        this.boRate = boRate;
    }

    public void setboDate(String boDate) {
        this.boDate = boDate;
    }

    public void setboDay(String boDay) {
        this.boDay = boDay;
    }

    public void setboLength(int boLength) {
        this.boLength = boLength;
    }

    public void setboRate(String boRate) {
        this.boRate = boRate;
    }
}
