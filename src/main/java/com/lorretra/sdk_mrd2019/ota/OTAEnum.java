package com.lorretra.sdk_mrd2019.ota;

/**
 * Firmware update steps reported through OTAListener.onState.
 */
public enum OTAEnum {
    DeviceConnecting,
    DfuProcessStarting,
    OTAComplete,
    OTAError
}
