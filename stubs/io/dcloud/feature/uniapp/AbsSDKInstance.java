// Stand-in for the uni-app runtime's SDK instance (the real one ships with the uni-app host and is
// served by no package registry). Only what NotificationListenerModule uses: the runtime (here the
// README's example or a test) supplies the JS side by implementing fireGlobalEventCallback.
package io.dcloud.feature.uniapp;

import android.content.Context;

import java.util.Map;

public abstract class AbsSDKInstance {
    private final Context context;

    protected AbsSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /** Delivers a global event to the JS page that listens for it. */
    public abstract void fireGlobalEventCallback(String eventName, Map<String, Object> params);
}
