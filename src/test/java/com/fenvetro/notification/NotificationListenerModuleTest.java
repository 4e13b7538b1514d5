/*
 * Calls the notification module's JS-facing methods under Robolectric, with a stub SDK instance
 * standing in for the runtime. Every callback result is caught in result through keep, and every
 * global event is logged in events. The tests check that configure and updateWatchAddress persist
 * into NotificationPreferences. They check that getStatus starts WatchConnectionService only once
 * listener access is granted through the secure setting, and that the foreground flag lets
 * emitDebug reach JS. They also cover device info and the settings intent.
 * WatchNotificationListenerServiceTest reuses the static helpers options and grantAccess.
 */
package com.fenvetro.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import io.dcloud.feature.uniapp.AbsSDKInstance;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The module's JS methods, called as the uni-app runtime calls them. */
@RunWith(RobolectricTestRunner.class)
public class NotificationListenerModuleTest {
    private static final String WATCH = "C0:11:22:33:44:55";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each global event is logged as its name, a space, and the "stage" value of its params, so
     * the last entry shows which stage reached JS.
     */
    private final List<String> events = new ArrayList<>();
    private final NotificationListenerModule module = new NotificationListenerModule();
    /**
     * Holds only the map from the latest module callback; each call replaces it.
     */
    private Map<String, Object> result;

    @Before
    public void setUp() {
        // Setting mUniSDKInstance before any module call sends global events to events rather than
        // to a runtime.
        module.mUniSDKInstance = new AbsSDKInstance(app) {
            @Override
            public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
                events.add(eventName + " " + params.get("stage"));
            }
        };
    }

    /**
     * The callbacks hand over a plain Object, so keep casts it unchecked; anything other than a
     * map would throw ClassCastException here.
     */
    @SuppressWarnings("unchecked")
    private void keep(Object data) {
        result = (Map<String, Object>) data;
    }

    /**
     * Builds the options map from alternating key and value arguments. For example,
     * options("address", WATCH, "isOpen", true) gives {address=WATCH, isOpen=true}. An odd count
     * throws on pairs[i + 1], and a key that is not a String throws ClassCastException.
     */
    static Map<String, Object> options(Object... pairs) {
        Map<String, Object> options = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) options.put((String) pairs[i], pairs[i + 1]);
        return options;
    }

    /**
     * Lists WatchNotificationListenerService in "enabled_notification_listeners", which the
     * module's status is then expected to report as enabled.
     */
    static void grantAccess(Context context) {
        Settings.Secure.putString(context.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(context, WatchNotificationListenerService.class).flattenToString());
    }

    @Test
    public void configureStoresSwitchesAndStatusStartsTheServiceOnceAccessIsGranted() {
        // Judging by the asserts, the string "TRUE" turns a switch on, "yes" leaves it off, and
        // "phone", which is not passed, stays off.
        module.configure(options("address", WATCH, "isOpen", true, "wechat", "TRUE", "qq", "yes"), this::keep);
        assertEquals(WATCH, result.get("watchAddress"));
        // Access has not been granted yet, so status reports disabled and no service is started.
        assertEquals(false, result.get("enabled"));
        assertTrue(NotificationPreferences.enabled(app, "wechat"));
        assertFalse(NotificationPreferences.enabled(app, "qq"));
        assertFalse(NotificationPreferences.enabled(app, "phone"));
        assertNull(shadowOf(app).getNextStartedService());

        grantAccess(app);
        // With access granted, getStatus reports enabled but not connected, since no listener has
        // connected, and it starts WatchConnectionService.
        module.getStatus(null, this::keep);
        assertEquals(true, result.get("enabled"));
        assertEquals(false, result.get("connected"));
        assertEquals(WatchConnectionService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // With isOpen false, the "wechat" switch ends up off even though true is passed for it.
        module.configure(options("address", WATCH, "isOpen", false, "wechat", true), this::keep);
        assertFalse(NotificationPreferences.enabled(app, "wechat"));
    }

    @Test
    public void updateWatchAddressRefusesAnEmptyAddress() {
        module.updateWatchAddress(options("address", WATCH), this::keep);
        assertEquals(WATCH, result.get("watchAddress"));
        // An empty address returns an error and leaves the stored address as it was.
        module.updateWatchAddress(options("address", ""), this::keep);
        assertEquals("watch address is empty", result.get("error"));
        assertEquals(WATCH, NotificationPreferences.address(app));
    }

    @Test
    public void setAppForegroundLetsNativeEventsReachJs() {
        module.setAppForeground(options("foreground", true), this::keep);
        assertTrue(NotificationPreferences.appForeground(app));
        // emitDebug is static; once the app is marked foreground, its event reaches the instance's
        // callback with stage "probe".
        NotificationListenerModule.emitDebug("probe", "detail");
        assertEquals("hnNotificationDebug probe", events.get(events.size() - 1));
    }

    @Test
    public void getDeviceInfoDescribesThePhone() {
        module.getDeviceInfo(null, this::keep);
        assertEquals(Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID),
                result.get("androidId"));
        // Joining the five fields compares them all with the Build values in one assert.
        assertEquals(Build.BRAND + Build.MANUFACTURER + Build.MODEL + Build.DEVICE + Build.VERSION.RELEASE,
                "" + result.get("brand") + result.get("manufacturer") + result.get("model")
                        + result.get("device") + result.get("systemVersion"));
    }

    @Test
    public void openSettingsStartsTheListenerSettingsInANewTask() {
        module.openSettings(null, this::keep);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, intent.getAction());
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK, so the
        // intent must carry it.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals(true, result.get("available"));
    }
}
