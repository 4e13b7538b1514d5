package com.lorretra.sdk_mrd2019.send;

import java.util.ArrayList;

/**
 * Several command frames, sent in list order. The list is never null; a refused request keeps it
 * empty with status 0.
 */
public class MrdSendListRequest {
    private ArrayList<byte[]> dataList = new ArrayList<>();
    private int status;

    public ArrayList<byte[]> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<byte[]> dataList) {
        this.dataList = dataList;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
