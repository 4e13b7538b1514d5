package com.lorretra.sdk_mrd2019.utils;

import com.lorretra.sdk_mrd2019.ota.syd.SYDDataUtils;

import java.util.Calendar;

/**
 * Hex helpers. The hex conversions are the ones SYDDataUtils already holds.
 */
public class HexUtil {

    /**
     * Four uppercase hex digits, as SYDDataUtils.convertToString16.
     */
    public static String convertToString16(int rawValue) {
        return SYDDataUtils.convertToString16(rawValue);
    }

    /**
     * Two hex digits per byte, as SYDDataUtils.hexStringToBytes.
     */
    public static byte[] hexStringToBytes(String hexString) {
        return SYDDataUtils.hexStringToBytes(hexString);
    }

    /**
     * Local time in milliseconds from BCD bytes as the watch sends them: year of the century,
     * month, day, hour and minute. 0x24, 0x03, 0x15, 0x22, 0x30 gives 2024-03-15 22:30.
     */
    public static long time2Long(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2000 + BitUtil.byteOr16int(year), BitUtil.byteOr16int(month) - 1,
                BitUtil.byteOr16int(day), BitUtil.byteOr16int(hour), BitUtil.byteOr16int(minute));
        return calendar.getTimeInMillis();
    }
}
