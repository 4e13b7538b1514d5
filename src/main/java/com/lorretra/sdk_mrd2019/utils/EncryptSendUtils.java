package com.lorretra.sdk_mrd2019.utils;

import android.content.Context;

/**
 * The SDK's licence check for sending. The maker's key and check cannot be had, so this check
 * always refuses: no key is made and nothing passes it. MrdSendCallback.getInstance therefore
 * hands out MrdSendError, whose commands build no frames.
 */
public class EncryptSendUtils {

    public static boolean verification(Context context) {
        return false;
    }
}
