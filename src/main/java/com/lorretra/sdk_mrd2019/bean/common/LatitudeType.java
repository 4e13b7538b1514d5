/*
 * Ties each hemisphere constant to the int code held in its final code field.
 */
package com.lorretra.sdk_mrd2019.bean.common;

/**
 * 纬度类型: code 0 north, 1 south.
 */
public enum LatitudeType {
    NorthernLatitude(0),
    SouthLatitude(1);

    public final int code;

    LatitudeType(int code) {
        this.code = code;
    }
}
