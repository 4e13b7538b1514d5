/*
 * Maps each weekday to one bit of a seven-bit mask, from Sun at 0x01 up to Sat at 0x40, and
 * converts between such a mask and lists or arrays of days. MrdEventClock keeps its repeat days as
 * an array, which getDayRepeatFlag(DayRepeatFlag[]) folds into one int.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import java.util.ArrayList;

/**
 * 重复时间，闹钟/久坐等
 */
public enum DayRepeatFlag {
    Sun(0x01), Mon(0x02), Tue(0x04), Wed(0x08), Thu(0x10), Fri(0x20), Sat(0x40);

    private int code;

    DayRepeatFlag(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /**
     * Only an exact single-bit match is found; any other code, such as 0 or a multi-bit mask like
     * 0x03, falls back to Sun.
     */
    public static DayRepeatFlag valueCode(int code) {
        for (DayRepeatFlag dayRepeatFlag : values()) {
            if (dayRepeatFlag.getCode() == code) {
                return dayRepeatFlag;
            }
        }
        return Sun;
    }

    /**
     * Tests each bit in declaration order, so 0x41 gives [Sun, Sat]; bits above 0x40 are ignored,
     * and 0 gives an empty list.
     */
    public static ArrayList<DayRepeatFlag> getDayRepeatFlag(int dayRepeat) {
        ArrayList<DayRepeatFlag> repeatFlags = new ArrayList<>();
        for (DayRepeatFlag DayRepeatFlag : values()) {
            if ((DayRepeatFlag.getCode() & dayRepeat) > 0) {
                repeatFlags.add(DayRepeatFlag);
            }
        }
        return repeatFlags;
    }

    /**
     * Null lists and null entries are skipped, and a repeated day sets the same bit only once, so
     * [Mon, Mon, Wed] gives 0x0A.
     */
    public static int getDayRepeatFlag(ArrayList<DayRepeatFlag> dayRepeatFlags) {
        int dayRepeatCode = 0;
        if (dayRepeatFlags != null) {
            for (DayRepeatFlag dayRepeatFlag : dayRepeatFlags) {
                if (dayRepeatFlag != null) {
                    dayRepeatCode |= dayRepeatFlag.getCode();
                }
            }
        }
        return dayRepeatCode;
    }
    /**
     * Same folding as the list overload; a null array gives 0.
     */
    public static int getDayRepeatFlag(DayRepeatFlag[] dayRepeatFlags) {
        int dayRepeatCode = 0;
        if (dayRepeatFlags != null) {
            for (DayRepeatFlag dayRepeatFlag : dayRepeatFlags) {
                if (dayRepeatFlag != null) {
                    dayRepeatCode |= dayRepeatFlag.getCode();
                }
            }
        }
        return dayRepeatCode;
    }

}
