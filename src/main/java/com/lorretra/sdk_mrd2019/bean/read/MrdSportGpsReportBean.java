package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * GPS运动报告, as MrdGpsSportBean with a step count in place of the column count and package
 * index. The spelling longitudeTYpe is the one the parser calls.
 */
public class MrdSportGpsReportBean extends MrdBean {
    private int step;
    private float horizontalAccuracy; //水平方向的估计精度
    private double longitude; //经度
    private double latitude; //纬度
    private String time;
    private int longitudeTYpe;  // 0 东经  1 西经
    private int latitudeType;  // 0 北纬  1 南纬

    public void setStep(int step) {
        this.step = step;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setLongitudeTYpe(int longitudeTYpe) {
        this.longitudeTYpe = longitudeTYpe;
    }

    public void setLatitudeType(int latitudeType) {
        this.latitudeType = latitudeType;
    }
}
