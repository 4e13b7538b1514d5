/*
 * Byte-level helpers for packing images into a resource file. resHeader and resDesc lay out
 * little-endian header and descriptor records, the swap methods reorder pixel bytes,
 * rgb888ToRgb565 packs pixel data, and the rest convert between hex strings, bits and bytes or
 * write results to disk. Multi-byte fields are built by formatting a number as hex, keeping the
 * low digits, reversing the digit pairs with reverseHex and turning them into bytes with
 * stringToByteArray. Checksums are 16-bit sums of little-endian words from sumToChecksum. Callers
 * reach everything through the shared getInstance object.
 */
package com.lorretra.sdk_mrd2019.create;

import android.graphics.Bitmap;

import com.lorretra.sdk_mrd2019.utils.BitUtil;
import com.lorretra.sdk_mrd2019.utils.HexUtil;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StreamTool {
    private static StreamTool instance;
    private static InputStream inputStream;

    //单例获取对象
    public static StreamTool getInstance() {
        if (instance == null) {
            synchronized (StreamTool.class) {
                if (instance == null) {
                    instance = new StreamTool();
                }
            }
        }
        return instance;
    }

    //资源头文件
    public byte[] resHeader(int resNumber,int resSize,byte[] resDescBye,int resDescOffset,int resBytesOffset,byte[] resBytes){
        //res header
        byte[] RES_FILE_ID = {(byte) 0x65,(byte) 0x8c,(byte) 0x9e,(byte) 0xc4,(byte)0x00,(byte)0x00,(byte)0x00,(byte)0x00};
        // This is a two-byte little-endian count: 5 formats as 0005, reverseHex turns that into
        // 0500, and the result is the bytes 05 00.
        byte[] resNumberByte = stringToByteArray(reverseHex(String.format("%04X", resNumber)));

        String resSizeHex = String.format("%08X", resSize);
        // Only the low 16 bits of the size are kept: 0x12345 becomes 00012345, then 2345, then the
        // bytes 45 23.
        resSizeHex = resSizeHex.substring(resSizeHex.length() - 4);
        byte[] resSizeByte = stringToByteArray(reverseHex(resSizeHex));
        long resCheckSum = sumToChecksum(resDescBye);
        // sumToChecksum already masks to 16 bits, so the shift leaves exactly the high byte, which
        // is stored after the low byte.
        byte[] resCheckSumBytes = {(byte) (resCheckSum & 0xFF), (byte) (resCheckSum >> 8)};

        // Keeps the last eight hex digits, which are the low 32 bits, as four little-endian bytes:
        // 0x1234 gives 34 12 00 00.
        String descOffsetHex = String.format("%020X", resDescOffset);
        descOffsetHex = descOffsetHex.substring(descOffsetHex.length() - 8);
        byte[] descResOffsetByte = stringToByteArray(reverseHex(descOffsetHex));

        String dataOffsetHex = String.format("%020X", resBytesOffset);
        dataOffsetHex = dataOffsetHex.substring(dataOffsetHex.length() - 8);
        byte[] dataResOffsetByte = stringToByteArray(reverseHex(dataOffsetHex));

        long dataResCheckSum = sumToChecksum(resBytes);
        byte[] dataResCheckSumByte = {(byte) (dataResCheckSum & 0xFF), (byte) (dataResCheckSum >> 8)};
        byte[] res7 = {(byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00};

        byte[] RES_FRAME_BUFFER = {0x01, 0x00, 0x01, 0x00, (byte) 0xf0, 0x00, (byte) 0xf0, 0x00};
        byte[] RES_RESERVE = {0x2a, 0x00, 0x00, 0x00};

        // The order of concatenation fixes the layout: id 8 bytes, count 2, frame buffer 8,
        // reserve 4, size 2, descriptor checksum 2, descriptor offset 4, data offset 4, data
        // checksum 2 and padding 6, for 42 bytes in all. Each merge allocates a fresh array.
        byte[] resHeader = StreamTool.getInstance().byteArrayMerger(RES_FILE_ID,resNumberByte);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,RES_FRAME_BUFFER);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,RES_RESERVE);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,resSizeByte);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,resCheckSumBytes);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,descResOffsetByte);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,dataResOffsetByte);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,dataResCheckSumByte);
        resHeader = StreamTool.getInstance().byteArrayMerger(resHeader,res7);
        return resHeader;
    }

    /**
     * Fills a fixed 1024-byte table of 16-byte entries, so it holds at most 64 descriptors; a 65th
     * would index past the array and throw. Entry j starts at 16·j, and slots past the end of the
     * list stay zero.
     */
    protected byte[] resDesc(List<ResDescBean> resDesc){
        byte[] resDescByte = new byte[1024];
        for (int j = 0; j < resDesc.size(); j++) {
            resDescByte[16*j] = (byte) resDesc.get(j).getType();
            resDescByte[16*j+1] = (byte) resDesc.get(j).getType_child();
            // x and y keep only their low byte, followed by a zero byte, so 300 is stored as 2C
            // 00.
            resDescByte[16*j+2] = (byte) resDesc.get(j).getX();
            resDescByte[16*j+3] = (byte) 0;
            resDescByte[16*j+4] = (byte) resDesc.get(j).getY();
            resDescByte[16*j+5] = (byte) 0;
            // The offset goes into bytes 6 to 9 as four little-endian bytes, built as in
            // resHeader. Bytes 10 to 15 stay zero.
            String offsetHex = String.format("%020X", resDesc.get(j).getRes_offset());
            offsetHex = offsetHex.substring(offsetHex.length() - 8);
            byte[] resOffsetByte = HexUtil.hexStringToBytes(reverseHex(offsetHex));
            resDescByte[16*j+6] = resOffsetByte[0];
            resDescByte[16*j+7] = resOffsetByte[1];
            resDescByte[16*j+8] = resOffsetByte[2];
            resDescByte[16*j+9] = resOffsetByte[3];
            resDescByte[16*j+10] = (byte) 0x00;
            resDescByte[16*j+11] = (byte) 0x00;
            resDescByte[16*j+12] = (byte) 0x00;
            resDescByte[16*j+13] = (byte) 0x00;
            resDescByte[16*j+14] = (byte) 0x00;
            resDescByte[16*j+15] = (byte) 0x00;
        }
        return resDescByte;
    }


    /**
     * Swaps the two bytes of each pair, so a b c d becomes b a d c. An odd length grows by one,
     * with the lone last byte placed after a zero: a b c becomes b a 00 c.
     */
    protected byte[] bitmapConvert(byte[] bitmapByte){
        byte[] byteArr;
        if(bitmapByte.length % 2 == 0){
            //偶数 不需要补充字节
            byteArr = new byte[bitmapByte.length];
            for (int i = 0; i < bitmapByte.length; i+=2) {
                byteArr[i] = bitmapByte[i+1];
                byteArr[i+1] = bitmapByte[i];
            }
        }else {
            //奇数 需要补充一个字节
            byteArr = new byte[bitmapByte.length+1];
            for (int i = 0; i < bitmapByte.length-1; i+=2) {
                byteArr[i] = bitmapByte[i+1];
                byteArr[i+1] = bitmapByte[i];
            }
            byteArr[bitmapByte.length-1] = 0x00;
            byteArr[bitmapByte.length] = bitmapByte[bitmapByte.length-1];
        }
        return byteArr;
    }


    /**
     * Swaps the two 16-bit halves of every full 4-byte group, so a b c d becomes c d a b. The
     * output length is rounded up to a multiple of 4: a short tail is zero-padded to a group and
     * swapped alike, so a b c d e becomes c d a b 00 00 e 00.
     */
    protected byte[] doubleByteReverse(byte[] bitmapByte){
        byte[] byteArr;
        if(bitmapByte.length % 4 == 0){
            //4的倍数 不需要补充字节
            byteArr = new byte[bitmapByte.length];
            for (int i = 0; i < bitmapByte.length; i+=4) {
                byteArr[i] = bitmapByte[i+2];
                byteArr[i+1] = bitmapByte[i+3];
                byteArr[i+2] = bitmapByte[i];
                byteArr[i+3] = bitmapByte[i+1];
            }
        }else {
            //非4的倍数 需要补齐到4的倍数
            byteArr = new byte[bitmapByte.length+(4-bitmapByte.length % 4)];
            for (int i = 0; i < bitmapByte.length-bitmapByte.length%4; i+=4) {
                byteArr[i] = bitmapByte[i+2];
                byteArr[i+1] = bitmapByte[i+3];
                byteArr[i+2] = bitmapByte[i];
                byteArr[i+3] = bitmapByte[i+1];
            }
            if((bitmapByte.length%4)==1){
                byteArr[bitmapByte.length-1] = 0x00;
                byteArr[bitmapByte.length] = 0x00;
                byteArr[bitmapByte.length+1] = bitmapByte[bitmapByte.length-1];
                byteArr[bitmapByte.length+2] = 0x00;
            }else if((bitmapByte.length%4)==2){
                byteArr[bitmapByte.length-2] = 0x00;
                byteArr[bitmapByte.length-1] = 0x00;
                byteArr[bitmapByte.length] = bitmapByte[bitmapByte.length-2];
                byteArr[bitmapByte.length+1] = bitmapByte[bitmapByte.length-1];
            }else {
                byteArr[bitmapByte.length-3] = bitmapByte[bitmapByte.length-1];
                byteArr[bitmapByte.length-2] = 0x00;
                byteArr[bitmapByte.length-1] = bitmapByte[bitmapByte.length-3];
                byteArr[bitmapByte.length] = bitmapByte[bitmapByte.length-2];
            }
        }
        return byteArr;
    }

    /**
     * PNG is lossless, so the quality value 100 has no effect on the output.
     */
    protected  byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // 参数1，参数2：图片压缩形式和清晰度（100最清晰）
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        return outputStream.toByteArray();
    }

    //流转字节
    protected  byte[] streamToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        // Reads in 4 KB chunks until end of stream. The stream is left open for the caller to
        // close.
        while ((length = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, length);
        }
        return outputStream.toByteArray();
    }

    /**
     * Returns 0 to 15 for the characters 0-9 and A-F. Any other character, lower case included,
     * gives -1, which is why stringToByteArray upper-cases its input first.
     */
    protected byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * Parses pairs of hex digits into bytes, high nibble first, so 8C gives 0x8C. An odd trailing
     * digit is ignored, and null or empty input returns null.
     */
    protected byte[] stringToByteArray(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]) & 0xff);
        }
        return d;
    }

    /**
     * Renders each byte as two upper-case unsigned hex digits plus a space, so {0x0A, -1} gives
     * "0A FF " with a trailing space. Null or empty input gives an empty string.
     */
    protected String byteArrayToString(byte[] buffer) {
        if(buffer == null || buffer.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(buffer.length);
        for (byte b : buffer) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString();
    }

    /**
     * Reverses the array in place and returns the same array.
     */
    protected byte[] reverse(byte[] buffer) {
        for (int i = 0; i < buffer.length / 2; i++) {
            byte temp = buffer[buffer.length - i - 1];
            buffer[buffer.length - i - 1] = buffer[i];
            buffer[i] = temp;
        }
        return buffer;
    }

    /**
     * Reverses the order of two-character groups, turning big-endian hex into little-endian byte
     * order: 12345678 becomes 78563412. Each pass swaps the pair at i with its mirror from the
     * end, and stepping i by 2 up to len/2 visits each pair once.
     */
    protected String reverseHex(String str) {
        char ch;
        char [] org = str.toCharArray();
        int len = org.length;
        for (int i = 0; i < len / 2; i+=2) {
            ch = org[i];
            org[i] = org[len - 2 - i];
            org[len - 2 -i] = ch;
            ch = org [i + 1];
            org[i + 1] = org[len - 1 - i];
            org[len-1-i] = ch;
        }
        return new String(org);
    }

    //合并字节数组
    protected byte[] byteArrayMerger(byte[] byteOne, byte[] byteSec) {
        byte[] byteSum = new byte[byteOne.length + byteSec.length];
        System.arraycopy(byteOne, 0, byteSum, 0, byteOne.length);
        System.arraycopy(byteSec, 0, byteSum, byteOne.length, byteSec.length);
        return byteSum;
    }

    //求累加和然后转校验
    protected long sumToChecksum(byte[] bytes) {
        long sum = 0;
        for (int i = 0; i < bytes.length; i = i + 2) {
            sum = sum + ((bytes[i] & 0xFF)
                    + ((bytes[i + 1] & 0xFF) << 8));
        }
        return sum & 0xFFFF;
    }

    /**
     * Computes the same sum as sumToChecksum.
     */
    protected long sumToCheckSum(byte[] bytes) {
        long sum = 0;
        for (int i = 0; i < bytes.length; i = i + 2) {
            sum = sum + ((bytes[i] & 0xFF)
                    + ((bytes[i + 1] & 0xFF) << 8));
        }
        return sum & 0xFFFF;
    }

    /**
     * Reads 8 digits as a signed two's-complement byte and 4 digits as an unsigned value: 11111111
     * gives -1 and 1010 gives 10. Null or any other length returns 0, and characters other than 0
     * and 1 throw NumberFormatException.
     */
    public static int decodeBinaryString(String byteStr) {
        int re, len;
        if (null == byteStr) {
            return 0;
        }
        len = byteStr.length();
        if (len != 4 && len != 8 ) {
            return 0;
        }
        if (len == 8) { // 8 bit处理
            if (byteStr.charAt(0) == '0') { // 正数
                re = Integer.parseInt(byteStr, 2);
            } else { // 负数
                re = Integer.parseInt(byteStr, 2) - 256;
            }
        } else { //4 bit处理
            re = Integer.parseInt(byteStr, 2);
        }
        return re;
    }


    //字节写入文本文件
    protected void writes(String path,byte[] data){
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        BufferedWriter bufferedWriter = null;
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(path,true);
            bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.write(BitUtil.toHexString(data));
            bufferedWriter.newLine();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bufferedWriter != null) {
                    bufferedWriter.close();
                }
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //字节写入文件
    protected void write(String path,byte[] data) throws IOException {
        FileOutputStream outputStream = null;
        try {
            File file = new File(path);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(data);
            outputStream.flush();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    //流写入文件
    protected File write(InputStream inputStream, String path) throws IOException {
        File file = new File(path);
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int length = -1;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } finally {
            try {
                inputStream.close();
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * Expands the low 8 bits of b into 0/1 values, most significant first, so 5 gives 0 0 0 0 0 1
     * 0 1.
     */
    public byte[] getBitArray(int b) {
        byte[] array = new byte[8];
        for (int i = 7; i >= 0; i--) {
            array[i] = (byte) (b & 1);
            b = (byte) (b >> 1);
        }
        return array;
    }

    /**
     * Joins the bits from bitIndex to the end as a digit string: the bits of 5 from index 3 give
     * 00101.
     */
    protected String bitsToInt(byte[] bits, int bitIndex) {
        StringBuilder bitStr = new StringBuilder();
        for (int i = bitIndex; i < bits.length; i++) {
            bitStr.append(bits[i]);
        }
        return bitStr.toString();
    }

    /**
     * Unboxes the list into a new array in iteration order. Null returns null.
     */
    protected byte[] listToByte(List<Byte> object){
        if (object == null) {
            return null;
        }
        byte[] byteArray = new byte[object.size()];
        Iterator<Byte> iterator = object.iterator();
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = iterator.next();
        }
        return byteArray;
    }

    /**
     * Takes four bytes per pixel, reads the first three as R, G and B, and skips the fourth. R and
     * B keep their top 5 bits and G its top 6, packed as RRRRRGGG GGGBBBBB, high byte first. A
     * signed shift leaves the needed low bits as an unsigned shift would. For example, FF 80 00
     * gives R 11111, G 100000 and B 00000, so the output is FC 00.
     */
    protected byte[] rgb888ToRgb565(byte[] bytesrc){
        List<Byte> bytes = new ArrayList<>();
        for(int i = 0;i<bytesrc.length;i+=4){
            byte[] R8 = getBitArray(bytesrc[i] >> 3);
            byte[] G8 = getBitArray(bytesrc[i + 1] >> 2);
            byte[] B8 = getBitArray(bytesrc[i + 2] >> 3);
            String R5 = bitsToInt(R8, 3);
            String G6 = bitsToInt(G8, 2);
            String B5 = bitsToInt(B8, 3);
            char[] G6_arr = G6.toCharArray();
            // Green's top three bits close the high byte, and its bottom three open the low byte.
            String rgb5_G_high = G6_arr[0] + "" + G6_arr[1] + "" + G6_arr[2];
            String rgb5_G_low = G6_arr[3] + "" + G6_arr[4] + "" + G6_arr[5];
            String rgb565_high = R5 + "" + rgb5_G_high;
            String rgb565_low = rgb5_G_low + "" + B5;
            byte rgb565_high_int = (byte) Integer.parseInt(rgb565_high, 2);
            byte rgb565_low_int = (byte) Integer.parseInt(rgb565_low, 2);
            bytes.add(rgb565_high_int);
            bytes.add(rgb565_low_int);
        }
        return listToByte(bytes);
    }

    /**
     * Unboxes each element into a primitive array of the same length.
     */
    protected byte[] toPrimitives(Byte[] oBytes)
    {
        byte[] bytes = new byte[oBytes.length];

        for(int i = 0; i < oBytes.length; i++) {
            bytes[i] = oBytes[i];
        }

        return bytes;
    }

}
