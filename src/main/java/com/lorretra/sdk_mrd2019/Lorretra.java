package com.lorretra.sdk_mrd2019;

import android.content.Context;

import com.lorretra.sdk_mrd2019.install.MrdPushCore;
import com.lorretra.sdk_mrd2019.ota.syd.SYDPushManager;

/**
 * The SDK's set-up, called once on the main thread with the application context.
 */
public class Lorretra {

    private Lorretra() {
    }

    public static void init(Context context) {
        // MrdPushCore's Handler binds to the Looper of the thread that first creates it.
        MrdPushCore.getInstance();
        // SYDPushManager keeps the Context of its first getInstance call.
        SYDPushManager.getInstance(context);
    }
}
