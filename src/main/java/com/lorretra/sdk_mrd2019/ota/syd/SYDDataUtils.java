/*
 * Static helpers for the OTA code. They read a whole file or asset into a byte array, format a
 * 16-bit index as four uppercase hex digits, and parse a hex string back into bytes.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SYDDataUtils {

    public static byte[] getFile(File file) throws IOException {
        FileInputStream stream = new FileInputStream(file);
        // The array is sized by available(), and the loop reads until it is full or the stream
        // ends.
        byte[] bytes = new byte[stream.available()];
        int offset = 0;
        int read;
        while (offset < bytes.length && (read = stream.read(bytes, offset, bytes.length - offset)) != -1) {
            offset += read;
        }
        stream.close();
        return bytes;
    }

    public static byte[] getAssets(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        return toBuff(in);
    }

    private static byte[] toBuff(InputStream in) throws IOException {
        // Sized by available(); the asset is read with a single read call and then closed.
        byte[] res = new byte[in.available()];
        in.read(res);
        in.close();
        return res;
    }

    private static final String number = "0123456789ABCDEF";

    public static String convertToString16(int rawValue) {
        String result = "";
        // Values outside 0..65535 give an empty string. Example: 300 is 0x012C, with high byte 1
        // and low byte 44, so the result is 012C.
        if (rawValue >= 0 && rawValue <= 65535) {
            char high = number.charAt((rawValue / 256) >> 4 & 0xf);
            char low = number.charAt((rawValue / 256) & 0xf);
            result += high;
            result += low;
            result += number.charAt((rawValue % 256) >> 4 & 0xf);
            result += number.charAt((rawValue % 256) & 0xf);
        }
        return result;
    }

    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Lowercase digits work because of the uppercasing above; an odd trailing digit is dropped
        // by the halved length.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) ((SYDDataUtils.charToByte(hexChars[pos]) << 4 | SYDDataUtils.charToByte(hexChars[pos + 1])) & 0xff);
        }
        return d;
    }

    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }
}
