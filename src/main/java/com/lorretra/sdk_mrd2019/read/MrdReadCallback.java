/*
 * Factory that returns a new MrdRead when EncryptReadUtils.verification accepts the context, and a
 * new MrdReadError otherwise.
 */
package com.lorretra.sdk_mrd2019.read;

import android.content.Context;

import com.lorretra.sdk_mrd2019.send.MrdSendCallback;
import com.lorretra.sdk_mrd2019.utils.EncryptReadUtils;

/**
 * 文件描述：数据读取</p>
 *
 */
public abstract class MrdReadCallback {

    public abstract MrdReadRequest read(byte[] data);

    public static MrdReadCallback getInstance(Context context) {
        synchronized (MrdSendCallback.class) {
            return EncryptReadUtils.verification(context) ? new MrdRead() : new MrdReadError();
        }
    }

}
