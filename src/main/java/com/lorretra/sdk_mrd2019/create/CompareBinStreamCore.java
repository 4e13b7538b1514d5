/*
 * Compares an old and a new binary image in 4096-byte blocks. For each block of the new image that
 * differs from the old one, or has no old bytes left to compare against, it builds a header packet
 * and 256 data packets of 16 bytes each. Both compareFile overloads run the same loop, one on file
 * paths and one on streams read fully into memory. They report through CompareBinStreamCallback:
 * -1 for missing or short input, -2 when a new block reads short, and 1 with a
 * CompareBimStreamBean holding the header and data lists.
 */
package com.lorretra.sdk_mrd2019.create;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * 升级文件比较工具
 */
public class CompareBinStreamCore {

    private static CompareBinStreamCore instance;

    /**
     * Lazily creates the single instance, taking the lock only while it is still null.
     */
    public static CompareBinStreamCore getInstance() {
        if (instance == null) {
            synchronized (CompareBinStreamCore.class) {
                if (instance == null) {
                    instance = new CompareBinStreamCore();
                }
            }
        }
        return instance;
    }


    /**
     * 文件流比较筛选 BinStream文件比较，生成差分包情况
     * @param srcPath 原版本文件
     * @param desPath 新版本文件
     * @throws IOException
     */
    public void compareFile(String srcPath, String desPath,CompareBinStreamCallback listener) throws IOException {
        // An empty path stops at once with -1 and a null bean; a null path throws
        // NullPointerException from equals before the callback runs.
        if (srcPath.equals("") || desPath.equals("")) {
            listener.onStatus(-1,null);
            return;
        }
        //结构存储队列
        ArrayList<byte[]> infoArray = new ArrayList<>();
        ArrayList<ArrayList<byte[]>> dataArray = new ArrayList<>();
        FileInputStream schInputStream = new FileInputStream(srcPath);
        FileInputStream desInputStream = new FileInputStream(desPath);
        //加工后有效包大小
        long schFileSize = schInputStream.getChannel().size();
        long desFileSize = desInputStream.getChannel().size();
        // Each file must hold at least one full block, so a 4095-byte file gives -1; both streams
        // are closed before that callback.
        if (schFileSize < 4096 || desFileSize < 4096) {
            schInputStream.close();
            desInputStream.close();
            listener.onStatus(-1,null);
            return;
        }
        byte[] prev = new byte[4096];
        byte[] curr = new byte[4096];
        // The block count comes from the new file only and rounds down, so a 10000-byte file gives
        // 2 blocks and its last 1808 bytes are never visited.
        int desCount = (int) (desFileSize / 4096);
        boolean packFlag = false;//标记整包更换
        for (int i = 0; i < desCount; i++) {
            //--start--------
            if (schInputStream.read(prev, 0, 4096) == -1)//读取原始文件
                packFlag = true;
            // A short read here ends the run with -2, and any blocks gathered so far are dropped.
            if (desInputStream.read(curr, 0, 4096) != 4096) {//读取新文件
                schInputStream.close();
                desInputStream.close();
                listener.onStatus(-2,null);
                return;
            }
            if (!packFlag)//状态为false则判断文件老段对比
                for (int j = 0; j < 4096; j++) {
                    //逐位比较byte 看是否相等，不同则则存储分包状态
                    if (prev[j] != curr[j]) {
                        // A single differing byte marks the whole block, so the rest of the scan
                        // is skipped.
                        packFlag = true;
                        break;
                    }
                }
            if (packFlag) {
                //保存文件信息和数据
                int startAddress = i * 4096;//当前地址
                // Header layout is A0 01, then the start address in 4 bytes high byte first (block
                // 3 gives 00 00 30 00), then 4 fixed bytes, then the 2-byte checksum added after
                // the data loop, 12 bytes in all.
                ByteArrayOutputStream infoStream = new ByteArrayOutputStream(20);//数据信息缓存
                infoStream.write(0xA0);
                infoStream.write(0x01);
                infoStream.write((startAddress & 0xFF000000) >> 24);  //begin Address 32bit
                infoStream.write((startAddress & 0x00FF0000) >> 16);
                infoStream.write((startAddress & 0x0000FF00) >> 8);
                infoStream.write((startAddress & 0x000000FF) >> 0);
                // These four bytes are the constant 00 01 00 00 for every block, whatever its
                // position.
                infoStream.write(0x00); //End Address 32bit
                infoStream.write(0x01);
                infoStream.write(0x00);
                infoStream.write(0x00);
                ArrayList<byte[]> dataStream = new ArrayList<>();//数据缓存
                // The checksum is the plain sum of the block's 4096 unsigned bytes, masked to 16
                // bits after each add; a block of all 0xFF sums to 0xFF000 and is kept as 0xF000.
                int dataCRC16 = 0;
                // 256 packets of 16 bytes cover the 4096-byte block exactly; each packet is A0 02,
                // the 2-byte packet index from 0x0000 to 0x00FF, then its 16 data bytes, 20 bytes
                // in all.
                for (int m = 0; m < 256; m++) {
                    byte[] dataBlock = new byte[16];
                    ByteArrayOutputStream dataSumStream = new ByteArrayOutputStream();
                    for (int n = 0; n < 16; n++) {
                        byte value = curr[m * 16 + n];
                        // Masking with 0xFF turns the signed byte into 0 to 255 before the add, so
                        // 0x80 counts as 128, not -128.
                        dataCRC16 = (dataCRC16 + (value & 0xFF)) & 0xFFFF;
                        dataBlock[n] = value;
                    }
                    dataSumStream.write(0xA0);
                    dataSumStream.write(0x02);
                    dataSumStream.write((m & 0x0000FF00) >> 8); //256,2^8
                    dataSumStream.write((m & 0x000000FF) >> 0);
                    dataSumStream.write(dataBlock);
                    dataStream.add(dataSumStream.toByteArray());
                }
                // One data list and one header are added per changed block, keeping the two lists
                // index-aligned for the bean.
                dataArray.add(dataStream);
                // The checksum can only be written once all 256 packets are summed, so it goes
                // last in the header, high byte first.
                infoStream.write((dataCRC16 & 0x0000FF00) >> 8);    //校验16bit
                infoStream.write((dataCRC16 & 0x000000FF));
                infoArray.add(infoStream.toByteArray());
                // Resetting the flag makes the next block judged on its own bytes.
                packFlag = false;
            }
        }
        //存储加工结果
        ByteArrayOutputStream fileArrayStream = new ByteArrayOutputStream();
        for (int a = 0; a < infoArray.size(); a++) {
            fileArrayStream.write(infoArray.get(a));
            for(int b=0;b<dataArray.get(a).size();b++){
                fileArrayStream.write(dataArray.get(a).get(b));
            }
        }
        // The bean receives the live lists; an image with no changed block gives two empty lists
        // with status 1.
        CompareBimStreamBean bean =new CompareBimStreamBean();
        bean.setInfoQueue(infoArray);
        bean.setDataQueue(dataArray);
        // onStatus runs before the streams are closed, and an IOException it throws propagates out
        // of compareFile.
        listener.onStatus(1,bean);
        schInputStream.close();
        desInputStream.close();
    }
    /**
     * 文件流比较筛选 BinStream文件比较，生成差分包情况
     * @param schStream 原版本文件
     * @param desStream 新版本文件
     * @throws IOException
     */
    public void compareFile(InputStream schStream, InputStream desStream,CompareBinStreamCallback listener) throws IOException {
        // Null streams give -1 with a null bean.
        if (schStream==null ||desStream==null){
            listener.onStatus(-1,null);
            return;
        }
        //结构存储队列
        ArrayList<byte[]> infoArray = new ArrayList<>();
        ArrayList<ArrayList<byte[]>> dataArray = new ArrayList<>();
        //加工后有效包大小
        // Both streams are read to their end first, since available() may count only part of them.
        InputStream schData = new ByteArrayInputStream(StreamTool.getInstance().streamToByteArray(schStream));
        InputStream desData = new ByteArrayInputStream(StreamTool.getInstance().streamToByteArray(desStream));
        // On these in-memory copies, available() returns the full byte count, so the 4096-byte
        // minimum applies to the whole data.
        long schFileSize = schData.available();
        long desFileSize = desData.available();
        if (schFileSize < 4096 || desFileSize < 4096) {
            listener.onStatus(-1,null);
            return;
        }
        byte[] prev = new byte[4096];
        byte[] curr = new byte[4096];
        int desCount = (int) (desFileSize / 4096);
        boolean packFlag = false;//标记整包更换
        for (int i = 0; i < desCount; i++) {
            //--start--------
            if (schData.read(prev, 0, 4096) == -1)//读取原始文件
                packFlag = true;
            // On a short read, the caller's original streams are closed rather than the in-memory
            // copies, and -2 is reported.
            if (desData.read(curr, 0, 4096) != 4096) {//读取新文件
                schStream.close();
                desStream.close();
                listener.onStatus(-2,null);
                return;
            }
            if (!packFlag)//状态为false则判断文件老段对比
                for (int j = 0; j < 4096; j++) {
                    //逐位比较byte 看是否相等，不同则则存储分包状态
                    if (prev[j] != curr[j]) {
                        packFlag = true;
                        break;
                    }
                }
            // From here the block encoding is the same as in the path overload: a 12-byte header
            // with a 16-bit byte sum, and 256 packets of 20 bytes.
            if (packFlag) {
                //保存文件信息和数据
                int startAddress = i * 4096;//当前地址
                ByteArrayOutputStream infoStream = new ByteArrayOutputStream(20);//数据信息缓存
                infoStream.write(0xA0);
                infoStream.write(0x01);
                infoStream.write((startAddress & 0xFF000000) >> 24);  //begin Address 32bit
                infoStream.write((startAddress & 0x00FF0000) >> 16);
                infoStream.write((startAddress & 0x0000FF00) >> 8);
                infoStream.write((startAddress & 0x000000FF) >> 0);
                infoStream.write(0x00); //End Address 32bit
                infoStream.write(0x01);
                infoStream.write(0x00);
                infoStream.write(0x00);
                ArrayList<byte[]> dataStream = new ArrayList<>();//数据缓存
                int dataCRC16 = 0;
                for (int m = 0; m < 256; m++) {
                    byte[] dataBlock = new byte[16];
                    ByteArrayOutputStream dataSumStream = new ByteArrayOutputStream();
                    for (int n = 0; n < 16; n++) {
                        byte value = curr[m * 16 + n];
                        dataCRC16 = (dataCRC16 + (value & 0xFF)) & 0xFFFF;
                        dataBlock[n] = value;
                    }
                    dataSumStream.write(0xA0);
                    dataSumStream.write(0x02);
                    dataSumStream.write((m & 0x0000FF00) >> 8); //256,2^8
                    dataSumStream.write((m & 0x000000FF) >> 0);
                    dataSumStream.write(dataBlock);
                    dataStream.add(dataSumStream.toByteArray());
                }
                dataArray.add(dataStream);
                infoStream.write((dataCRC16 & 0x0000FF00) >> 8);    //校验16bit
                infoStream.write((dataCRC16 & 0x000000FF));
                infoArray.add(infoStream.toByteArray());
                packFlag = false;
            }
        }
        //存储加工结果
        ByteArrayOutputStream fileArrayStream = new ByteArrayOutputStream();
        for (int a = 0; a < infoArray.size(); a++) {
            fileArrayStream.write(infoArray.get(a));
            for(int b=0;b<dataArray.get(a).size();b++){
                fileArrayStream.write(dataArray.get(a).get(b));
            }
        }
        CompareBimStreamBean bean =new CompareBimStreamBean();
        bean.setInfoQueue(infoArray);
        bean.setDataQueue(dataArray);
        listener.onStatus(1,bean);
        // The caller's streams are closed on the -2 and 1 paths, but they are still open when -1
        // is reported for short input.
        schStream.close();
        desStream.close();
    }

    /**
     * status is -1, -2 or 1 as set by compareFile; the bean is non-null only with status 1.
     */
    public interface CompareBinStreamCallback{
        void onStatus(int status,CompareBimStreamBean bimStreamBean) throws IOException;
    }
}
