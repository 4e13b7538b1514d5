/*
 * Builds WatchConnectionService through Robolectric after clearing the SYDPushManager singleton by
 * reflection. It checks that the service keeps running in the foreground with its notification on
 * the "fenvetro_watch_connection" channel, and that the channel is registered.
 */
package com.fenvetro.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;

import com.lorretra.sdk_mrd2019.ota.syd.SYDPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The foreground service that sets up the SDK. */
@RunWith(RobolectricTestRunner.class)
public class WatchConnectionServiceTest {

    @Test
    public void onCreateGoesForegroundOnItsChannelAndInitialisesTheSdk() throws Exception {
        Field instance = SYDPushManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Clearing mInstance first means a non-null value at the end can only come from this
        // onCreate.
        instance.set(null, null);
        WatchConnectionService service = Robolectric.buildService(WatchConnectionService.class).create().get();
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertEquals("fenvetro_watch_connection",
                shadowOf(service).getLastForegroundNotification().getChannelId());
        assertNotNull(service.getSystemService(NotificationManager.class)
                .getNotificationChannel("fenvetro_watch_connection"));
        assertNotNull(instance.get(null));
    }
}
