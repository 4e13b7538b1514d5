/*
 * Runs SYDManager's firmware update against Robolectric's Bluetooth shadows. The device's service
 * holds a TX characteristic with notify and a CCCD descriptor. Every value set on TX is logged in
 * sent, and the watch's replies are injected with watch as RX changes on the GATT's callback.
 * heard logs each state and progress value in order. The tests cover a full update up to the
 * checksum and CRC end frame, a disconnect during an update, and a missing file. They also cover
 * failed service discovery, and SYDConfig filling whole packets from a stream handed over in
 * parts.
 */
package com.lorretra.sdk_mrd2019.ota.syd;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import com.lorretra.sdk_mrd2019.ota.ManConstants;
import com.lorretra.sdk_mrd2019.ota.OTAEnum;
import com.lorretra.sdk_mrd2019.ota.OTAListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.SequenceInputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watch answers over Robolectric's GATT shadows. */
@RunWith(RobolectricTestRunner.class)
public class SYDManagerTest {
    private static final String ADDR = "C0:11:22:33:44:55";
    /**
     * States and progress values are mixed in one list, in the order the listener received them.
     */
    private final List<Object> heard = new ArrayList<>();
    private final List<byte[]> sent = new ArrayList<>();

    @Test
    public void updateSendsPacketsAndEndFrameThenDisconnectFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SYDManager manager = newManager(app);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // The setValue override logs every frame the manager puts on TX.
        BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(ManConstants.TX_CHAR_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0) {
            @Override
            public boolean setValue(byte[] value) {
                sent.add(value);
                return super.setValue(value);
            }
        };
        BluetoothGattDescriptor cccd = new BluetoothGattDescriptor(ManConstants.DESC, BluetoothGattDescriptor.PERMISSION_WRITE);
        ch.addDescriptor(cccd);
        BluetoothGattService svc = new BluetoothGattService(ManConstants.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        svc.addCharacteristic(ch);
        ShadowBluetoothDevice device = shadowOf(adapter.getRemoteDevice(ADDR));
        // Runs on each connectGatt, so every new GATT can discover the service and turn on
        // notification for TX.
        device.setGattConnectionInterceptor(g -> {
            shadowOf(g).addDiscoverableService(svc);
            shadowOf(g).allowCharacteristicNotification(ch);
        });
        byte[] fw = new byte[40]; // not a multiple of 16: the last packet holds 8 bytes
        for (int i = 0; i < fw.length; i++) fw[i] = (byte) (i + 1);
        File file = new File(app.getFilesDir(), "fw.bin");
        Files.write(file.toPath(), fw);
        // Starting reports DeviceConnecting at once, before any connection is made.
        manager.start(ADDR, file.getPath(), 0x11223344L);
        assertEquals(Arrays.asList(OTAEnum.DeviceConnecting), heard);
        BluetoothGatt gatt = device.getBluetoothGatts().get(0);
        shadowOf(gatt).notifyConnection(ADDR);
        // After the connection and 2 s of idling, the manager has written the CCCD, reported
        // DfuProcessStarting, and sent a start frame giving 3 packets for 40 bytes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertArrayEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, cccd.getValue());
        assertEquals(OTAEnum.DfuProcessStarting, heard.get(1));
        assertArrayEquals(frame(0xFA, 0x00, 0x00, 0x03, 0x01), sent.get(0));

        // An FB 80 reply sets off the three data packets and the end frame, four writes after the
        // start frame.
        watch(gatt, 0xFB, 0x80);
        assertEquals(5, sent.size());
        assertArrayEquals(frame(0xFA, 0x01, 0x00, 0x00, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16), sent.get(1));
        assertArrayEquals(frame(0xFA, 0x01, 0x00, 0x02, 33, 34, 35, 36, 37, 38, 39, 40), sent.get(3));
        // byte sum 1..40 = 820 = 0x0334, then the CRC
        assertArrayEquals(frame(0xFA, 0x03, 0x03, 0x34, 0x11, 0x22, 0x33, 0x44), sent.get(4));
        watch(gatt, 0xFB, 0x81, 0x00);
        // Progress is reported as 200/3 ≈ 66.67, then 100 twice, before OTAComplete.
        assertEquals(Arrays.asList(OTAEnum.DeviceConnecting, OTAEnum.DfuProcessStarting, 200f / 3, 100f, 100f,
                OTAEnum.OTAComplete), heard);

        heard.clear();
        // The second run passes 0 and opens a second GATT; a disconnect right after connecting
        // ends in OTAError.
        manager.start(ADDR, file.getPath(), 0);
        BluetoothGatt again = device.getBluetoothGatts().get(1);
        shadowOf(again).notifyConnection(ADDR);
        shadowOf(again).notifyDisconnection(ADDR);
        assertEquals(Arrays.asList(OTAEnum.DeviceConnecting, OTAEnum.OTAError), heard);
    }

    @Test
    public void unreadableImageOrMissingServiceReportsOtaError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SYDManager manager = newManager(app);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        // No interceptor is set, so this device's GATTs offer no service.
        ShadowBluetoothDevice device = shadowOf(adapter.getRemoteDevice(ADDR)); // offers no service
        manager.start(ADDR, new File(app.getFilesDir(), "none.bin").getPath(), 0);
        // A missing file gives OTAError alone, and no GATT is opened, so the file is read before
        // any connection.
        assertEquals(Arrays.asList(OTAEnum.OTAError), heard);
        assertEquals(0, device.getBluetoothGatts().size());

        heard.clear();
        File file = new File(app.getFilesDir(), "fw.bin");
        Files.write(file.toPath(), new byte[40]);
        manager.start(ADDR, file.getPath(), 0);
        BluetoothGatt gatt = device.getBluetoothGatts().get(0);
        // Failed discovery, called straight on the manager's GATT callback, reports OTAError after
        // DeviceConnecting.
        shadowOf(gatt).getGattCallback().onServicesDiscovered(gatt, BluetoothGatt.GATT_FAILURE);
        assertEquals(Arrays.asList(OTAEnum.DeviceConnecting, OTAEnum.OTAError), heard);
    }

    @Test
    public void streamHandedOverInPartsFillsWholePackets() throws Exception {
        byte[] fw = new byte[40];
        for (int i = 0; i < fw.length; i++) fw[i] = (byte) (i + 1);
        SYDConfig config = new SYDConfig(RuntimeEnvironment.getApplication());
        // SequenceInputStream reads only from its current part, here the first 10 bytes
        config.setFile(new SequenceInputStream(new ByteArrayInputStream(Arrays.copyOf(fw, 10)),
                new ByteArrayInputStream(Arrays.copyOfRange(fw, 10, 40))), 0);
        // The first packet still holds bytes 1..16, so the config reads past the 10-byte first
        // part.
        assertArrayEquals(frame(0xFA, 0x01, 0x00, 0x00, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16),
                config.getOtaNextPack());
    }

    /** A manager on a fresh singleton, with Bluetooth on, that records each state and progress in heard. */
    private SYDManager newManager(Application app) throws Exception {
        Field single = SYDPushManager.class.getDeclaredField("mInstance");
        single.setAccessible(true);
        single.set(null, null); // the singleton keeps the first test's Context
        // Bluetooth is turned on in the shadow adapter before each manager is built.
        shadowOf(app.getSystemService(BluetoothManager.class).getAdapter()).setEnabled(true);
        return new SYDManager(app, new OTAListener() {
            @Override
            public void onState(OTAEnum state) {
                heard.add(state);
            }

            @Override
            public void onProgress(float progress) {
                heard.add(progress);
            }
        });
    }

    /**
     * The RX value is cut to the reply's own length rather than 20 bytes, and it reaches the
     * manager through the GATT's registered callback as onCharacteristicChanged.
     */
    private static void watch(BluetoothGatt gatt, int... reply) {
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(ManConstants.RX_CHAR_UUID, 0, 0);
        rx.setValue(Arrays.copyOf(frame(reply), reply.length));
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, rx);
    }

    /**
     * Zero-padded to 20 bytes, as each TX frame is compared.
     */
    private static byte[] frame(int... b) {
        byte[] f = new byte[20];
        for (int i = 0; i < b.length; i++) f[i] = (byte) b[i];
        return f;
    }
}
