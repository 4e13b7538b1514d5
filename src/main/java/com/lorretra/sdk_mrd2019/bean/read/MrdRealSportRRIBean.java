/*
 * Holds one real-time RR-interval packet: a number, the CN value and an int array of intervals.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.Arrays;

/**
 * 实时运动RRI
 */
public class MrdRealSportRRIBean extends MrdBean {
    public int num;
    public int CN;
    /**
     * Null until setRri or direct assignment; getRri returns this array itself, so a caller's
     * edits change the bean.
     */
    public int[] rri;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getCN() {
        return CN;
    }

    public void setCN(int CN) {
        this.CN = CN;
    }

    public int[] getRri() {
        return rri;
    }

    public void setRri(int[] rri) {
        this.rri = rri;
    }

    @Override
    public String toString() {
        // Arrays.toString prints "null" when rri is unset instead of throwing.
        return "MrdRealSportRRIBean{" +
                "num=" + num +
                ", CN=" + CN +
                ", rri=" + Arrays.toString(rri) +
                '}';
    }
}
