/*
 * Runs one rebind loop for the notification listener on the main looper, with class-level static
 * state: the application context, a scheduled flag and an attempt count. ensure starts a loop,
 * each REBIND run requests a rebind and calls scheduleNext, and stop cancels the pending run and
 * resets the count. The public entry points are synchronized on the class.
 */
package com.fenvetro.notification;

import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.util.Log;

/**
 * Repeatedly requests a rebind of the notification listener, with growing
 * delays, until it is connected or access is no longer granted.
 */
final class NotificationListenerRecovery {
    private static final String TAG = "HN-NotificationListener";
    private static final long[] RETRY_DELAYS_MS = {1000, 3000, 10000, 30000, 60000};
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Context appContext;
    private static boolean scheduled;
    private static int attempt;

    private static final Runnable REBIND = new Runnable() {
        @Override
        public void run() {
            // Cleared first so that the schedule call made later by scheduleNext is not refused by
            // its own guard.
            scheduled = false;
            Context context = appContext;
            if (context == null || WatchNotificationListenerService.isConnected()) {
                stop();
                return;
            }
            if (!NotificationListenerModule.hasAccess(context)) {
                Log.i(TAG, "notification listener recovery skipped: access is not granted");
                stop();
                return;
            }
            attempt++;
            try {
                NotificationListenerService.requestRebind(
                        new ComponentName(context, WatchNotificationListenerService.class));
                Log.i(TAG, "ManService requested notification listener rebind, attempt="
                        + attempt);
            } catch (Throwable throwable) {
                Log.w(TAG, "ManService notification listener rebind failed", throwable);
            }
            scheduleNext();
        }
    };

    static synchronized void ensure(Context context, String reason) {
        if (context == null || WatchNotificationListenerService.isConnected()) {
            stop();
            return;
        }
        // The context is refreshed even when a run is already pending, so the running loop picks
        // up the latest one.
        appContext = context.getApplicationContext();
        // A loop that is already running keeps its attempt count, so repeated ensure calls do not
        // restart the backoff.
        if (scheduled) return;
        attempt = 0;
        Log.i(TAG, "ManService scheduling notification listener recovery: " + reason);
        schedule(RETRY_DELAYS_MS[0]);
    }

    static synchronized void stop() {
        HANDLER.removeCallbacks(REBIND);
        scheduled = false;
        attempt = 0;
    }

    private static synchronized void scheduleNext() {
        if (WatchNotificationListenerService.isConnected()) {
            stop();
            return;
        }
        // Delay chosen from attempt: the first run comes 1000 ms after ensure; after attempt 1 the
        // index is max(0,0)=0, giving 1000 ms again; attempts 2–5 give 3000, 10000, 30000 and
        // 60000 ms; from attempt 6 on, the index stays capped at 4, giving 60000 ms.
        int index = Math.min(Math.max(attempt - 1, 0), RETRY_DELAYS_MS.length - 1);
        schedule(RETRY_DELAYS_MS[index]);
    }

    private static synchronized void schedule(long delayMs) {
        // Stops the same runnable from being posted twice, which would double the rebind rate.
        if (scheduled) return;
        scheduled = true;
        HANDLER.postDelayed(REBIND, delayMs);
    }

    private NotificationListenerRecovery() {}
}
