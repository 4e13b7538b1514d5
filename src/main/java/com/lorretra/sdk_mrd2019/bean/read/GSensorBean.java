/*
 * Each reply kind uses its own constructor, and the constructors are told apart only by their
 * parameter types. Fields that other constructors fill are left at 0, false or an empty list.
 * There are no setters, so a bean is complete once it is built.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * G-sensor replies: status, packet count, buffer summary, buffer detail and delete each fill
 * their own fields; the rest stay 0.
 */
public class GSensorBean extends MrdBean {
    private int index;
    /**
     * A long, so that both the int and the long constructors can fill it; the int form widens
     * without loss.
     */
    private long result;
    private boolean wearing_status;
    private int count;
    private int matchNum;
    private long startTime;
    private int length;
    private int serialNumber;
    private int entryLength;
    private int dataLength;
    private ArrayList<Data> dataList = new ArrayList<>();

    /**
     * The overload is chosen by argument type. GSensorBean(i, 5) picks the (int, int) count
     * constructor, while GSensorBean(i, 5L) picks the (int, long) result constructor, so passing a
     * result as an int sets count instead.
     */
    public GSensorBean(int index, int result, boolean wearing_status) {
        this.index = index;
        this.result = result;
        this.wearing_status = wearing_status;
    }

    public GSensorBean(int index, int count) {
        this.index = index;
        this.count = count;
    }

    public GSensorBean(int index, long result) {
        this.index = index;
        this.result = result;
    }

    public GSensorBean(int index, int matchNum, long startTime, int length) {
        this.index = index;
        this.matchNum = matchNum;
        this.startTime = startTime;
        this.length = length;
    }

    public GSensorBean(int index, int matchNum, int serialNumber, int entryLength, int dataLength, List<Data> dataList) {
        this.index = index;
        this.matchNum = matchNum;
        this.serialNumber = serialNumber;
        this.entryLength = entryLength;
        this.dataLength = dataLength;
        // The list is copied, so later changes to the caller's list do not reach the bean. A null
        // list makes the ArrayList constructor throw NullPointerException.
        this.dataList = new ArrayList<>(dataList);
    }

    /**
     * One detail record: posture on three axes, magnitude and activity.
     */
    public static class Data extends MrdBean {
        private int postureX;
        private int postureY;
        private int postureZ;
        private int magnitude;
        private int activity;

        public Data(int postureX, int postureY, int postureZ, int magnitude, int activity) {
            this.postureX = postureX;
            this.postureY = postureY;
            this.postureZ = postureZ;
            this.magnitude = magnitude;
            this.activity = activity;
        }
    }
}
