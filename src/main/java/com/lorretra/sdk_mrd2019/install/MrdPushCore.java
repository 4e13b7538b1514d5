/*
 * Queues byte commands and writes them one at a time to a Bluetooth LE characteristic, and maps
 * the negotiated MTU to how many 20-byte packets go in each write. sendCommand appends to dataList
 * and writes at once only when the list was empty; onCharacteristicWrite removes the head on
 * success and writes the next. A Handler retries failed writes after 100 and 300 ms and, through
 * HAN_REMO, drops a head that has sat for 3 s with no write attempt. chanceMtu requests a new MTU
 * and arms a 5 s fallback, and onMtuChanged or that fallback then sends the first command for the
 * current S_MODE. The static S_ fields are shared with MrdCmdTool, which divides by
 * S_PACKAGE_INTERVAL.
 */
package com.lorretra.sdk_mrd2019.install;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MrdPushCore {

    /**
     * Number of 20-byte packages sent per write: 1, 4 or 8
     */
    static protected int S_PACKAGE_INTERVAL = 1;
    /**
     * MTu unit. 23 83 163
     */
    static protected int S_MTU=23;
    /**
     * Current push mode
     */
    static protected int S_MODE = 1000;



    private static MrdPushCore pushCore;
    /**
     * Pending writes, with the head being the one in flight. Entries leave only on a successful
     * write callback, through HAN_REMO, or after the second failed retry.
     */
    public  CopyOnWriteArrayList<byte[]> dataList = new CopyOnWriteArrayList<>();
    private  BluetoothGatt bluetoothGatt;
    private MrdPushParse mrdPushParse;

    /**
     * The Handler field is created without a Looper argument, so this must run on a thread that
     * has a Looper; the two timeout messages are posted as soon as the object exists.
     */
    public MrdPushCore() {
        mrdPushParse = new MrdPushParse(this);
        handler.sendEmptyMessageDelayed(HAN_CCONNECTING, CONNECT_OUT_TIME);
        handler.sendEmptyMessageDelayed(HAN_SERVICES_DISCOVEREDING, SERVICES_DISCOVERED_OUT_TIME);
    }

    //app Connect to timeout
    final private int CONNECT_OUT_TIME = 10000;
    //Service lookup timeout
    final private int SERVICES_DISCOVERED_OUT_TIME = 15000;

    private final int HAN_CCONNECTING = 1000;
    private final int HAN_CCONNECTED = 1001;
    private final int HAN_SERVICES_DISCOVEREDING = 1100;
    private final int HAN_SERVICES_DISCOVERED = 1005;
    private final int HAN_RE_POST = 1002;
    private final int HAN_RE_POST_ON = 1003;
    private final int HAN_LOSTNOTI = 1004;
    private final int HAN_REMO = 1006;
    private final int FLAG_MTU_REQUEST_TIME_OUT = 100001;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // A failed first retry is tried once more after 300 ms as HAN_RE_POST_ON; a null
                // payload ends the chain.
                case HAN_RE_POST:
                    byte[] bytes = ((byte[]) msg.obj);
                    if (bytes==null|| sendCommandAsync(bytes)){break;}
                    Message new_msg = new Message();
                    new_msg.what = HAN_RE_POST_ON;
                    new_msg.obj = bytes;
                    handler.sendMessageDelayed(new_msg,300);
                    break;
                // After the second failure the command is dropped. contains and remove match the
                // same array object, not equal contents. The next entry, if any, is then sent.
                case HAN_RE_POST_ON:
                    byte[] bytes2 = ((byte[]) msg.obj);
                    if (bytes2==null||sendCommandAsync(bytes2)){break;}
                        if (dataList.contains((bytes2))) {
                            dataList.remove(bytes2);
                            if (dataList.size() >= 1) {
                                 if (sendCommandAsync(dataList.get(0))||dataList.size()<=0){ break;}
                                    Message new_msg3 = new Message();
                                    new_msg3.what = HAN_RE_POST;
                                    new_msg3.obj = dataList.get(0);
                                    handler.sendMessageDelayed(new_msg3, 100);
                             }
                      }
                      break;
                case HAN_LOSTNOTI:
                    // nothing
                    break;
                // Fires 3 s after sendCommand queued behind an in-flight entry, unless a write
                // attempt cancelled it first. It treats the head as done, drops it and sends the
                // next, scheduling a retry on failure.
                case HAN_REMO:
                    if (dataList.size() > 0) {
                        dataList.remove(0);
                    }
                    if (dataList.size() >= 1 && !sendCommandAsync((dataList.get(0))) && dataList.size() > 0) {
                        Message new_msg4 = new Message();
                        new_msg4.what = HAN_RE_POST;
                        new_msg4.obj = dataList.get(0);
                        handler.sendMessageDelayed(new_msg4, 100);
                    }
                    break;
                // Fallback when onMtuChanged hasn't arrived within 5 s: sends the mode's first
                // command at the unchanged packet size, but the OTA start command goes out
                // unpadded here.
                case FLAG_MTU_REQUEST_TIME_OUT:
                    if (S_MODE == 1002||S_MODE ==1003){
                        ByteArrayOutputStream bops = new ByteArrayOutputStream();
                        bops.write(0xFC);
                        bops.write(0x0f);
                        bops.write(0x68);
                        // Pads the 3-byte command with zeros to one full write: 20 bytes at
                        // interval 1, 80 at 4 and 160 at 8.
                        if (bops.size() < 20*S_PACKAGE_INTERVAL){
                            byte[] tmpBuff = new byte[20*S_PACKAGE_INTERVAL-bops.size()];
                            bops.write(tmpBuff,0,tmpBuff.length);
                        }
                        sendCommand(bops.toByteArray());
                    }else if (S_MODE == 1001){
                        sendCommand(MrdCmdTool.getInstance().createOTAStartCmd());
                    }
                    break;
            }
        }
    };


    public static MrdPushCore getInstance() {
        if (pushCore == null) {
            synchronized (MrdPushCore.class) {
                if (pushCore == null) {
                    pushCore = new MrdPushCore();
                }
            }
        }
        return pushCore;
    }



    public  MrdPushParse getMrdPushParse() { return mrdPushParse; }

    private UUID serviceId,characteristicId;

    /**
     * Keeps any service and characteristic ids set earlier; with none set, sendCommandAsync uses
     * its built-in UUIDs.
     */
    public void init(BluetoothGatt gatt) {
        this.bluetoothGatt = gatt;
    }

    public void init(BluetoothGatt gatt,UUID serviceId,UUID characteristicId) {
        this.bluetoothGatt = gatt;
        this.serviceId = serviceId;
        this.characteristicId = characteristicId;
    }



    // * *****************  callback  *******************************************

    protected  void chanceMtu(int mtu) {
        // bluetoothGatt is used directly, so init must run first; each call replaces any pending
        // timeout with a fresh 5 s one.
        bluetoothGatt.requestMtu(mtu);
        startMtuRequestTimeOut();
    }

    public void onMtuChanged(int mtu, int status) {
        removeMtuRequestTimeOut();
        // Exactly 163 gives 8 packets per write, 83 to 162 gives 4, and anything else, including
        // values above 163, gives 1. On failure the previous values stay, but the mode's first
        // command is still sent below.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            if (mtu == 163) {
                S_PACKAGE_INTERVAL = 8;
                S_MTU = 163;
            } else if (mtu <= 163 && mtu >= 83) {
                S_PACKAGE_INTERVAL = 4;
                S_MTU = 83;
            } else {
                S_PACKAGE_INTERVAL = 1;
                S_MTU = 23;
            }
        }
        if (S_MODE == 1002 || S_MODE == 1003){
            if (S_MODE == 1003) {
                // Mode 1003 also tells the parser to change its UI package count before the shared
                // command is sent.
                mrdPushParse.chanceUIPackageCount(true);
            }
            ByteArrayOutputStream bops = new ByteArrayOutputStream();
            bops.write(0xFC);
            bops.write(0x0f);
            bops.write(0x68);
            if (bops.size() < 20 * S_PACKAGE_INTERVAL) {
                byte[] tmpBuff = new byte[20 * S_PACKAGE_INTERVAL - bops.size()];
                bops.write(tmpBuff, 0, tmpBuff.length);
            }
            sendCommand(bops.toByteArray());
        }else if (S_MODE == 1001) {
            byte[] bytes = MrdCmdTool.getInstance().createOTAStartCmd();
            // The 4-byte OTA start command is zero-padded to one full write; at interval 4 it
            // becomes 80 bytes, 76 of them zero.
            if (bytes.length < 20 * S_PACKAGE_INTERVAL) {
                byte[] tmpBuff = new byte[20 * S_PACKAGE_INTERVAL - bytes.length];
                bytes = MrdCmdTool.getInstance().byteArrayMerger(bytes, tmpBuff);
                sendCommand(bytes);
            } else {
                sendCommand(bytes);
            }
        }
     }

    public void onCharacteristicWrite(int status, BluetoothGattCharacteristic characteristic) {
        // Only a successful write removes the head; after a failure the same head is written again
        // here, and if that also fails a HAN_RE_POST retry follows 100 ms later.
        if (status == BluetoothGatt.GATT_SUCCESS&&dataList.size()>0){
            dataList.remove(0);
        }
        if (dataList.size()>0&&!sendCommandAsync(dataList.get(0))){
            if (dataList.size()>0) {
                Message message = new Message();
                message.what = HAN_RE_POST;
                message.obj = dataList.get(0);
                handler.sendMessageDelayed(message,100);
            }
        }

        // While the parser is running, every write callback is passed to it; in mode 1001 the
        // written value is also fed back through readData.
        if (mrdPushParse.isStart()){
            mrdPushParse.onCharacteristicWrite(characteristic);
            if (S_MODE == 1001) {
                readData(characteristic.getValue());
            }
        }
    }

    // * *****************  receive/push data  *******************************************

    public void readData(byte[] buff) {
        for (int i = 0;i < buff.length;i++){
            buff[i] = (byte) (buff[i]&0xff);
        }
        if (mrdPushParse.isStart()){
            mrdPushParse.readData(buff);
        }
    }

    /**
     * Queues data for writing to the device
     * @param  cmdBuff
     */
    protected void sendCommand(byte[] cmdBuff){
        Log.i("MRD_DATA_SEND","send data is "+byteToString(cmdBuff));
        dataList.add(cmdBuff);
        // Only a command that finds the list empty is written at once, and a failed write is
        // retried 100 ms later; later commands wait for onCharacteristicWrite or HAN_REMO to reach
        // them.
        if (dataList.size() == 1) {
            if (sendCommandAsync(dataList.get(0))||dataList.size()<=0){
                   return;
            }
            Message message = new Message();
            message.what = HAN_RE_POST;
            message.obj = dataList.get(0);
            handler.sendMessageDelayed(message,100);
        } else {
            // Arms a single 3 s watchdog; if no write attempt happens before it fires, HAN_REMO
            // drops the head so the queue keeps moving.
            if (!handler.hasMessages(HAN_REMO))
                handler.sendEmptyMessageDelayed(HAN_REMO, 3000);
        }
    }

    private boolean sendCommandAsync(byte[] cmdBuff) {
        try {
            // Any attempt, even one that fails below, cancels the pending HAN_REMO watchdog.
            if (handler.hasMessages(HAN_REMO)) handler.removeMessages(HAN_REMO);
            if (cmdBuff == null) return false;
            if (bluetoothGatt==null) return false;
            BluetoothGattService bluetoothGattService = serviceId==null? bluetoothGatt.getService(UUID.fromString("f000efe0-0451-4000-0000-00000000b000")):bluetoothGatt.getService(serviceId);
            if (bluetoothGattService==null) return false;
            BluetoothGattCharacteristic gattCharacteristic = characteristicId==null? bluetoothGattService.getCharacteristic(UUID.fromString("f000efe1-0451-4000-0000-00000000b000")):bluetoothGattService.getCharacteristic(characteristicId);
            if (gattCharacteristic==null) return false;
            gattCharacteristic.getWriteType();
            gattCharacteristic.setValue(cmdBuff);
            gattCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
            // Returns false when there is no command, no gatt, no matching service or
            // characteristic, or an exception occurs. Otherwise it returns writeCharacteristic's
            // result, which only says whether the write was started.
            return bluetoothGatt.writeCharacteristic(gattCharacteristic);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * byte [] to string
     * @param byteArray byte
     * @return  string
     */
    public static String byteToString(byte[] byteArray) {
        // Null or empty input gives an empty string; otherwise each byte becomes two uppercase hex
        // digits and a space, so {0x0A, -1} gives "0A FF ".
        if (byteArray == null || byteArray.length==0){
            return "";
        } else {
            StringBuilder sb = new StringBuilder(byteArray.length);
            for(byte b: byteArray){
                sb.append(String.format("%02X ", b));
            }
            return sb.toString();
        }
    }

    // *  *****************    *******************************************


    private void startMtuRequestTimeOut(){
        // Restarts the 5 s window, so only the latest MTU request can trigger the fallback.
        if (handler.hasMessages(FLAG_MTU_REQUEST_TIME_OUT)){
            handler.removeMessages(FLAG_MTU_REQUEST_TIME_OUT);
        }
        handler.sendEmptyMessageDelayed(FLAG_MTU_REQUEST_TIME_OUT,5000);
    }
    private void removeMtuRequestTimeOut() {
        if (handler.hasMessages(FLAG_MTU_REQUEST_TIME_OUT)){
            handler.removeMessages(FLAG_MTU_REQUEST_TIME_OUT);
        }
    }



}
