/*
 * Runs a push session to a Bluetooth device in one of three modes: a single file (S_MODE 1002),
 * queued info packets and data blocks (1003), or OTA data (1001). A start method sets the mode,
 * stores the callback and arms a timeout. It then either asks core to change the MTU or sends a
 * fixed padded request. Device replies reach readData, which switches on the first reply byte and
 * a sub-byte, sends the next command, reports a status code and rearms the timeout, while
 * onCharacteristicWrite turns written packets into progress. Success, failure and timeout all end
 * in resetStatus, which sets mode 1000, clears isStart and counters, and returns core to MTU 23
 * with interval 1.
 */
package com.lorretra.sdk_mrd2019.install;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.lorretra.sdk_mrd2019.create.CompareBimStreamBean;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MrdPushParse {
    /**
     * Gates readData. Each start method sets it and only resetStatus clears it, so replies that
     * arrive between sessions are dropped.
     */
    private boolean isStart = false;
    private MrdPushCore core;
    /**
     * In mode 1003 this holds the last info packet sent, and dataList holds the last data block,
     * so that a failed reply can resend them unchanged.
     */
    private byte[] startInfo;
    private ArrayList<byte[]> dataList;
    private CompareBimStreamBean bean;
    private MrdCmdTool tool;
    /**
     * Counts 0xfa OTA replies since the last 0xFB/128 reply; readData stops answering them once
     * the count reaches 256.
     */
    private int package_index = 0;
    /**
     * Written on the executor thread by createOTAData and read in readData as the denominator of
     * OTA progress.
     */
    private int send_count = 0;
    private ExecutorService service = Executors.newFixedThreadPool(3);
    private ProgressStatusCallback callback;
    /**
     * Number of failed replies for the current queued block; up to three resends are made. While
     * it is between 1 and 3, onCharacteristicWrite does not count written packets as progress.
     */
    private int retryCount = 0;

    /**
     * Keeps the core used for every send and MTU change, plus the shared MrdCmdTool singleton that
     * builds the commands.
     */
    protected MrdPushParse(MrdPushCore core){
        this.core = core;
        tool = MrdCmdTool.getInstance();
    }
    /**
     * 启动文件推送
     * @param path 表盘文件路径
     * @param type 类型
     * @throws IOException IO流异常
     */
    public void startPush(String path,int type,boolean isMtu,ProgressStatusCallback callback) throws IOException {
        // The 20 s timeout is armed before any traffic, so a device that never answers ends the
        // session with status 199. With isMtu set, the method only asks core to change the MTU and
        // sends nothing itself.
        startTimeOut(20000);
        isStart = true;
        MrdPushCore.S_MODE = 1002;
        this.callback = callback;
        tool.init(path,type);
        if(isMtu){
            core.chanceMtu(163);
        }else{
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(-4);
            os.write(15);
            os.write(104);
            // The three fixed bytes are zero-padded to S_PACKAGE_INTERVAL*20 bytes. With interval
            // 1 that is 3 bytes plus 17 zeros; with interval 8 it is 160 bytes. A reply of 15 then
            // 104 makes readData send the prepare command.
            if (os.size() < MrdPushCore.S_PACKAGE_INTERVAL * 20) {
                byte[] mZero = new byte[MrdPushCore.S_PACKAGE_INTERVAL * 20 - os.size()];
                os.write(mZero, 0, mZero.length);
            }
            send(os.toByteArray());
        }
    }

    /**
     * 启动文件推送
     * @param is 表盘文件流
     * @param type 类型
     * @throws IOException IO流异常
     */
    public void startPush(InputStream is,int type,boolean isMtu,ProgressStatusCallback callback) throws IOException {
        // Same sequence as the path overload, but the file is read from the given stream through
        // tool.init.
        startTimeOut(20000);
        isStart = true;
        MrdPushCore.S_MODE = 1002;
        this.callback = callback;
        tool.init(is,type);
        if(isMtu){
            core.chanceMtu(163);
        }else{
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(-4);
            os.write(15);
            os.write(104);
            if (os.size() < MrdPushCore.S_PACKAGE_INTERVAL * 20) {
                byte[] mZero = new byte[MrdPushCore.S_PACKAGE_INTERVAL * 20 - os.size()];
                os.write(mZero, 0, mZero.length);
            }
            send(os.toByteArray());
        }
    }

    /**
     * 更新表盘文件夹内的文件
     * @param bean compareBean
     * @throws IOException IO流异常
     */
    public void refreshUI(CompareBimStreamBean bean,boolean isMtu,ProgressStatusCallback callback) throws IOException {
        // Mode 1003 takes its info and data queues from the bean and counts maxLength before the
        // first packet goes out, so progress has a denominator from the start.
        startTimeOut(20000);
        isStart = true;
        MrdPushCore.S_MODE = 1003;
        this.callback = callback;
        this.bean = bean;
        tool.setInfoQueue(bean.getInfoQueue());
        tool.setDataQueue(bean.getDataQueue());
        chanceUIPackageCount(false);
        if(isMtu){
            core.chanceMtu(163);
        }else{
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            os.write(-4);
            os.write(15);
            os.write(104);
            if (os.size() < MrdPushCore.S_PACKAGE_INTERVAL * 20) {
                byte[] mZero = new byte[MrdPushCore.S_PACKAGE_INTERVAL * 20 - os.size()];
                os.write(mZero, 0, mZero.length);
            }
            send(os.toByteArray());
        }
    }
    /**
     * 启动OTA升级
     * @param is 升级文件流
     * @param crc crc校验码
     * @throws IOException IO流异常
     */
    public void startOTA(final InputStream is,final long crc, final boolean isMtu,final ProgressStatusCallback callback) throws IOException {
        startTimeOut(20000);
        isStart = true;
        MrdPushCore.S_MODE = 1001;
        this.callback = callback;
        // OTA data is built off the main thread. send_count is set there and read later as the
        // progress denominator. An IOException ends the session at once with status 199, and
        // neither status 202 nor the start step follows.
        service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onStatus(201);
                    send_count = MrdCmdTool.getInstance().createOTAData(is,crc);
                } catch (IOException e) {
                    e.printStackTrace();
                    startTimeOut(0);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStatus(202);
                        if(isMtu){
                            core.chanceMtu(163);
                        }else{
                            send(MrdCmdTool.getInstance().createOTAStartCmd());
                        }
                    }
                });
            }
        });

    }
    /**
     * 启动OTA升级
     * @param path 升级文件路径
     * @param crc crc校验码
     * @throws IOException IO流异常
     */
    public void startOTA(final String path,final long crc, final boolean isMtu,final ProgressStatusCallback callback) throws IOException {
        // Same as the stream overload, but the OTA data is read from a path. Only status 202 and
        // the start step run on the main looper; the build runs on the pool.
        startTimeOut(20000);
        isStart = true;
        MrdPushCore.S_MODE = 1001;
        this.callback = callback;
        service.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onStatus(201);
                    send_count = MrdCmdTool.getInstance().createOTAData(path,crc);
                } catch (IOException e) {
                    e.printStackTrace();
                    startTimeOut(0);
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStatus(202);
                        if(isMtu){
                            core.chanceMtu(163);
                        }else{
                            send(MrdCmdTool.getInstance().createOTAStartCmd());
                        }
                    }
                });
            }
        });

    }

    /**
     * Dispatches one device reply. The first byte is masked with 0xff because Java bytes are
     * signed, so values such as 193 or 0xFB could not match otherwise.
     */
    protected void readData(final byte[] data){
        if(!isStart)return;
        Log.w("MRD_DATA_READ","read data is " + MrdPushCore.byteToString(data));
        switch (data[0] & 0xff){
            case 15:
                // The prepare command is posted to the main looper and built from reply bytes 5,
                // 6, 7, 8, 4, 2, 3 in that order. Status 99 is reported right away on the calling
                // thread, possibly before the posted send runs.
                if (data[1] == 104){//获取设备表盘版本号后，开始表盘推送
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if(MrdPushCore.S_MODE == 1002){
                                send(tool.getPrepare(data[5],data[6],data[7],data[8],data[4],data[2],data[3]));
                            }else if(MrdPushCore.S_MODE == 1003) {
                                send(tool.ui_prepare_cmd);
                            }
                        }
                    });
                    callback.onStatus(99);
                }
                break;
            // In every branch of this group, a zero in byte 2 sends the next command and rearms
            // the timeout, while a non-zero value reports an error status and resets the session.
            case 193://接收设备表盘文件接收返回码reply
                switch (data[1] & 0xff) {
                    // The explicit 6 s timeout set after send replaces the 5 s one that send
                    // itself arms.
                    case 128: //Prepare push 应答，发送 Start push
                        if(data[2] == 0){
                            callback.onStatus(101);
                            send(tool.getStart());
                            removeTimeOut();
                            startTimeOut(6000);
                        }else{
                            callback.onStatus(102);
                            removeTimeOut();
                            resetStatus();
                        }
                        break;
                    case 129: //Start push 指令，表盘开始推送
                        if(data[2] == 0){
                            callback.onStatus(111);
                            // Cuts the stream into 256 slices of 16 bytes, 4096 in all, and wraps
                            // each slice through tool.getData with its index. For a 40-byte
                            // stream, slices 0 and 1 are full, slice 2 passes its 8 real bytes
                            // unpadded, and slices 3 to 255 are 16 zeros.
                            List<Byte> list = new ArrayList<>();
                            byte[] bytes = tool.get4kStream().toByteArray();
                            int lastIndex = 0;
                            for (int i = 0; i < 256; i++) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                if(bytes.length > lastIndex){
                                    if(bytes.length > lastIndex + 16){
                                        baos.write(bytes, lastIndex, 16);
                                    }else {
                                        baos.write(bytes, lastIndex, bytes.length -  lastIndex);
                                    }
                                }else {
                                    byte[] temp = new byte[16];
                                    baos.write(temp, 0, temp.length);
                                }
                                ByteArrayOutputStream block = tool.getData(i,baos.toByteArray());
                                for (int j = 0; j < block.toByteArray().length; j++) {
                                    list.add(block.toByteArray()[j]);
                                }
                                // At interval 1 each block is sent alone. Otherwise blocks are
                                // gathered in list and sent as one buffer every S_PACKAGE_INTERVAL
                                // blocks, so interval 4 gives 64 sends.
                                if(MrdPushCore.S_PACKAGE_INTERVAL == 1){
                                    send(block);
                                }else if((i+1)%MrdPushCore.S_PACKAGE_INTERVAL == 0){
                                    send(MrdCmdTool.getInstance().listToByte(list));
                                    list.clear();
                                }
                                lastIndex = lastIndex + 16;
                            }
                            removeTimeOut();
                            startTimeOut(6000);
                        }else{
                            callback.onStatus(112);
                            removeTimeOut();
                            resetStatus();
                        }
                        break;
                    // Sends the start command again, this time with a longer 10 s wait.
                    case 132:
                        if(data[2] == 0){
                            callback.onStatus(121);
                            send(tool.getStart());
                            removeTimeOut();
                            startTimeOut(10000);
                        }else{
                            callback.onStatus(122);
                            removeTimeOut();
                            resetStatus();
                        }
                        break;
                    case 133:
                        // Success needs both bytes 2 and 3 to be zero; the session ends either
                        // way.
                        if(data[2] == 0 && data[3] == 0){
                            callback.onStatus(131);
                        }else {
                            callback.onStatus(132);
                        }
                        removeTimeOut();
                        resetStatus();
                        break;
                    case 134:
                        callback.onStatus(199);
                        removeTimeOut();
                        resetStatus();
                        break;
                }
                break;
            // This group drives mode 1003, taking one info packet and one data block off the tool
            // queues per accepted step.
            case 161:
                switch (data[1] & 0xff) {
                    case 128:
                        if(data[2] == 0){
                            callback.onStatus(101);
                            retryCount = 0;
                            // remove(0) consumes the head of each queue, and the removed items are
                            // kept in startInfo and dataList for retries.
                            startInfo = tool.getInfoQueue().remove(0);
                            send(startInfo);
                            dataList = tool.getDataQueue().remove(0);
                            sendBlock(dataList);
                            removeTimeOut();
                            startTimeOut(6000);
                        }else{
                            callback.onStatus(102);
                            tool.sendLength = 0;
                            tool.maxLength = 0;
                            removeTimeOut();
                            resetStatus();
                        }
                        break;
                    case 129:
                        if(data[2] == 0){
                            callback.onStatus(111);
                            removeTimeOut();
                            startTimeOut(6000);
                        }else{
                            // Only the info packet is resent. The first three failures resend it,
                            // and the fourth reports 112 and ends the session.
                            if(++retryCount <= 3){
                                send(startInfo);
                            }else {
                                callback.onStatus(112);
                                tool.sendLength = 0;
                                tool.maxLength = 0;
                                removeTimeOut();
                                resetStatus();
                            }
                        }
                        break;
                    // Reply sub-codes 5 and 133 share the same final handling, and progress 100 is
                    // reported only on success.
                    case 5:
                    case 133:
                        if(data[2] == 0 && data[3] == 0){
                            callback.onStatus(131);
                            callback.onProgress(100);
                        }else {
                            callback.onStatus(132);
                        }
                        tool.sendLength = 0;
                        tool.maxLength = 0;
                        retryCount = 0;
                        removeTimeOut();
                        resetStatus();
                        break;
                    case 132:
                        if (data[2] == 0) {
                            callback.onStatus(121);
                            retryCount = 0;
                            // Sends the next info packet and block if either remains. When both
                            // queues are empty after this step, the final command follows at once.
                            // For example, with one info packet and one block left, all three go
                            // out in the same reply.
                            if(tool.getInfoQueue().size() != 0){
                                startInfo = tool.getInfoQueue().remove(0);
                                send(startInfo);
                            }
                            if(tool.getDataQueue().size() != 0){
                                dataList = tool.getDataQueue().remove(0);
                                sendBlock(dataList);
                            }
                            if(tool.getInfoQueue().size() == 0 && tool.getDataQueue().size() == 0){
                                send(tool.ui_final_cmd);
                            }
                            removeTimeOut();
                            startTimeOut(6000);
                        }else{
                            // Both the info packet and its whole block are resent, and a fourth
                            // failure ends with status 122.
                            if(++retryCount <= 3){
                                send(startInfo);
                                sendBlock(dataList);
                            }else {
                                callback.onStatus(122);
                                tool.sendLength = 0;
                                tool.maxLength = 0;
                                retryCount = 0;
                                removeTimeOut();
                                resetStatus();
                            }
                        }
                        break;
                    case 134:
                        callback.onStatus(199);
                        retryCount = 0;
                        removeTimeOut();
                        resetStatus();
                        break;
                }
                break;
            case 0xFB:
                switch (data[1] & 0xff) {
                    // Starts the OTA transfer by resetting the reply counter and asking the tool
                    // for the first command with argument 163. A command beginning 0xfa 0x03 is
                    // delayed 500 ms on the main looper. A null command sends nothing, but the 10
                    // s timeout is still rearmed.
                    case 128:
                        callback.onStatus(203);
                        resetPackageIndex();
                        final byte[] otaCmd = tool.createOTACmd(163);
                        if(otaCmd != null){
                            if((otaCmd[0] & 0xff) == 0xfa && (otaCmd[1] & 0xff) == 0x03){
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        send(otaCmd);
                                    }
                                },500);
                            }else {
                                send(otaCmd);
                            }
                        }
                        removeTimeOut();
                        startTimeOut(10000);
                        break;
                    // Only cancels the timeout and reports 204; the session stays active and
                    // isStart stays true.
                    case 130:
                        removeTimeOut();
                        callback.onStatus(204);
                        break;
                    case 129:
                        resetStatus();
                        removeTimeOut();
                        if(data[2] == 0){
                            callback.onStatus(211);
                            callback.onProgress(100);
                        }else {
                            callback.onStatus(212);
                        }
                        break;
                    case 134:
                        removeTimeOut();
                        resetStatus();
                        callback.onStatus(199);
                        break;
                }
                break;
            case 0xfa:
                // The first reply makes the counter 1, so replies 1 to 255 are answered; from the
                // 256th onward nothing is sent and the timeout is not rearmed.
                if(chancePackageIndex() < 256){
                    if (data[1] == 0x01) {
                        // Bytes 2 and 3 form a big-endian package count. For example, 0x01 0x2C is
                        // 300, and with send_count 1200 progress is 300*100/1200 = 25.0.
                        int package_count = (data[2] & 0xff) * 256 + (data[3] & 0xff);
                        double len = package_count * 100;
                        double progress = len / send_count;
                        callback.onProgress(progress);
                    }
                    final byte[] cmd = tool.createOTACmd(163);
                    if(cmd != null){
                        // Commands starting 0xfa 0x03 go out after 500 ms and those starting 0xfa
                        // 0x01 go out at once; any other command is not sent.
                        if((cmd[0] & 0xff) == 0xfa && (cmd[1] & 0xff) == 0x03){
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    send(cmd);
                                }
                            },500);
                        }else if((cmd[0] & 0xff) == 0xfa && (cmd[1] & 0xff) == 0x01){
                                send(cmd);
                        }
                    }
                    removeTimeOut();
                    startTimeOut(10000);
                }
                break;
        }
    }

    /**
     * Reads exactly entries 0 to 255 of the block, so the list must hold at least 256 entries or
     * get throws. Entries are sent one by one at interval 1, or concatenated in groups of
     * S_PACKAGE_INTERVAL.
     */
    private void sendBlock(ArrayList<byte[]> queue) {
        List<Byte> list = new ArrayList<>();
        for (int i = 0; i < 256; i++) {
            byte[] data = queue.get(i);
            for (int j = 0; j < data.length; j++) {
                list.add(data[j]);
            }
            if(MrdPushCore.S_PACKAGE_INTERVAL == 1){
                send(data);
            }else if((i+1)%MrdPushCore.S_PACKAGE_INTERVAL == 0){
                send(MrdCmdTool.getInstance().listToByte(list));
                list.clear();
            }
        }
    }

    /**
     * Puts the link back to MTU 23 and interval 1, so later padding targets 20 bytes.
     */
    private void chanceNormalStatus() {
        core.chanceMtu(23);
        MrdPushCore.S_PACKAGE_INTERVAL = 1;
        MrdPushCore.S_MTU = 23;
    }

    /**
     * Shared end of every session path. It does not cancel the timeout itself; the readData
     * branches call removeTimeOut next to it, and the timeout handler runs only after its own
     * message has fired.
     */
    private void resetStatus(){
        MrdPushCore.S_MODE = 1000;
        isStart = false;
        tool.sendLength = 0;
        tool.maxLength = 0;
        core.dataList.clear();
        tool.resetSendFinal();
        chanceNormalStatus();
    }

    /**
     * Every send calls this, so each outgoing packet replaces any pending timeout with a 5 s one.
     * That is why readData rearms longer timeouts after sending.
     */
    private void startTimeOut(){
        if(handler.hasMessages(FLAG_TIME_OUT))handler.removeMessages(FLAG_TIME_OUT);
        handler.sendEmptyMessageDelayed(FLAG_TIME_OUT,5000);
    }

    /**
     * Removing any pending message first keeps at most one FLAG_TIME_OUT queued. A timeout of 0
     * fires on the handler's next loop turn.
     */
    private void startTimeOut(int timeout){
        if(handler.hasMessages(FLAG_TIME_OUT))handler.removeMessages(FLAG_TIME_OUT);
        handler.sendEmptyMessageDelayed(FLAG_TIME_OUT,timeout);
    }

    private void removeTimeOut(){
        if(handler.hasMessages(FLAG_TIME_OUT))handler.removeMessages(FLAG_TIME_OUT);
    }

    private final int FLAG_TIME_OUT = 101;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * construction needs a thread with a Looper. Timeouts are delivered on that thread.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == FLAG_TIME_OUT){
                // A timeout resets the session before reporting 199, so the callback already sees
                // isStart false.
                resetStatus();
                callback.onStatus(199);
            }
        }
    };

    /**
     * Writes shorter than 20 bytes are ignored. Progress here comes from packets the app has
     * written, not from device replies.
     */
    public void onCharacteristicWrite(BluetoothGattCharacteristic characteristic){
        byte[] data = characteristic.getValue();
        if (data.length < 20) return;
        if(data[0] == tool.dial_data_cmd[0] && data[1] == tool.dial_data_cmd[1]){//周期上报当前上传进度
            double package_count = (data[2] & 0xff) * 256 + (data[3] & 0xff);
            // Progress is (count*16 + (sendLength-1)*4096) * 100 / (maxLength*4096). For example,
            // count 128, sendLength 2 and maxLength 4 give (2048 + 4096) * 100 / 16384 = 37.5.
            package_count = (package_count*16 + (tool.sendLength-1) * 4096 * 1.0);
            double progress = package_count * 100;
            progress = progress/(tool.maxLength * 4096 * 1.0);
            callback.onProgress(progress);
        }else if((data[0] == tool.ui_data_cmd[0] && data[1] == 0x01) || (data[0] == tool.ui_data_cmd[0] && data[1] == 0x02)){
            // Each data write with second byte 1 or 2 counts as one unit toward maxLength, except
            // while a retry is in progress, so resent packets are not counted twice. For example,
            // sendLength 3 of maxLength 10 gives 30.0.
            if(retryCount <= 0 || retryCount > 3){
                tool.sendLength += 1;
                callback.onProgress(tool.sendLength * 1.0/tool.maxLength * 100);
            }
        }
    }


    /**
     * Pads short buffers with zeros to S_PACKAGE_INTERVAL*20 bytes; longer buffers go out
     * unchanged.
     */
    private void send(ByteArrayOutputStream os){
        startTimeOut();
        if (os.size() < MrdPushCore.S_PACKAGE_INTERVAL * 20) {
            byte[] mZero = new byte[MrdPushCore.S_PACKAGE_INTERVAL*20 - os.size()];
            os.write(mZero, 0, mZero.length);
        }
        sendData(os.toByteArray());
    }

    /**
     * A null command returns before the timeout is restarted, so it neither sends nor rearms
     * anything.
     */
    private void send(byte[] data){
        if(data == null)return;
        startTimeOut();
        if(data.length < MrdPushCore.S_PACKAGE_INTERVAL * 20){
            byte[] temp = new byte[MrdPushCore.S_PACKAGE_INTERVAL*20 - data.length];
            data = MrdCmdTool.getInstance().byteArrayMerger(data,temp);
        }
        sendData(data);
    }
    /**
     * The single point where bytes leave this class for core.
     */
    private void sendData(byte[] data){
        core.sendCommand(data);
    }

    public boolean isStart() {
        return isStart;
    }
    protected void resetPackageIndex(){
        package_index = 0;
    }

    /**
     * Increments before returning, so the first call after a reset returns 1.
     */
    protected int chancePackageIndex(){
        package_index += 1;
        return package_index;
    }
    /**
     * Sets maxLength to the number of info packets plus data entries. With isMTU set, only every
     * S_PACKAGE_INTERVAL-th entry counts. For 2 info packets and 2 blocks of 256 entries, false
     * gives 2+512 = 514, and true with interval 8 gives 2+64 = 66.
     */
    protected void chanceUIPackageCount(boolean isMTU){
        tool.maxLength = 0;
        for (byte[] bytes : bean.getInfoQueue()) {
            tool.maxLength+=1;
        }
        for (ArrayList list : bean.getDataQueue()) {
            for (int i = 0; i < list.size();i++){
                if(isMTU){
                    if((i+1)%MrdPushCore.S_PACKAGE_INTERVAL == 0){
                        tool.maxLength+=1;
                    }
                }else {
                    tool.maxLength+=1;
                }
            }
        }
    }

    /**
     * Receives percentages and numeric status codes from readData, onCharacteristicWrite, the OTA
     * tasks and the timeout handler, on whichever thread delivered each event; status 201 comes
     * from the pool thread.
     */
    public interface ProgressStatusCallback {

        void onProgress(double progress);

        void onStatus(int status);

    }

}
