/*
 * Runs a foreground service that the JS module starts when listener access appears granted. On
 * creation it creates a low-importance channel on Android O and later, enters the foreground with
 * an ongoing notification, initializes the SDK and starts listener recovery. Every start command
 * asks recovery again and returns START_STICKY so that the system restarts the service after
 * killing it. Any failure during creation stops the service.
 */
package com.fenvetro.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.lorretra.sdk_mrd2019.Lorretra;

/**
 * Foreground service that initializes the Lorretra SDK and keeps the watch
 * connection and notification listener recovery running.
 */
public class WatchConnectionService extends Service {
    private static final String TAG = "HN-NotificationListener";
    private static final String CHANNEL_ID = "fenvetro_watch_connection";
    private static final int NOTIFICATION_ID = 4108;

    /**
     * On O and later a background app must use startForegroundService, and the service must then
     * call startForeground promptly, which onCreate does. Launch failures such as background-start
     * restrictions are only logged.
     */
    static void start(Context context) {
        Intent service = new Intent(context, WatchConnectionService.class);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(service);
            } else {
                context.startService(service);
            }
        } catch (Exception exception) {
            Log.w(TAG, "unable to start watch connection service", exception);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // The channel has to exist before startForeground on O and later, because the
            // notification is built against CHANNEL_ID.
            createNotificationChannel();
            startForeground(NOTIFICATION_ID, notification());
            // SDK initialization runs after startForeground, so the foreground requirement is met
            // even if initialization is slow or throws.
            Lorretra.init(getApplicationContext());
            Log.i(TAG, "ManService foreground device process created");
            NotificationListenerRecovery.ensure(
                    getApplicationContext(), "foreground service created");
        } catch (Throwable throwable) {
            Log.e(TAG, "watch connection foreground service initialization failed", throwable);
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationListenerRecovery.ensure(
                getApplicationContext(), "foreground service started");
        // A sticky restart may deliver a null intent, which is fine because the intent is never
        // read here.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Only logs; nothing stops the service when the task is removed.
        Log.i(TAG, "watch connection service retained after task removal");
        super.onTaskRemoved(rootIntent);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = getSystemService(NotificationManager.class);
        // With no manager the channel is skipped, and startForeground may then fail and be caught
        // in onCreate.
        if (manager == null) return;
        NotificationChannel channel = new NotificationChannel(
                CHANNEL_ID, "手表连接服务", NotificationManager.IMPORTANCE_LOW);
        channel.setDescription("保持手表连接和消息通知服务运行");
        channel.setShowBadge(false);
        manager.createNotificationChannel(channel);
    }

    private Notification notification() {
        // The channel constructor exists only from O; older versions use the builder without a
        // channel.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(this, CHANNEL_ID)
                : new Notification.Builder(this);
        return builder.setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle("星辰手表服务运行中")
                .setContentText("正在保持手表消息通知服务")
                .setOngoing(true)
                .build();
    }
}
