/*
 * Runs WatchBleWriter against Robolectric's simulated Bluetooth device. In the first test, every
 * GATT the writer opens is given a service holding a write characteristic. That characteristic's
 * setValue override logs the write type and first byte of each frame, so written shows order and
 * retries. elapse moves virtual time forward and then drains every looper, so the writer's timed
 * steps run. The tests cover ordered no-response writes, a retry after a busy refusal, reuse of
 * the held link and its close once idle. They also check that the queue is dropped after four
 * failed openings.
 */
package com.fenvetro.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothStatusCodes;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/** The BLE writer against a watch played through Robolectric's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class WatchBleWriterTest {
    private static final String WATCH = "C0:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of the same device the writer connects to; its GATT list grows by one on each
     * connectGatt, so it counts openings.
     */
    private final ShadowBluetoothDevice device =
            shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH));
    /**
     * One entry per setValue call, as "writeType:firstByte".
     */
    private final List<String> written = new ArrayList<>();

    /**
     * The main looper's idleFor moves the clock forward; idling every known looper afterwards also
     * runs tasks already due on other loopers.
     */
    private static void elapse(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        for (Looper looper : ShadowLooper.getAllLoopers()) shadowOf(looper).idle();
    }

    @Test
    public void queuedFramesAreWrittenInOrderWithoutResponse() {
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(
                UUID.fromString("F000EFE1-0451-4000-0000-00000000B000"),
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE, 0) {
            @Override
            public boolean setValue(byte[] value) {
                written.add(getWriteType() + ":" + value[0]);
                return super.setValue(value);
            }
        };
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("F000EFE0-0451-4000-0000-00000000B000"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(write);
        // The interceptor runs on each connectGatt, so every new GATT can discover the service.
        device.setGattConnectionInterceptor(gatt -> shadowOf(gatt).addDiscoverableService(service));
        WatchBleWriter writer = new WatchBleWriter(app);
        // Three one-byte frames go into the queue, and the writer opens the first GATT.
        writer.send(WATCH, new ArrayList<>(Arrays.asList(new byte[] {1}, new byte[] {2}, new byte[] {3})));
        BluetoothGatt gatt = device.getBluetoothGatts().get(0);
        // Set before the connection is reported, so the first write after it is refused as busy.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.ERROR_GATT_WRITE_REQUEST_BUSY);
        shadowOf(gatt).notifyConnection(WATCH);
        // A write the busy stack refuses is tried again with the same frame.
        shadowOf(gatt).setWriteCharacteristicResult(BluetoothStatusCodes.SUCCESS);
        // After these steps, written holds frame 1 twice (refused, then accepted), then 2 and 3,
        // all as WRITE_TYPE_NO_RESPONSE.
        elapse(300);
        elapse(350);
        elapse(350);
        int noResponse = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE;
        assertEquals(Arrays.asList(noResponse + ":1", noResponse + ":1", noResponse + ":2", noResponse + ":3"),
                written);
        // Frames sent while the link is held after the last write go out over it.
        elapse(350);
        elapse(250);
        // Sent 600 ms after the write checks; the asserts below expect two more writes and still
        // only one GATT.
        writer.send(WATCH, new ArrayList<>(Arrays.asList(new byte[] {4}, new byte[] {5})));
        elapse(350);
        assertEquals(6, written.size());
        assertEquals(noResponse + ":5", written.get(5));
        assertEquals(1, device.getBluetoothGatts().size());
        // A real phone drops the callback on close(); the shadow would call it back at once.
        shadowOf(gatt).setGattCallback(null);
        // The link stays open through 950 ms more of idling and is closed within the next 100 ms.
        elapse(350);
        elapse(600);
        assertFalse(shadowOf(gatt).isClosed());
        elapse(100);
        assertTrue(shadowOf(gatt).isClosed());
    }

    @Test
    public void afterFourFailedOpeningsTheQueueIsDropped() {
        WatchBleWriter writer = new WatchBleWriter(app);
        writer.send(WATCH, new ArrayList<>(Arrays.asList(new byte[] {1})));
        // A failed first opening leaves no timeout to cut the later openings short.
        elapse(100);
        // The test calls the writer's own onConnectionStateChange with status 133 and
        // disconnected, as a failed first opening.
        writer.onConnectionStateChange(device.getBluetoothGatts().get(0), 133, BluetoothProfile.STATE_DISCONNECTED);
        elapse(1000);
        // Each pass expects the opening numbered attempt to exist. That opening is still open at
        // 14.9 s, and the next one is expected 1.1 s later.
        for (int attempt = 2; attempt <= 4; attempt++) {
            assertEquals(attempt, device.getBluetoothGatts().size());
            elapse(14900);
            assertFalse(shadowOf(device.getBluetoothGatts().get(attempt - 1)).isClosed());
            elapse(100);
            elapse(1000);
        }
        // A minute with no fifth GATT shows the writer stopped after four openings.
        elapse(60000);
        assertEquals(4, device.getBluetoothGatts().size());
        // A new send starts a fresh round of openings.
        writer.send(WATCH, new ArrayList<>(Arrays.asList(new byte[] {2})));
        // Links that connect without the write characteristic count as failed openings too.
        for (int attempt = 5; attempt <= 8; attempt++) {
            assertEquals(attempt, device.getBluetoothGatts().size());
            BluetoothGatt gatt = device.getBluetoothGatts().get(attempt - 1);
            // Connection and discovery both report success, but in this test no interceptor adds
            // the service, so the write characteristic is missing.
            writer.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
            writer.onServicesDiscovered(gatt, BluetoothGatt.GATT_SUCCESS);
            elapse(1000);
        }
        // The second round also stops after four openings, at eight GATTs in all.
        assertEquals(8, device.getBluetoothGatts().size());
        writer.shutdown();
    }
}
