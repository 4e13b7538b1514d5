package com.lorretra.sdk_mrd2019.utils;

import android.content.Context;

/**
 * The SDK's licence check for reading. The maker's key and check cannot be had, so this check
 * always refuses: no key is made and nothing passes it. MrdReadCallback.getInstance therefore
 * hands out MrdReadError, which parses nothing.
 */
public class EncryptReadUtils {

    public static boolean verification(Context context) {
        return false;
    }
}
