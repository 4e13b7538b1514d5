/*
 * Wraps one private SharedPreferences file with typed readers for the keys written by the JS
 * module and the listener code.
 */
package com.fenvetro.notification;

import android.content.Context;
import android.content.SharedPreferences;

final class NotificationPreferences {
    private static final String FILE = "hn_notification_listener";

    private NotificationPreferences() {
    }

    static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static boolean enabled(Context context, String category) {
        SharedPreferences preferences = get(context);
        // isOpen defaults to true, but a category still defaults to false, so nothing is enabled
        // until a category key is stored as true.
        return preferences.getBoolean("isOpen", true) && preferences.getBoolean(category, false);
    }

    static String address(Context context) {
        return get(context).getString("address", "");
    }

    static boolean appForeground(Context context) {
        return get(context).getBoolean("appForeground", false);
    }

    static boolean listenerConnected(Context context) {
        return get(context).getBoolean("listenerConnected", false);
    }

    static void setListenerConnected(Context context, boolean connected) {
        get(context).edit().putBoolean("listenerConnected", connected).apply();
    }
}
