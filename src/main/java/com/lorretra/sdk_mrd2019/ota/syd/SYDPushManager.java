/*
 * Drives an over-the-air file push to a band over Bluetooth as a small state machine held in type,
 * which moves through ConnectDevice and Start to Successful or Error and back to End. Callers set
 * the listener, file and address, call connectDevice, then call startPush. Device replies arrive
 * through bluetoothListener, which sends the next pack on each acknowledgement and reports
 * progress. Link drops, failing replies and the timeout callback all go through pushSYD, which
 * notifies the outer listener, restarts or cancels the timer, and tears down the link on success
 * or failure.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import android.content.Context;

import com.lorretra.sdk_mrd2019.ota.TimeOutUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件描述：设备升级功能管理类</p>
 *
 */
public class SYDPushManager {

    /**
     * Set once by getInstance and not cleared by destroy, so every later call returns this same
     * manager.
     */
    private static SYDPushManager mInstance;

    private SYDConfig sydConfig;              //SYDBluetooth配置参数管理类
    private SYDBluetooth dialBluetooth;       //负责蓝牙连接及连接间数据传输
    private SYDListener outerListener;             //外部调用对象

    /**
     * End is the idle state; isInstall and the disconnect handler treat every other value as a
     * push in progress.
     */
    private SYDPushType type = SYDPushType.End;        //数据推送类型
    private TimeOutUtils timeOutUtils;          //超时监听

    private SYDListener listener = new SYDListener(){
        @Override
        public void onStateChanged(int state) {
            // ConnectDevice also counts as in progress here, so a failed connect after
            // connectDevice reports Error and then End before the state itself is forwarded.
            if(state == SYDConfig.STATE_DISCONNECTED || state == SYDConfig.STATE_CONNECT_FAILED){                  //手环断开连接
                if(type != SYDPushType.End){
                    type = SYDPushType.Error;
                    pushSYD();
                }
            }
            if(outerListener!=null)outerListener.onStateChanged(state);
        }

        @Override
        public void onProgressChanged(float progress) {

        }

        @Override
        public void onSYDPushChanged(SYDPushType pushType) {

        }
    };

    /**
     * 手环数据传输通道
     */
    private SYDBluetoothListener bluetoothListener = new SYDBluetoothListener() {
        @Override
        public void onCharacteristicChanged(byte[] data) {
            // Reply frames start with 0xFB, and byte 1 selects the step; any other byte 1 value is
            // ignored.
            if((data[0]&0xFF)==0xFB){                          //数据头回复
                byte value = data[1];
                if((value&0xFF) == 0x80){                    //设备准备就绪,开始传输数据
                    // The pack counter is reset before the first pack is taken, so getOtaNextPack
                    // starts from a fresh count.
                    sydConfig.resetPackCnt();
                    dialBluetooth.sendData(sydConfig.getOtaNextPack());
                }else if((value&0xFF) == 0x81){              //数据传输结束
                    // Byte 2 of a finish reply decides the outcome: 0x00 gives Successful, and any
                    // other value gives Error.
                    if(data[2] == 0x00){                     //数据校验成功
                        type = SYDPushType.Successful;
                        pushSYD();
                    }else {                                   //其他原因打断数据传输流程
                        type = SYDPushType.Error;
                        pushSYD();
                    }
                }else if((value&0xFF) == 0x83){
                    type = SYDPushType.Error;
                    pushSYD();
                }
            }
        }

        @Override
        public void onCharacteristicWrite(byte[] data) {
            if((data[0]&0xFF)==250){     				//数据包回应
                // Every pack acknowledgement restarts the timeout window, before the byte 1 check
                // runs.
                timeOutUtils.resetTime();
                // The next pack goes out only when byte 1 is 0x01 and otaPackCntAccumulate returns
                // below 256. Example: if progress() gives 50 and getOtaFilePackTotalNum() gives
                // 200, the listener receives 50 * 100 / 200 = 25.0.
                if((data[1]&0xFF)==0x01 && sydConfig.otaPackCntAccumulate() < 256){       //分包所有数据传输回应已到
                    dialBluetooth.sendData(sydConfig.getOtaNextPack());
                    outerListener.onProgressChanged(sydConfig.progress() * 100.0F /sydConfig.getOtaFilePackTotalNum());
                }
            }
        }
    };


    /**
     * 私有化单例构造方法
     */
    private SYDPushManager(Context context) {
        sydConfig = new SYDConfig(context);
        sydConfig.initialize(listener,bluetoothListener);
        dialBluetooth = new SYDBluetooth(sydConfig);
        // The timeout callback takes the same Error path as a failed reply, and setTimer is given
        // 30 * 1000 = 30000 ms.
        timeOutUtils = new TimeOutUtils(context, () -> {
            type = SYDPushType.Error;
            pushSYD();
        });
        timeOutUtils.setTimer(30*1000);
    }

    /**
     * connectDevice's reuse branch and the pack-acknowledgement handler call outerListener
     * directly, so set it before either can run.
     */
    public void initialize(SYDListener outerListener){
        this.outerListener = outerListener;
    }

    /**
     * 单例获取其对象方法
     * @param context 上下文对象
     */
    public static SYDPushManager getInstance(Context context) {
        // The context is used only when the first instance is built, and later calls ignore their
        // argument.
        if (mInstance == null) {
            synchronized (SYDPushManager.class) {
                if (mInstance == null) {
                    mInstance = new SYDPushManager(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * OTA发送流程
     */
    private void pushSYD(){
        // The outer listener hears every state, including the End that Successful and Error pass
        // through.
        if(outerListener!=null)outerListener.onSYDPushChanged(type);//通知外层传输类型
        timeOutUtils.resetTime();
        // No case matches ConnectDevice, so pushSYD with that type only notifies the listener and
        // restarts the timeout.
        switch (type){
            case Start :   //开始进行升级流程，告诉手环要进行文件传输
                dialBluetooth.sendData(sydConfig.otaDfuCmd());
                break;
            // Successful sets End and recurses, so the listener gets Successful and then End. The
            // inner End call cancels the timer, then this branch cancels it again and destroys the
            // link.
            case Successful: //传输成功
                type = SYDPushType.End;
                pushSYD();
                timeOutUtils.cancel();
                destroy();
                break;
            case Error: //传输失败
                type = SYDPushType.End;
                pushSYD();
                timeOutUtils.cancel();
                destroy();
                break;
            case End: //结束数据，无特殊情况不需要调用
                timeOutUtils.cancel();
                break;
        }
    }

    /**
     * Read failures are printed and rethrown to the caller.
     */
    public void setFile(File file, long skipLen) throws IOException {
        try {
            sydConfig.setFile(file, skipLen);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Stream form of the File overload above, with the same print-and-rethrow handling of read
     * errors.
     */
    public void setFile(InputStream inputStream, long skipLen) throws IOException {
        try {
            sydConfig.setFile(inputStream, skipLen);
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * 设置mac地址
     * @param address
     */
    public void setAddress(String address){
        sydConfig.setAddress(address);
    }

    /**
     * 连接成时候，调用开始
     */
    public void startPush(){
        // Ignored unless connectDevice ran and no push has ended since, because only connectDevice
        // sets ConnectDevice.
        if(type == SYDPushType.ConnectDevice){
            sydConfig.startPush();
            type = SYDPushType.Start;
            pushSYD();
        }
    }

    /**
     * 是否安装
     */
    public boolean isInstall() {
        // True from connectDevice until End, so it already reports true while the band is still
        // connecting.
        return type != SYDPushType.End ;
    }

    /**
     * 连接设备
     */
    public void connectDevice(String address) {
        // Address must not be null. A matching address in STATE_PREPARED reuses the link and
        // reports the state at once. Otherwise the old link is dropped and a new GATT connection
        // is made.
        if(address.equals(sydConfig.address) && sydConfig.state == SYDConfig.STATE_PREPARED){
            type = SYDPushType.ConnectDevice;
            pushSYD();
            outerListener.onStateChanged(sydConfig.state);
        }else {
            // The address is stored before the old link is dropped and connectGatt is called, so
            // the new connection is made to it.
            type = SYDPushType.ConnectDevice;
            pushSYD();
            sydConfig.setAddress(address);
            dialBluetooth.disconnect();
            dialBluetooth.connectGatt();
        }
    }

    /**
     * Sets End directly without going through pushSYD, so no End notification is sent and the
     * timer is not cancelled here.
     */
    public void destroy(){
        dialBluetooth.destroy();
        type = SYDPushType.End;
    }

}
