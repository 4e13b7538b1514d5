/*
 * Drives one BLE GATT connection to config.address and sends writes to the TX characteristic one
 * at a time. A connection triggers an optional MTU request, then delayed service discovery, then
 * notifications on the RX characteristic; after that a delayed message reports STATE_PREPARED
 * through config.listener. Outgoing packets enter DataList through sendData. The head is written,
 * and each write callback removes it on success and writes the next one, while handler messages
 * retry refused writes and drop a head that stalls. Connection states go to config.listener;
 * received notifications and completed writes go to config.bluetoothListener.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.lorretra.sdk_mrd2019.ota.ManConstants;

import java.util.concurrent.CopyOnWriteArrayList;

public class SYDBluetooth extends BluetoothGattCallback {

    private SYDConfig config;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothManager bluetoothManager;
    private BluetoothGatt gatt;
    private Handler handler;
    /**
     * Current MTU. onMtuChanged sets it to the negotiated value, or to mtuMin on failure, and
     * derives config.interval from it.
     */
    public int mtu = 20;
    /**
     * Value passed to requestMtu, used only when config.mtu is set and the platform is API 26 or
     * newer.
     */
    public int mtuMaxSize = 128;
    public int mtuMin = 20;
    /**
     * Outgoing queue. The head is the packet in flight and is removed only by a successful write
     * callback, the 1003 retry path or the 1007 watchdog. It is copy-on-write because both GATT
     * callbacks and the main-looper handler touch it; sendData and onCharacteristicWrite are
     * synchronized so that only one of them starts the write of a new head.
     */
    private CopyOnWriteArrayList<byte[]> DataList = new CopyOnWriteArrayList<>();
    /**
     * Counts consecutive refused writeCharacteristic calls. A refused write adds one, an accepted
     * write or a new connection resets it, and reaching errorMax (3) disconnects.
     */
    private int errorNum = 0;
    private int errorMax = 3;

    public SYDBluetooth(SYDConfig config) {
        this.config = config;
        bluetoothManager = (BluetoothManager) config.context.getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        initHandler(config.context);
    }

    private void initHandler(final Context context) {
        // All deferred work runs on the main looper, keyed by msg.what. Exceptions thrown while
        // handling a message are swallowed and never reach the looper.
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    switch (msg.what) {
                        case 1001:
                            discoverServices();
                            break;
                        case 1002:
                            byte[] data = (byte[]) msg.obj;
                            if (null != data) {
                                // First retry of a refused packet. If the write is refused again,
                                // a 1003 retry with the same array follows 300 ms later.
                                if (!LostWriteDataSync(data)) {
                                    Message message = new Message();
                                    message.what = 1003;
                                    message.obj = data;
                                    handler.sendMessageDelayed(message, 300);
                                }
                            }
                            break;
                        case 1003:
                            byte[] data1 = (byte[]) msg.obj;
                            if (null != data1) {
                                if (!LostWriteDataSync(data1)) {
                                    // Second refusal: the packet is dropped. contains and remove
                                    // compare arrays with equals, which for arrays is reference
                                    // identity. A write is restarted here only when exactly one
                                    // packet is left, with a 1002 retry after 100 ms if that write
                                    // is refused too.
                                    if (DataList.contains(data1)) {
                                        DataList.remove(data1);
                                        if (DataList.size() == 1) {
                                            if (!LostWriteDataSync(DataList.get(0))) {
                                                if (DataList.size() > 0) {
                                                    Message message = new Message();
                                                    message.what = 1002;
                                                    message.obj = DataList.get(0);
                                                    handler.sendMessageDelayed(message, 100);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 1005:
                            config.listener.onStateChanged(SYDConfig.STATE_PREPARED);
                            break;
                        case 1007:
                            // Watchdog, armed by sendData when packets queue behind the head and
                            // cancelled by every LostWriteDataSync call. It fires only after 3 s
                            // without any write attempt. The head is then treated as lost and
                            // dropped, and the next packet, if any, is written.
                            if (DataList.size() > 0) {
                                DataList.remove(0);
                            }
                            if (DataList.size() >= 1) {
                                if (!LostWriteDataSync(DataList.get(0))) {
                                    if (DataList.size() > 0) {
                                        Message message = new Message();
                                        message.what = 1002;
                                        message.obj = DataList.get(0);
                                        handler.sendMessageDelayed(message, 100);
                                    }
                                }
                            }
                            break;
                        case 1008:
                            disconnect();
                            break;
                        case 999:
                            // Unlike disconnect, this path keeps the gatt reference and any
                            // pending handler messages.
                            if (gatt != null) {
                                gatt.disconnect();
                                gatt.close();
                                config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
                            }
                            break;
                        case 1009:
                            // Reached when no MTU callback removed it within 2 s of connecting;
                            // discovery then goes ahead 500 ms later anyway.
                            handler.sendEmptyMessageDelayed(1001, 500);
                            break;
                    }
                } catch (Exception e) {
                }
            }
        };
    }


    /**
     * 连接设备
     */
    public void connectGatt() {
        // With Bluetooth off, or when connectGatt returns null, the only result is
        // STATE_DISCONNECTED. Passing this as the callback routes every GATT event to the
        // overrides below.
        BluetoothDevice device = bluetoothAdapter.getRemoteDevice(config.address);
        if (bluetoothAdapter.isEnabled()) {
            gatt = device.connectGatt(config.context, false, this, BluetoothDevice.TRANSPORT_LE);
            if (null == gatt) {
                config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
            }
        } else {
            config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
        }
    }

    /**
     * 断开连接
     */
    synchronized public void disconnect() {
        // Synchronized like sendData and onCharacteristicWrite. Setting gatt to null makes later
        // writes return false and discoverServices do nothing. Clearing all handler messages
        // cancels pending retries, discovery and the watchdog, but queued packets stay in
        // DataList.
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            gatt = null;
            config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
        }
        handler.removeCallbacksAndMessages(null);

    }

    /**
     * 释放资源
     */
    public void destroy() {
        disconnect();
    }

    /**
     * 连接状态更改
     *
     * @param gatt     gatt
     * @param status   状态码
     * @param newState 状态
     */
    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        switch (newState) {
            case BluetoothGatt.STATE_CONNECTED:
                errorNum = 0;
                // With config.mtu on API 26+, the 1009 fallback is armed for 2 s before the MTU
                // request. If requestMtu is refused outright, the fallback is replaced by
                // discovery in 500 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config.mtu) {
                    handler.sendEmptyMessageDelayed(1009, 2000);
                    if (!gatt.requestMtu(mtuMaxSize)) {
                        handler.removeMessages(1009);
                        handler.sendEmptyMessageDelayed(1001, 500);
                    }
                } else {
                    handler.sendEmptyMessageDelayed(1001, 500);
                }
                // STATE_CONNECTED is reported before discovery; STATE_PREPARED follows only after
                // the RX notification setup.
                config.listener.onStateChanged(SYDConfig.STATE_CONNECTED);
                break;
            case BluetoothGatt.STATE_CONNECTING:
                config.listener.onStateChanged(SYDConfig.STATE_CONNECTING);
                break;
            case BluetoothGatt.STATE_DISCONNECTING:
                config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTING);
                break;
            case BluetoothGatt.STATE_DISCONNECTED:
                // A dropped link only reports the state; gatt stays open and non-null until
                // disconnect or message 999.
                config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
                break;
        }
    }

    /**
     * MTU 协商结果，失败时使用最小值，随后延时发现服务
     */
    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            this.mtu = mtu;
        } else {
            this.mtu = mtuMin;
        }
        // interval is the MTU in whole multiples of 20 bytes. An MTU of 128 gives 6 by integer
        // division, and a failed negotiation gives 1.
        config.interval = this.mtu / mtuMin;
        // Both pending discovery triggers are removed, so discovery runs once, 1.5 s after the MTU
        // result.
        handler.removeMessages(1009);
        handler.removeMessages(1001);
        handler.sendEmptyMessageDelayed(1001, 1500);
    }

    /**
     * 发现服务，失败后马上断开连接
     */
    public void discoverServices() {
        // Runs from message 1001. Only a refused request is handled here, by disconnecting without
        // closing gatt; the discovery result arrives in onServicesDiscovered.
        if (gatt != null && !gatt.discoverServices()) {
            gatt.disconnect();
            config.listener.onStateChanged(SYDConfig.STATE_DISCONNECTED);
        }
    }

    /**
     * 服务发现后开启通知
     *
     * @param gatt   gatt
     * @param status 状态码
     */
    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
        super.onServicesDiscovered(gatt, status);
        // status is not inspected; the service and characteristic lookups decide whether setup
        // continues.
        enableLostNotification();
    }

    /**
     * 开启接收通道的通知，延时后通知准备完成
     */
    private void enableLostNotification() {
        // A device without SERVICE_UUID and RX_CHAR_UUID, as after a failed discovery, fails the
        // connection.
        BluetoothGattService UARTService = gatt.getService(ManConstants.SERVICE_UUID);
        BluetoothGattCharacteristic rxChar = null == UARTService ? null : UARTService.getCharacteristic(ManConstants.RX_CHAR_UUID);
        if (null == rxChar || !gatt.setCharacteristicNotification(rxChar, true)) {
            disconnect();
            config.listener.onStateChanged(SYDConfig.STATE_CONNECT_FAILED);
            return;
        }
        // The descriptor write is issued only when the descriptor exists, and notify takes
        // precedence over indicate. STATE_PREPARED follows 500 ms later without waiting for the
        // descriptor write callback.
        BluetoothGattDescriptor descriptor = rxChar.getDescriptor(ManConstants.DESC);
        if (null != descriptor) {
            int properties = rxChar.getProperties();
            if ((properties & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            } else if ((properties & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
            }
            gatt.writeDescriptor(descriptor);
        }
        handler.sendEmptyMessageDelayed(1005, 500);
    }

    /**
     * 接收更改
     *
     * @param gatt           gatt
     * @param characteristic characteristic
     */
    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        // Delivers the characteristic's current value as received, without parsing.
        config.bluetoothListener.onCharacteristicChanged(data);
    }

    @Override
    synchronized public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        // On success the value last set on the characteristic is reported and the head is removed.
        // On failure the head stays and is written again. In both cases the head is then written,
        // with a 1002 retry 100 ms later if the write is refused.
        byte[] data = characteristic.getValue();
        if (status == BluetoothGatt.GATT_SUCCESS) {
            config.bluetoothListener.onCharacteristicWrite(data);
            if (DataList.size() > 0) {
                DataList.remove(0);
            }
        }
        if (DataList.size() > 0) {
            if (!LostWriteDataSync(DataList.get(0))) {
                if (DataList.size() > 0) {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = DataList.get(0);
                    handler.sendMessageDelayed(message, 100);
                }
            }
        }
    }

    /**
     * 发送加入队列
     *
     * @param data data
     */
    synchronized public void sendData(byte[] data) {
        // Only a packet that makes the queue non-empty is written here; later packets wait to be
        // chained by the write callback. Example: three quick calls write A, queue B and arm the 3
        // s 1007 watchdog, then queue C with that watchdog already pending.
        DataList.add(data);
        if (DataList.size() == 1) {
            if (!LostWriteDataSync(DataList.get(0))) {
                if (DataList.size() > 0) {
                    Message message = new Message();
                    message.what = 1002;
                    message.obj = DataList.get(0);
                    handler.sendMessageDelayed(message, 100);
                }
            }
        } else {
            if (!handler.hasMessages(1007)) {
                handler.sendEmptyMessageDelayed(1007, 3000);
            }
        }
    }

    /**
     * 写入数据到发送通道
     *
     * @param data 需要发送的命令
     * @return 写入成功返回 true，否则 false；连续失败达到上限时断开连接
     */
    private boolean LostWriteDataSync(byte[] data) {
        try {
            // Every call cancels the 1007 watchdog first, even one that then fails its checks.
            handler.removeMessages(1007);
            if (data == null) return false;
            // A missing gatt, service, TX characteristic or null data returns false without
            // touching errorNum. Only a refused writeCharacteristic counts toward errorMax.
            if (gatt == null) return false;
            BluetoothGattService lostKeyService = gatt.getService(ManConstants.SERVICE_UUID);
            if (lostKeyService == null) return false;
            BluetoothGattCharacteristic txChar = lostKeyService.getCharacteristic(ManConstants.TX_CHAR_UUID);
            if (txChar == null) return false;
            sendTimeOut(data);
            txChar.getWriteType();
            txChar.setValue(data);
            boolean isWrite = gatt.writeCharacteristic(txChar);
            if (!isWrite) {
                handler.removeMessages(1008);
                errorNum++;
            } else {
                errorNum = 0;
            }
            // Example: three refusals in a row bring errorNum to 3, so this call disconnects,
            // clearing gatt and the handler before returning false.
            if (errorNum >= errorMax) disconnect();
            return isWrite;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 取消待执行的超时断开消息
     */
    private void sendTimeOut(byte[] data) {
        handler.removeMessages(1008);
    }

}
