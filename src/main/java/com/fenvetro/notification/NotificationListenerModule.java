/*
 * Exposes a uni-app JS module that reports notification-listener status and device details, opens
 * the system listener settings, and stores the watch address, per-category switches and app
 * foreground state in the shared preferences file. Each call that changes settings, and getStatus,
 * then starts the foreground connection service if listener access appears granted, and returns
 * the same status map. setAppForeground also records the calling SDK instance in a static field.
 * The static emit methods use that instance to push hex-encoded frames and diagnostic events to
 * JS, so nothing reaches JS until setAppForeground has run at least once.
 */
package com.fenvetro.notification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import io.dcloud.feature.uniapp.AbsSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NotificationListenerModule extends UniModule {
    private static final String TAG = "HN-NotificationListener";
    static final String FOREGROUND_EVENT = "hnNotificationPackets";
    static final String DEBUG_EVENT = "hnNotificationDebug";
    /**
     * Written only by setAppForeground and never cleared here. volatile makes a write from one JS
     * call visible to emitters running on other threads. The emitters copy it into a local so that
     * a concurrent change cannot swap it in the middle of a call.
     */
    private static volatile AbsSDKInstance sdkInstance;

    private Context appContext() {
        return mUniSDKInstance.getContext().getApplicationContext();
    }

    @UniJSMethod(uiThread = false)
    public void getStatus(Map<String, Object> options, UniJSCallback callback) {
        Context context = appContext();
        // The service is started before status is built, so a caller that has access gets the
        // connection service restored just by polling status.
        ensureListenerAndService(context);
        callback.invoke(status(context));
    }

    @UniJSMethod(uiThread = false)
    public void getDeviceInfo(Map<String, Object> options, UniJSCallback callback) {
        Context context = appContext();
        Map<String, Object> info = new HashMap<>();
        info.put("available", true);
        info.put("androidId",
                Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("systemVersion", Build.VERSION.RELEASE);
        callback.invoke(info);
    }

    @UniJSMethod(uiThread = true)
    public void openSettings(Map<String, Object> options, UniJSCallback callback) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext().startActivity(intent);
        Map<String, Object> result = new HashMap<>();
        result.put("available", true);
        callback.invoke(result);
    }

    @UniJSMethod(uiThread = false)
    public void configure(Map<String, Object> options, UniJSCallback callback) {
        Context context = appContext();
        SharedPreferences.Editor editor = NotificationPreferences.get(context).edit();
        // Every key is overwritten on each call. An omitted option becomes "" for the address and
        // false for a switch, so a partial options map clears the settings it leaves out.
        editor.putString("address", value(options, "address"));
        editor.putBoolean("isOpen", bool(options, "isOpen"));
        editor.putBoolean("phone", bool(options, "phone"));
        editor.putBoolean("message", bool(options, "message"));
        editor.putBoolean("wechat", bool(options, "wechat"));
        editor.putBoolean("qq", bool(options, "qq"));
        editor.putBoolean("other", bool(options, "other"));
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // the status built just below already shows the new values.
        editor.apply();
        ensureListenerAndService(context);
        callback.invoke(status(context));
    }

    @UniJSMethod(uiThread = false)
    public void updateWatchAddress(Map<String, Object> options, UniJSCallback callback) {
        Context context = appContext();
        String address = value(options, "address");
        // A missing key also lands here, because value() turns null into "". The stored address is
        // then left unchanged and the error rides along with the normal status fields.
        if (TextUtils.isEmpty(address)) {
            Map<String, Object> result = status(context);
            result.put("error", "watch address is empty");
            callback.invoke(result);
            return;
        }
        NotificationPreferences.get(context).edit().putString("address", address).apply();
        Log.i(TAG, "notification watch address updated from active SDK connection: " + address);
        ensureListenerAndService(context);
        callback.invoke(status(context));
    }

    @UniJSMethod(uiThread = false)
    public void setAppForeground(Map<String, Object> options, UniJSCallback callback) {
        boolean foreground = bool(options, "foreground");
        // This is the only place the JS bridge instance is captured, so canUseJsBridge stays false
        // until JS reports its foreground state.
        sdkInstance = mUniSDKInstance;
        NotificationPreferences.get(appContext()).edit()
                .putBoolean("appForeground", foreground).apply();
        ensureListenerAndService(appContext());
        callback.invoke(status(appContext()));
    }

    static void emitForegroundPackets(String category, ArrayList<byte[]> packets) {
        AbsSDKInstance instance = sdkInstance;
        // A missing instance, a null list and an empty list are all dropped with a warning;
        // nothing is queued for later delivery.
        if (instance == null || packets == null || packets.isEmpty()) {
            Log.w(TAG, "foreground notification cannot be delivered to JS: SDK instance or packets missing");
            return;
        }
        ArrayList<String> encoded = new ArrayList<>();
        for (byte[] packet : packets) {
            // Null entries are skipped, so the encoded list can be shorter than the input. If
            // every entry is null, an empty list is still emitted.
            if (packet == null) continue;
            StringBuilder builder = new StringBuilder(packet.length * 2);
            // Masking with 0xff turns the signed byte into 0–255 before formatting. For example,
            // byte -1 becomes 255 and prints "ff", and byte 10 prints "0a", so each byte always
            // yields two characters.
            for (byte value : packet) builder.append(String.format("%02x", value & 0xff));
            encoded.add(builder.toString());
        }
        Map<String, Object> data = new HashMap<>();
        data.put("category", category);
        data.put("packets", encoded);
        // Bridge failures are caught and logged so the caller, which passes frames in from outside
        // JS, keeps running.
        try {
            instance.fireGlobalEventCallback(FOREGROUND_EVENT, data);
            Log.i(TAG, "forwarded notification frames to foreground JS: category=" + category
                    + ", packets=" + encoded.size());
        } catch (Exception exception) {
            Log.w(TAG, "failed to emit foreground notification", exception);
        }
    }

    static boolean canUseJsBridge() {
        return sdkInstance != null;
    }

    static void emitDebug(String stage, String detail) {
        AbsSDKInstance instance = sdkInstance;
        // Unlike the frame emitter, a debug event with no instance is dropped without logging.
        if (instance == null) return;
        Map<String, Object> data = new HashMap<>();
        data.put("stage", stage);
        data.put("detail", detail);
        try {
            instance.fireGlobalEventCallback(DEBUG_EVENT, data);
        } catch (Exception exception) {
            Log.w(TAG, "failed to emit notification diagnostic", exception);
        }
    }

    static Map<String, Object> status(Context context) {
        Map<String, Object> result = new HashMap<>();
        result.put("available", true);
        result.put("enabled", hasAccess(context));
        // Reports connected if either the live service flag or the last stored flag is set, so a
        // stored true can outlast the real connection.
        result.put("connected", WatchNotificationListenerService.isConnected()
                || NotificationPreferences.listenerConnected(context));
        result.put("watchAddress", NotificationPreferences.address(context));
        return result;
    }

    static boolean hasAccess(Context context) {
        // This secure setting lists the enabled listener components, and the package name is
        // matched as a plain substring of that list.
        String enabled = Settings.Secure.getString(
                context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(enabled) && enabled.contains(context.getPackageName())) return true;
        // Fall back to the last listener connection state stored in preferences.
        return NotificationPreferences.listenerConnected(context);
    }

    private static void ensureListenerAndService(Context context) {
        // Without access the service is not started. start() already catches its own failures, and
        // this catch covers anything else thrown on the way.
        if (!hasAccess(context)) return;
        try {
            WatchConnectionService.start(context);
        } catch (Exception exception) {
            Log.w(TAG, "unable to restore notification listener service", exception);
        }
    }

    private static String value(Map<String, Object> options, String key) {
        Object value = options == null ? null : options.get(key);
        // A null map and a missing key both give "". Any other value is stringified, so a number 5
        // becomes "5".
        return value == null ? "" : String.valueOf(value);
    }

    private static boolean bool(Map<String, Object> options, String key) {
        Object value = options == null ? null : options.get(key);
        if (value instanceof Boolean) return (Boolean) value;
        // A non-Boolean counts only if its text is "true" in any case. For example, "TRUE" gives
        // true, the number 1 gives false, and a missing key stringifies to "null", which gives
        // false.
        return "true".equalsIgnoreCase(String.valueOf(value));
    }
}
