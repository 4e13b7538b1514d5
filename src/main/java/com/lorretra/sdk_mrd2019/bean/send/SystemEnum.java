package com.lorretra.sdk_mrd2019.bean.send;

/**
 * The settings asked for with the FC 0F frame; getId() is its byte 2. The ids are those whose
 * replies MrdReadParse.firmware parses, and 0x07 for the accelerometer; as with heart-rate
 * correcting, byte 3 tells on from off.
 */
public enum SystemEnum {
    brightness(0x04),
    version(0x05),
    battery(0x06),
    clearData(0x0B),
    shutDown(0x16),
    WatchScreenInfo(0x68),
    Sleep_Report(0x85),
    HrCorrectingOpen(0x50),
    HrCorrectingClose(0x50),
    AccelerometerEnable(0x07),
    AccelerometerDisable(0x07);

    private final int id;

    SystemEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
