package com.lorretra.sdk_mrd2019.ota.syd;

/**
 * Steps of a SYD firmware push.
 */
public enum SYDPushType {
    ConnectDevice,
    Start,
    Successful,
    Error,
    End
}
