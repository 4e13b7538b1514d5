package com.lorretra.sdk_mrd2019.send;

/**
 * Creates MrdSend behind the licence check, which always refuses, for tests outside this package.
 */
public final class SendTestAccess {
    public static MrdSendCallback send() {
        return new MrdSend();
    }
}
