/*
 * A single record fixed at construction. With no setters, all five values must be known when it is
 * built.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * 心率, laid out as HRVModel.
 */
public class HeartModel extends MrdBean {
    private String hrDate;     //  yyyyMMdd HH:mm:ss
    private String hrDay;      //  yyyy-MM-dd
    private int hrLength;      //  连续包长度
    private int hrNum;
    private int hr;

    public HeartModel(String hrDate, String hrDay, int hrLength, int hrNum, int hr) {
        this.hrDate = hrDate;
        this.hrDay = hrDay;
        this.hrLength = hrLength;
        this.hrNum = hrNum;
        this.hr = hr;
    }
}
