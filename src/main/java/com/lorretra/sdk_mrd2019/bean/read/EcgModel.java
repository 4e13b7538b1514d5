/*
 * Holds one packet of wave samples with its number and user. The nested WaveData holds a single
 * int sample.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 心电波形: packet number, user and the wave samples.
 */
public class EcgModel extends MrdBean {
    private int num;
    private int user;
    /**
     * Starts as an empty list, but setSave_waves stores the caller's list reference as is, null
     * included.
     */
    private ArrayList<WaveData> save_waves = new ArrayList<>();

    public void setNum(int num) {
        this.num = num;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setSave_waves(ArrayList<WaveData> save_waves) {
        this.save_waves = save_waves;
    }

    /**
     * One raw wave sample.
     */
    public static class WaveData extends MrdBean {
        private int x;

        public void setX(int x) {
            this.x = x;
        }
    }
}
