/*
 * Carries one real-time sport heart-rate sample with its number, sport type, cadence and step
 * count. All fields start at 0 and are filled only by setters; toString prints all five for
 * logging.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 实时运动心率
 */
public class MrdRealSportHRBean extends MrdBean {
    /**
     * No check ties it to any other field; stored as given.
     */
    private int num;
    private int sportType;
    /**
     * The only float field; the other four values are ints.
     */
    private float heart;
    private int cadence;
    private int steps;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getSportType() {
        return sportType;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }

    public float getHeart() {
        return heart;
    }

    public void setHeart(float heart) {
        this.heart = heart;
    }

    public int getCadence() {
        return cadence;
    }

    public void setCadence(int cadence) {
        this.cadence = cadence;
    }

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        return "MrdRealSportHRBean{" +
                "num=" + num +
                ", sportType=" + sportType +
                ", heart=" + heart +
                ", cadence=" + cadence +
                ", steps=" + steps +
                '}';
    }
}
