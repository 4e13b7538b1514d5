package com.lorretra.sdk_mrd2019.read;

/**
 * MrdReadCallback.getInstance returns this when verification fails. read ignores its input and
 * returns a new, empty request, as MrdSendError does for sending.
 */
public class MrdReadError extends MrdReadCallback {

    @Override
    public MrdReadRequest read(byte[] data) {
        return new MrdReadRequest();
    }
}
