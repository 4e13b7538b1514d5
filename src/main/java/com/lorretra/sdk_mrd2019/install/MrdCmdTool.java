/*
 * Turns a file or stream into the byte commands for two upload flows to a device: a 4096-byte
 * block transfer and an OTA transfer of 16 data bytes per packet. The block flow starts with init,
 * which reads the whole input into buff and writes the version into dial_final_cmd. getPrepare
 * then clears the counters and builds the header, and each getStart call advances sendLength by
 * one block, leaving that block's bytes in the shared outputStream returned by get4kStream, until
 * it returns dial_final_cmd. The OTA flow starts with createOTAData, which fills ota_data_queue
 * with hex-encoded packets and builds the start and final commands; createOTAStartCmd and
 * createOTACmd hand them out, and resetSendFinal re-arms the one-time final command.
 */
package com.lorretra.sdk_mrd2019.install;

import com.lorretra.sdk_mrd2019.utils.HexUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class  MrdCmdTool {
    private static MrdCmdTool mrdCmdTool;

    private MrdCmdTool() {

    }

    /**
     * Returns the shared instance, creating it on the first call under a lock on the class; after
     * reset the next call builds a fresh one with empty queues and zeroed counters.
     */
    protected static MrdCmdTool getInstance(){
        if (mrdCmdTool==null){
            synchronized (MrdCmdTool.class){
                if (mrdCmdTool==null){
                    mrdCmdTool = new MrdCmdTool();
                }
            }
        }
        return mrdCmdTool;
    }



    /**
     * Drops the shared instance so the next getInstance starts with new state; code still holding
     * the old object keeps using it.
     */
    protected static void reset(){
        mrdCmdTool = null;
    }

    // * ***************** DATA BANDING **********************************

    private byte[] buff;

    /**
     * sendLength counts the 4096-byte blocks already handed out by getStart, and maxLength is the
     * block total set by getPrepare; when the two are equal, getStart returns the final command.
     */
    protected int sendLength = 0;
    protected int maxLength = 0;

    protected byte[] dial_prepare_cmd = new byte[]{(byte) 0xC0,(byte) 0x00};
    protected byte[] dial_start_cmd = new byte[]{(byte) 0xC0,(byte) 0x01};
    protected byte[] dial_data_cmd = new byte[]{(byte) 0xC0,(byte) 0x02};
    /**
     * Only bytes 0 to 3 are set, by init; the other 16 stay zero, so the final command is always
     * 20 bytes.
     */
    protected byte[] dial_final_cmd = new byte[20];

    protected byte[] ui_prepare_cmd = new byte[]{(byte) 0xA0,(byte) 0x00};
    protected byte[] ui_start_cmd = new byte[]{(byte) 0xA0,(byte) 0x01};
    protected byte[] ui_data_cmd = new byte[]{(byte) 0xA0,(byte) 0x02};
    protected byte[] ui_final_cmd = new byte[]{(byte) 0xA0,(byte) 0x05};

    protected ArrayList<byte[]> infoQueue = new ArrayList<byte[]>();
    protected ArrayList<ArrayList<byte[]>> dataQueue = new ArrayList<ArrayList<byte[]>>();

    protected ArrayList<byte[]> getInfoQueue() {
        return infoQueue;
    }

    protected void setInfoQueue(ArrayList<byte[]> infoQueue) {
        this.infoQueue = infoQueue;
    }

    protected ArrayList<ArrayList<byte[]>> getDataQueue() {
        return dataQueue;
    }

    protected void setDataQueue(ArrayList<ArrayList<byte[]>> dataQueue) {
        this.dataQueue = dataQueue;
    }



    /**
     * Holds the current block's bytes for the caller, who reads them through get4kStream;
     * getPrepare and each non-final getStart call clear it first.
     */
    private ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

    protected ByteArrayOutputStream get4kStream(){
        return outputStream;
    }

    /**
     * Reads the input to its end without closing it, then writes the version into dial_final_cmd
     * as two decimal halves: versionCode 1203 gives byte 2 = 12 and byte 3 = 3, and values of
     * 25600 and above wrap in byte 2. Must run before getPrepare, which reads buff.
     */
    protected void init(InputStream in, int versionCode) throws IOException {
        buff = null;
        buff = toBuff(in);
        dial_final_cmd[0] = (byte) 0xC0;
        dial_final_cmd[1] = (byte) 0x05;
        dial_final_cmd[2] = (byte) (versionCode / 100);
        dial_final_cmd[3] = (byte) (versionCode % 100);
    }

    /**
     * Same as the stream form, but opens the file at filePath, and toBuff closes it after reading.
     */
    protected void init(String  filePath, int versionCode) throws IOException {
        buff = null;
        buff = toBuff(filePath);
        dial_final_cmd[0] = (byte) 0xC0;
        dial_final_cmd[1] = (byte) 0x05;
        dial_final_cmd[2] = (byte) (versionCode / 100);
        dial_final_cmd[3] = (byte) (versionCode % 100);
    }

    /**
     * 获取准备命令
     * @param A1
     * @param A2
     * @param A3
     * @param M1
     * @param M2
     * @param M3
     * @param T1
     * @return
     */
    protected ByteArrayOutputStream getPrepare(int A1,int A2 ,int A3,int M1,int M2,int M3,int T1){
        // Starts a new block transfer: the shared block buffer and both counters are cleared, so
        // the first getStart begins at offset 0.
        outputStream.reset();
        ByteArrayOutputStream  stream = new ByteArrayOutputStream();
        sendLength = 0;
        maxLength =0;
        //添加准备命令
        stream.write(dial_prepare_cmd, 0, dial_prepare_cmd.length);
        //使用块编号
        stream.write(A1 & 0xff);
        stream.write(A2 & 0xff);
        stream.write(A3 & 0xff);
        //块内编号
        stream.write(M1 & 0xff);
        stream.write(M2 & 0xff);
        stream.write(M3 & 0xff);

        stream.write(T1 & 0xff);
        //总长度
        stream.write(1);//4096*256
        stream.write(0);//4096

        // Block count rounds up: a 10000-byte file gives 10000/4096 = 2 with a remainder, so
        // maxLength = 3. Only the low byte is written below, so counts of 256 or more wrap.
        int fileLength = buff.length;
        if(fileLength%4096==0){
            maxLength = fileLength/4096;
        }else{
            maxLength = fileLength/4096+1;
        }
        //包的个数
        stream.write(maxLength & 0xff);
        //校验和
        long sumCheckNumber = 0 ;
        // The checksum is the sum of all bytes taken as unsigned values; only its low 16 bits are
        // sent, high byte first. For the bytes 0xFF and 0x02 the sum 0x101 is written as 01 01.
        for (byte b:buff){
            sumCheckNumber = sumCheckNumber + (b & 0xff);
        }
        stream.write((int)((sumCheckNumber&0xff00)/256));
        stream.write((int)((sumCheckNumber&0xff)));

        // The finished header is 15 bytes; after it is sent, getStart is called once per block.
        stream.write(1);

        return stream;
    }

    /**
     * 获取stream数据
     * @return
     */
    protected ByteArrayOutputStream getStart(){
        ByteArrayOutputStream  stream = new ByteArrayOutputStream();
        // Once every block has been issued, this returns the 20-byte final command instead of a
        // block header, and keeps returning it while sendLength equals maxLength.
        if(sendLength==maxLength){
            stream.write(dial_final_cmd, 0, dial_final_cmd.length);
        }else{

            stream.write(dial_start_cmd, 0, dial_start_cmd.length);

            // The block offset is read before the increment and written big-endian in four bytes:
            // the third call (sendLength 2) gives start 8192, written as 00 00 20 00.
            int start = sendLength*4096;
            sendLength++;
            stream.write((start&0xff000000)/0x1000000);
            stream.write((start&0x00ff0000)/0x10000);
            stream.write((start&0x0000ff00)/0x100);
            stream.write((start&0x000000ff));
            stream.write(0);
            stream.write(1);
            stream.write(0);
            outputStream.reset();

            // A full block is 4096 bytes; the last one takes whatever remains, e.g. 10000 - 8192 =
            // 1808 bytes.
            if(buff.length>start+4096){
                outputStream.write(buff,start,4096);
            }else{
                outputStream.write(buff,start,buff.length-start);
            }
            byte[] allData = outputStream.toByteArray();
            // A 16-bit sum of this block's bytes, kept like the header checksum and written after
            // a zero byte, which makes the block header 12 bytes in all.
            long sumCheckNumber = 0 ;
            for (byte b : allData){
                sumCheckNumber=sumCheckNumber+(b&0xff);
            }
            stream.write(0);
            stream.write((int)((sumCheckNumber&0xff00)/256));
            stream.write((int)((sumCheckNumber&0xff)));

        }


        return stream;
    }

    /**
     * Builds a data command from the header, the two low bytes of start in big-endian order, and
     * then data as given.
     */
    protected ByteArrayOutputStream getData(int start,byte[] data){
        ByteArrayOutputStream  stream = new ByteArrayOutputStream();
        stream.write(dial_data_cmd, 0, dial_data_cmd.length);
        stream.write((start&0xff00)/256);
        stream.write((start&0xff));
        byte[] buff = new byte[16];
        for (int i = 0;i<buff.length;i++){
            if(data.length>15-i){
                buff[i] = data[15-i];
            }
        }
        stream.write(data,0,data.length);
        return stream;
    }

    /**
     * Returns a new array holding byte_1 followed by byte_2 and leaves both inputs unchanged;
     * MrdPushCore uses it to pad the OTA start command with zeros.
     */
    protected byte[] byteArrayMerger(byte[] byte_1, byte[] byte_2){
        byte[] byte_3 = new byte[byte_1.length+byte_2.length];
        System.arraycopy(byte_1, 0, byte_3, 0, byte_1.length);
        System.arraycopy(byte_2, 0, byte_3, byte_1.length, byte_2.length);
        return byte_3;
    }

    // List<Byte> 转换原来的 byte[]
    protected byte[] listToByte(List<Byte> list){
        // A null list gives null; a null element would throw when it is unboxed below.
        if(list == null){
            return null;
        }
        byte[] bytes = new byte[list.size()];
        int i = 0;
        for (Byte B: list){
            bytes[i] = B;
            i++;
        }
        return bytes;
    }

    private byte[] toBuff(String path) throws IOException {
        File file = new File(path);
        FileInputStream fis = new FileInputStream(file);
        byte[] bytes = toBuff(fis);
        fis.close();
        return bytes;
    }

    /**
     * Reads in 1 KB chunks until the end of the stream and returns everything read; the stream is
     * left open for the caller.
     */
    private byte[] toBuff(InputStream in) throws IOException {
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len ;
        while ((len = in.read(buff)) !=-1){
            bops.write(buff,0,len);
        }
        return bops.toByteArray();
    }

    // * ***************** OTA UPGRADE **********************************

    private int ota_data_now_count = 0;
    private byte[] ota_start_cmd;
    private byte[] ota_final_cmd;
    /**
     * Each entry is one OTA packet as hex text: FA01, the packet number as
     * HexUtil.convertToString16 writes it, and 32 hex digits for 16 data bytes. createOTACmd
     * drains it from the front.
     */
    private ArrayList<String> ota_data_queue = new ArrayList<>();


    /**
     * Create OTA Data
     * @param filePath
     * @return Ota Pkg Num
     */
    protected int createOTAData (String filePath,long checkSum) throws IOException{
        ota_data_queue.clear();
        byte[] buff = new byte[16];
        // A null or empty path returns 0 and leaves the start and final commands as they were,
        // although the queue has already been cleared.
        if (filePath == null) return 0;
        if (filePath.equals("")) return 0;
        File file = new File(filePath);
        InputStream in = new FileInputStream(file);

        // available() gives the bytes the stream reports as readable, divided by the bytes per
        // write; for example, 4096 / (4 * 16) = 64.
        ota_data_now_count = in.available()/(MrdPushCore.S_PACKAGE_INTERVAL*16);
        ota_data_queue.clear();

        int count = 0;
        int checksum = 0;
        // buff is zeroed after each packet, so a short read leaves zeros in the rest: the last
        // packet of a 40-byte file carries 8 data bytes and 8 zeros. The 16-bit checksum is taken
        // over all 16 bytes, padding included.
        while (in.read(buff,0,16)>0){
            for (byte b:buff){
                checksum = (checksum + (b&0xff) ) & 0xffff;
            }

            StringBuilder sb = new StringBuilder(16);
            for(byte b: buff){
                sb.append(String.format("%02X", b));
            }
            String str = "FA01"+HexUtil.convertToString16(count)+sb.toString();
            ota_data_queue.add(str);
            count++;
            Arrays.fill(buff, (byte) 0);
        }
        in.close();


        // The start command is FA 00 followed by the packet count as two big-endian bytes; 300
        // packets give FA 00 01 2C.
        int PkgNum = ota_data_queue.size();
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        bops.write(0xFA);
        bops.write(0x00);
        bops.write((PkgNum&0xff00)>> 8);
        bops.write((PkgNum&0xff));
        ota_start_cmd = bops.toByteArray();

        // The final command is FA 03 followed by the 16-bit checksum; a nonzero checkSum argument
        // adds its low 32 bits big-endian, making it 8 bytes instead of 4.
        bops = new ByteArrayOutputStream();
        bops.write(0xFA);
        bops.write(0x03);
        bops.write((checksum&0xff00)>> 8);
        bops.write((checksum&0xff));
        if (checkSum!=0){
            bops.write((int) ((checkSum & 0xff000000)>>24));
            bops.write((int) ((checkSum & 0xff0000)>>16));
            bops.write((int) ((checkSum & 0xff00)>>8));
            bops.write((int) (checkSum & 0xff));
        }
        ota_final_cmd = bops.toByteArray();
        // Returns the number of writes at the current S_PACKAGE_INTERVAL, rounded down: 10 packets
        // at 4 per write gives 2.
        return count/MrdPushCore.S_PACKAGE_INTERVAL;
    }

    /**
     * Create OTA Data
     * @param in
     * @return Ota Pkg Num
     */
    protected int createOTAData (InputStream in,long checkSum) throws IOException{
        ota_data_queue.clear();
        byte[] buff = new byte[16];
        if (in == null) return 0;
        ota_data_now_count = in.available()/(MrdPushCore.S_PACKAGE_INTERVAL*16);
        ota_data_queue.clear();
        int count = 0;
        int checksum = 0;
        int len;
        while ((len = in.read(buff,0,16))>0){
            // A read may stop short before the end, so the packet is filled up to 16 bytes first.
            int more;
            while (len < 16 && (more = in.read(buff,len,16-len)) > 0) len += more;
            for (byte b:buff){
                checksum = (checksum + (b&0xff) ) & 0xffff;
            }

            StringBuilder sb = new StringBuilder(16);
            for(byte b: buff){
                sb.append(String.format("%02X", b));
            }
            String str = "FA01"+HexUtil.convertToString16(count)+sb.toString();
            ota_data_queue.add(str);
            count++;
            Arrays.fill(buff, (byte) 0);
        }
        // Unlike the path form, this closes the caller's stream, so the stream can't be read again
        // after this call.
        in.close();

        int PkgNum = ota_data_queue.size();
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        bops.write(0xFA);
        bops.write(0x00);
        bops.write((PkgNum&0xff00)>> 8);
        bops.write((PkgNum&0xff));
        ota_start_cmd = bops.toByteArray();

        bops = new ByteArrayOutputStream();
        bops.write(0xFA);
        bops.write(0x03);
        bops.write((checksum&0xff00)>> 8);
        bops.write((checksum&0xff));
        if (checkSum!=0){
            bops.write((int) ((checkSum & 0xff000000)>>24));
            bops.write((int) ((checkSum & 0xff0000)>>16));
            bops.write((int) ((checkSum & 0xff00)>>8));
            bops.write((int) (checkSum & 0xff));
        }
        ota_final_cmd = bops.toByteArray();
        return count/MrdPushCore.S_PACKAGE_INTERVAL;
    }


    /**
     * Get the start command array
     * @return
     */
    protected byte[] createOTAStartCmd(){
        return ota_start_cmd;
    }

    /**
     * Get the command array in the order to be sent
     * @param mtu
     * @return  8 packages while MTU 163, 4 packages while MTU 83, otherwise 1 package; the final command once the queue is empty
     */

    protected byte[] createOTACmd(int mtu){
        // Joins the drained packets' hex text and decodes the result into one array, so a single
        // return can carry up to 8 packets.
        StringBuilder sb = new StringBuilder();
        if (ota_data_queue.size()!=0) {
            if (mtu==163){
                if (ota_data_queue.size()>=8){
                    for (int i = 0; i < 8; i++) {
                        sb.append(ota_data_queue.remove(0));
                    }

                } else {
                    while (!ota_data_queue.isEmpty()) {
                        sb.append(ota_data_queue.remove(0));
                    }
                }
            }else if (mtu==83){
                if (ota_data_queue.size()>=4){
                    for (int i = 0; i < 4; i++) {
                        sb.append(ota_data_queue.remove(0));
                    }
                } else {
                    while (!ota_data_queue.isEmpty()) {
                        sb.append(ota_data_queue.remove(0));
                    }
                }
            } else {
                sb.append(ota_data_queue.remove(0));
            }
            return HexUtil.hexStringToBytes(sb.toString());
        } else {
            // The final command is handed out once; later calls return null. createOTAData does
            // not re-arm this flag, so a second OTA run needs resetSendFinal first.
            if (isSend){
                isSend = false;
                return ota_final_cmd;
            }
        }
        return null;
    }

    private boolean isSend = true;

    protected void resetSendFinal() {
        isSend = true;
    }
}
