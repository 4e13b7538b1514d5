/*
 * Matches a request whose data begins 0x65, 0x00, 0x02, which differs from the detail handler only
 * in the third byte.
 */
package com.lorretra.sdk_mrd2019.read.protocolHandler;

/**
 * gsensor buffer summary data packet
 */
public class GSensorSummaryHandler implements Handler {
    @Override
    public boolean handle(Request request) {
        byte[] data = request.getData();
        // Null or two-byte data short-circuits to false before any index is read.
        return (data != null && data.length>2  && data[0] == 0x65
                && data[1] == 0x00 && data[2] == 0x02) ;
    }
}
