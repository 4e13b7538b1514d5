/*
 * Matches a request whose data begins with the bytes 0x65, 0x00, 0x03; any other start, shorter
 * data or null data returns false.
 */
package com.lorretra.sdk_mrd2019.read.protocolHandler;

/**
 * gsensor buffer detailed data packet
 */
public class GSensorDetailHandler implements Handler {
    @Override
    public boolean handle(Request request) {
        byte[] data = request.getData();
        // The length check comes first, so data of two or fewer bytes returns false before reading
        // data[2] could throw.
        return (data != null && data.length>2  && data[0] == 0x65
                && data[1] == 0x00 && data[2] == 0x03) ;
    }
}
