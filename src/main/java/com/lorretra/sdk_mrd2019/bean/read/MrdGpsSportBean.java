/*
 * Holds one GPS sample of a sport session: position, accuracy, time and the place of the row
 * within its data package. Each field is set through its own setter with no checks. The hemisphere
 * is kept in two separate int fields beside the coordinates.
 */
package com.lorretra.sdk_mrd2019.bean.read;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * GPS运动插值数据
 */
public class MrdGpsSportBean extends MrdBean {
    private int dataColumnCount; //每条数据的列数
    /**
     * Held as a long, unlike the int column count.
     */
    private long indexOfPackage; //当前条目号
    private float horizontalAccuracy; //水平方向的估计精度
    private double longitude; //经度
    private double latitude; //纬度
    /**
     * Kept as a string that this class never parses, so any format check falls to the caller.
     */
    private String time; //utc标准时间
    /**
     * A new bean starts at 0 for both hemisphere fields, which the existing comments map to east
     * longitude and north latitude.
     */
    private int longitudeTYpe;  // 0 东经  1 西经
    private int latitudeType;  // 0 北纬  1 南纬

    public int getDataColumnCount() {
        return dataColumnCount;
    }

    public void setDataColumnCount(int dataColumnCount) {
        this.dataColumnCount = dataColumnCount;
    }

    public long getIndexOfPackage() {
        return indexOfPackage;
    }

    public void setIndexOfPackage(long indexOfPackage) {
        this.indexOfPackage = indexOfPackage;
    }

    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    public void setHorizontalAccuracy(float horizontalAccuracy) {
        this.horizontalAccuracy = horizontalAccuracy;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getLongitudeTYpe() {
        return longitudeTYpe;
    }

    public void setLongitudeTYpe(int longitudeTYpe) {
        this.longitudeTYpe = longitudeTYpe;
    }

    public int getLatitudeType() {
        return latitudeType;
    }

    public void setLatitudeType(int latitudeType) {
        this.latitudeType = latitudeType;
    }
}
