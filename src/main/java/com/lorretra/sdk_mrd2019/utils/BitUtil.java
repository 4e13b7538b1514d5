package com.lorretra.sdk_mrd2019.utils;

import com.lorretra.sdk_mrd2019.create.StreamTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bit, byte and date helpers for the frames. Byte values come one per int, 0-255. Dates and times
 * in the frames are BCD, one byte each: year of the century, month, day, hour, minute, second.
 */
public class BitUtil {

    /**
     * One BCD byte as its decimal value: 0x24 gives 24.
     */
    public static int byteOr16int(int b) {
        return (b >> 4 & 0x0F) * 10 + (b & 0x0F);
    }

    public static int byteToInt(int b) {
        return b & 0xFF;
    }

    /**
     * Two bytes, high first: 0x01, 0x2C gives 300.
     */
    public static int doubleByteToInt(int high, int low) {
        return (high & 0xFF) << 8 | (low & 0xFF);
    }

    /**
     * The bytes big-endian, so two or three of them: 0x01, 0x00, 0x00 gives 65536.
     */
    public static int byte3ToInt(int[] bytes) {
        return (int) bytesToLong(bytes);
    }

    /**
     * The bytes big-endian as an unsigned value, such as a four-byte timestamp in seconds.
     */
    public static long bytesToLong(int[] bytes) {
        long value = 0;
        for (int b : bytes) {
            value = value << 8 | (b & 0xFF);
        }
        return value;
    }

    /**
     * Eight binary digits per byte, most significant first: 5 gives "00000101".
     */
    public static String bitToString(int... bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            for (byte bit : getBitArray(b)) {
                sb.append(bit);
            }
        }
        return sb.toString();
    }

    /**
     * The low 8 bits of b, most significant first, as StreamTool.getBitArray.
     */
    public static byte[] getBitArray(int b) {
        return StreamTool.getInstance().getBitArray(b);
    }

    /**
     * As StreamTool.decodeBinaryString: "10000000" gives -128.
     */
    public static int decodeBinaryString(String byteStr) {
        return StreamTool.decodeBinaryString(byteStr);
    }

    /**
     * The BCD digits of the bytes, less one leading zero: 0x01, 0x23 gives "123".
     */
    public static String bcd2Str(int[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.charAt(0) == '0' ? sb.substring(1) : sb.toString();
    }

    /**
     * Two uppercase hex digits and a space per byte; null gives "".
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (byte b : data) {
                sb.append(String.format("%02X ", b));
            }
        }
        return sb.toString();
    }

    public static String toHexString(int[] data) {
        StringBuilder sb = new StringBuilder();
        if (data != null) {
            for (int b : data) {
                sb.append(String.format("%02X ", b));
            }
        }
        return sb.toString();
    }

    /**
     * BCD date bytes as text. type 4 gives the day, "yyyy-MM-dd", from the first three bytes; any
     * other type the date and time, "yyyyMMdd HH:mm:ss", from six.
     */
    public static String bytesToDate(int[] bcd, int type) {
        if (type == 4) {
            return String.format("20%02X-%02X-%02X", bcd[0], bcd[1], bcd[2]);
        }
        return String.format("20%02X%02X%02X %02X:%02X:%02X", bcd[0], bcd[1], bcd[2], bcd[3], bcd[4], bcd[5]);
    }

    /**
     * Local time in milliseconds from six BCD bytes, year of the century first.
     */
    public static long time2Long(int year, int month, int day, int hour, int minute, int second) {
        return HexUtil.time2Long(year, month, day, hour, minute) + byteOr16int(second) * 1000L;
    }

    /**
     * Milliseconds, given as text, in the pattern given, or "yyyy-MM-dd HH:mm:ss" when it is
     * empty.
     */
    public static String timeStamp2Date(String millis, String format) {
        if (format == null || format.isEmpty()) {
            format = "yyyy-MM-dd HH:mm:ss";
        }
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }

    public static String getYMD(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    /**
     * The day "yyyy-MM-dd" moved by the given number of days; a day that cannot be read is
     * returned as it is.
     */
    public static String getCalculateDay(String day, int days) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(day));
            calendar.add(Calendar.DAY_OF_MONTH, days);
            return format.format(calendar.getTime());
        } catch (ParseException e) {
            return day;
        }
    }

    /**
     * Milliseconds as "yyyy-MM-dd HH:mm".
     */
    public static String longToTime(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * The hour of the milliseconds, "HH".
     */
    public static String longToTimeHH(long millis) {
        return new SimpleDateFormat("HH", Locale.getDefault()).format(new Date(millis));
    }
}
