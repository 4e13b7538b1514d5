/*
 * Carries the result of a block comparison: infoQueue holds one header per changed block, and
 * dataQueue, at the same index, holds that block's list of data packets.
 */
package com.lorretra.sdk_mrd2019.create;

import java.util.ArrayList;

/**
 * 比较文件数据对象
 */
public class CompareBimStreamBean {

    private ArrayList<byte[]> infoQueue;
    private ArrayList<ArrayList<byte[]>> dataQueue;

    public ArrayList<byte[]> getInfoQueue() {
        return infoQueue;
    }

    public void setInfoQueue(ArrayList<byte[]> infoQueue) {
        this.infoQueue = infoQueue;
    }

    public ArrayList<ArrayList<byte[]>> getDataQueue() {
        return dataQueue;
    }

    public void setDataQueue(ArrayList<ArrayList<byte[]>> dataQueue) {
        this.dataQueue = dataQueue;
    }
}
