package com.lorretra.sdk_mrd2019.send;

import java.util.Calendar;

class MrdSendUtil {

    /**
     * Year, month 1-12, day, hour, minute and second of the calendar; null means now.
     */
    static int[] getNowYMDHMStoInt(Calendar calendar) {
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)};
    }

    /**
     * Packs decimal digits two to a byte: "24" gives {0x24}, "2024" gives {0x20, 0x24}. An odd
     * digit count is padded with a 0 on the left when padLeft is true ("5" gives {0x05}), else on
     * the right ("5" gives {0x50}).
     */
    static byte[] str2Bcd(String digits, boolean padLeft) {
        if (digits.length() % 2 != 0) {
            digits = padLeft ? "0" + digits : digits + "0";
        }
        byte[] bcd = new byte[digits.length() / 2];
        for (int i = 0; i < bcd.length; i++) {
            int high = digits.charAt(2 * i) - '0';
            int low = digits.charAt(2 * i + 1) - '0';
            bcd[i] = (byte) ((high << 4) | (low & 0x0F));
        }
        return bcd;
    }

    /**
     * Reads the text as hex, so the decimal text "120" gives 0x120; text that is not hex gives 0.
     */
    static int orInt16(String s) {
        try {
            return Integer.parseInt(s, 16);
        } catch (Exception e) {
            return 0;
        }
    }
}
