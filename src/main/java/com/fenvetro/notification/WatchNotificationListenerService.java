/*
 * Listens for posted notifications and sorts each one into a category by its package or
 * Notification.category. It skips categories that NotificationPreferences has switched off and has
 * the SDK build frames from the title and text. The frames go to the JS bridge when the app is in
 * the foreground and the bridge is usable; otherwise they go through WatchBleWriter to the stored
 * address. The static connected flag and the stored listener state follow the system's connect and
 * disconnect callbacks, and every exit from onNotificationPosted reports its outcome through
 * emitDebug.
 */
package com.fenvetro.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;

import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.AppPushEnum;
import com.lorretra.sdk_mrd2019.send.MrdSendCallback;

import java.util.ArrayList;

/**
 * Turns each posted phone notification of an enabled category into watch frames and delivers
 * them to the foreground JS page, or over BLE to the stored watch address.
 */
public class WatchNotificationListenerService extends NotificationListenerService {
    private static final String TAG = "HN-NotificationListener";
    /**
     * Static so isConnected can read it without the service instance, and volatile so the
     * callbacks' writes are visible to readers on other threads.
     */
    private static volatile boolean connected;
    /** Taken once per service; while the SDK licence refuses it builds no frames. */
    MrdSendCallback sender;
    /**
     * Created in onCreate and shut down in onDestroy. Every BLE send from this service goes
     * through it.
     */
    private WatchBleWriter writer;

    static boolean isConnected() {
        return connected;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // sender and writer must exist before the first onNotificationPosted, which uses both
        // without null checks.
        sender = MrdSendCallback.getInstance(getApplicationContext());
        writer = new WatchBleWriter(this);
    }

    @Override
    public void onDestroy() {
        writer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        connected = true;
        NotificationPreferences.setListenerConnected(this, true);
        // Recovery is stopped once the system binds the listener, and is re-armed in
        // onListenerDisconnected.
        NotificationListenerRecovery.stop();
        Log.i(TAG, "notification listener connected");
        // start is called on every connect, so a rebind after a disconnect calls it again.
        WatchConnectionService.start(this);
    }

    @Override
    public void onListenerDisconnected() {
        connected = false;
        NotificationPreferences.setListenerConnected(this, false);
        Log.i(TAG, "notification listener disconnected");
        NotificationListenerRecovery.ensure(this, "listener disconnected");
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // The category is decided first because both the on/off check and the push type depend on
        // it. A switched-off category returns before any SDK work.
        String category = category(sbn);
        if (!NotificationPreferences.enabled(this, category)) {
            NotificationListenerModule.emitDebug("skipped", category + " is switched off: "
                    + sbn.getPackageName());
            return;
        }
        Bundle extras = sbn.getNotification().extras;
        AppPush push = new AppPush();
        push.setPushEnum(pushEnum(category));
        push.setPushName(text(extras, Notification.EXTRA_TITLE));
        push.setPushContent(text(extras, Notification.EXTRA_TEXT));
        // An empty frame list ends the post here, so neither the JS page nor BLE receives
        // anything.
        ArrayList<byte[]> packets = sender.appPush(push).getDataList();
        if (packets.isEmpty()) {
            NotificationListenerModule.emitDebug("no-frames", category + ": the SDK built no frames");
            return;
        }
        // Foreground delivery wins even when an address is stored. Both checks must hold;
        // otherwise the post falls through to BLE.
        if (NotificationPreferences.appForeground(this) && NotificationListenerModule.canUseJsBridge()) {
            NotificationListenerModule.emitDebug("foreground", category + ": " + packets.size()
                    + " frames to JS");
            NotificationListenerModule.emitForegroundPackets(category, packets);
            return;
        }
        String address = NotificationPreferences.address(this);
        // TextUtils.isEmpty treats both null and "" as no address, so nothing is written.
        if (TextUtils.isEmpty(address)) {
            NotificationListenerModule.emitDebug("no-address", category + ": no watch address stored");
            return;
        }
        NotificationListenerModule.emitDebug("background", category + ": " + packets.size()
                + " frames over BLE to " + address);
        writer.send(address, packets);
    }

    /**
     * The package checks come before Notification.category, so a call or message notification from
     * either listed package still gets that package's category. Anything unmatched, including a
     * null category, becomes "other".
     */
    private static String category(StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if ("com.tencent.mm".equals(packageName)) return "wechat";
        if ("com.tencent.mobileqq".equals(packageName)) return "qq";
        String category = sbn.getNotification().category;
        if (Notification.CATEGORY_CALL.equals(category)) return "phone";
        if (Notification.CATEGORY_MESSAGE.equals(category)) return "message";
        return "other";
    }

    /**
     * Maps each string category() can return to an SDK push type. Any other string, "other"
     * included, falls through to AppPushEnum.Other.
     */
    private static AppPushEnum pushEnum(String category) {
        switch (category) {
            case "phone":
                return AppPushEnum.callPhone;
            case "message":
                return AppPushEnum.SMS;
            case "wechat":
                return AppPushEnum.WeChat;
            case "qq":
                return AppPushEnum.QQ;
            default:
                return AppPushEnum.Other;
        }
    }

    /**
     * Returns "" for a null bundle or a missing key, so the push never gets a null name or
     * content. Styled text is flattened by toString.
     */
    private static String text(Bundle extras, String key) {
        CharSequence value = extras == null ? null : extras.getCharSequence(key);
        return value == null ? "" : value.toString();
    }
}
