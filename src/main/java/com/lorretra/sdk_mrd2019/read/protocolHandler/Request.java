package com.lorretra.sdk_mrd2019.read.protocolHandler;

/**
 * One received frame, as the handlers see it.
 */
public class Request {
    private final byte[] data;

    public Request(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
