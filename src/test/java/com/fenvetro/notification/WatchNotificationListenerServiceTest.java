/*
 * Feeds StatusBarNotifications to the listener service. The module is set up in the foreground
 * with a stored watch address, and only the "wechat" switch is on. In the foreground the encoded
 * frames reach JS as one FOREGROUND_EVENT. In the background no event fires, and a GATT link to
 * the stored address is opened instead. A category that is switched off produces neither. The
 * service's sender is replaced with the one from SendTestAccess. The last test follows the rebind
 * schedule after the listener disconnects and checks that it stops once the listener connects.
 */
package com.fenvetro.notification;

import static com.fenvetro.notification.NotificationListenerModuleTest.grantAccess;
import static com.fenvetro.notification.NotificationListenerModuleTest.options;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.os.Looper;
import android.os.Process;
import android.service.notification.StatusBarNotification;

import com.lorretra.sdk_mrd2019.send.SendTestAccess;

import io.dcloud.feature.uniapp.AbsSDKInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationListenerService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Forwarding posted notifications, listener state and recovery. */
@RunWith(RobolectricTestRunner.class)
public class WatchNotificationListenerServiceTest {
    private static final String WATCH = "C0:11:22:33:44:55";
    /** "Alice" as the WeChat name part, then "Hi" as its content. */
    private static final List<String> FRAMES = Arrays.asList(
            "fc0805800a0041006c0069006300650000000000", "fc08050104004800690000000000000000000000");
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Map<String, Object>> packets = new ArrayList<>();
    private final NotificationListenerModule module = new NotificationListenerModule();
    private WatchNotificationListenerService service;

    @Before
    public void setUp() {
        module.mUniSDKInstance = new AbsSDKInstance(app) {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                // Keeps only FOREGROUND_EVENT params, so packets counts the notifications that
                // reached JS.
                if (eventName.equals(NotificationListenerModule.FOREGROUND_EVENT)) packets.add(params);
            }
        };
        module.setAppForeground(options("foreground", true), data -> { });
        module.configure(options("address", WATCH, "isOpen", true, "wechat", true), data -> { });
        service = Robolectric.buildService(WatchNotificationListenerService.class).create().get();
        // The sender is swapped after create and before any notification is posted.
        service.sender = SendTestAccess.send();
    }

    @After
    public void tearDown() {
        // Disconnecting the listener and stopping the static recovery keep one test's schedule out
        // of the next.
        service.onListenerDisconnected();
        NotificationListenerRecovery.stop();
    }

    /**
     * Posts a notification with title "Alice" and text "Hi" on channel "chat" as packageName, with
     * id 1, for the current process's user.
     */
    private void post(String packageName) {
        Notification notification = new Notification.Builder(app, "chat")
                .setContentTitle("Alice").setContentText("Hi").build();
        service.onNotificationPosted(new StatusBarNotification(packageName, packageName, 1, null, 0, 0,
                notification, Process.myUserHandle(), null, 0));
    }

    @Test
    public void anEnabledWeChatNotificationReachesJsInTheForeground() {
        // The asserts expect this package to map to the "wechat" category and to produce exactly
        // the two FRAMES.
        post("com.tencent.mm");
        assertEquals(1, packets.size());
        assertEquals("wechat", packets.get(0).get("category"));
        assertEquals(FRAMES, packets.get(0).get("packets"));
    }

    @Test
    public void inTheBackgroundTheFramesGoOverBleToTheStoredAddress() {
        module.setAppForeground(options("foreground", false), data -> { });
        // In the background the frames go to BLE: nothing is fired to JS, and one GATT is opened
        // to WATCH.
        post("com.tencent.mm");
        assertTrue(packets.isEmpty());
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH))
                .getBluetoothGatts();
        assertEquals(1, gatts.size());
        assertEquals(WATCH, gatts.get(0).getDevice().getAddress());
    }

    @Test
    public void aSwitchedOffCategorySendsNothing() {
        // Posted once in the foreground and once in the background; since only "wechat" was
        // switched on, neither goes to JS or opens a GATT.
        post("com.tencent.mobileqq");
        module.setAppForeground(options("foreground", false), data -> { });
        post("com.tencent.mobileqq");
        assertTrue(packets.isEmpty());
        assertTrue(shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WATCH))
                .getBluetoothGatts().isEmpty());
    }

    @Test
    public void recoveryRebindsAtGrowingDelaysUntilTheListenerConnects() {
        grantAccess(app);
        // Resets the shadow's rebind counter so the counts below start from zero.
        ShadowNotificationListenerService.reset();
        service.onListenerDisconnected();
        assertFalse(WatchNotificationListenerService.isConnected());
        assertEquals(false, NotificationListenerModule.status(app).get("connected"));
        // The cumulative waits are 999, 1000, 1999, 2000, 4999 and 5000 ms, giving counts 0, 1, 1,
        // 2, 2 and 3. So rebinds fall 1 s, 2 s and 5 s after the disconnect, with gaps of 1, 1 and
        // 3 s.
        int[] expected = {0, 1, 1, 2, 2, 3};
        long[] waits = {999, 1, 999, 1, 2999, 1};
        for (int i = 0; i < waits.length; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waits[i]));
            assertEquals(expected[i], ShadowNotificationListenerService.getRebindRequestCount());
        }
        // Connecting marks the listener connected, reports it in status, and starts
        // WatchConnectionService.
        service.onListenerConnected();
        assertTrue(WatchNotificationListenerService.isConnected());
        assertEquals(true, NotificationListenerModule.status(app).get("connected"));
        assertEquals(WatchConnectionService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Two more minutes add no rebind, so recovery stopped on connect.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(3, ShadowNotificationListenerService.getRebindRequestCount());
    }
}
