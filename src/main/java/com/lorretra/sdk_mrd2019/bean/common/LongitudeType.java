/*
 * Pairs each east or west constant with its fixed int code, read through the final code field.
 */
package com.lorretra.sdk_mrd2019.bean.common;

/**
 * 经度类型: code 0 east, 1 west.
 */
public enum LongitudeType {
    EastLongitude(0),
    WestLongitude(1);

    public final int code;

    LongitudeType(int code) {
        this.code = code;
    }
}
