/*
 * Maps each HID touch mode to a numeric device code, and valueCode reverses that mapping by
 * scanning values() in declaration order.
 */
package com.lorretra.sdk_mrd2019.send;

/**
 * Hid device type
 */
public enum HidTouchType {
    Live(0x02),
    Camera(0x01),
    Music(0x00),
    Book(0x03),

    Video(0x04);

    public int getCode() {
        return code;
    }

    private final int code;

    HidTouchType(int code) {
        this.code = code;
    }
    public static HidTouchType valueCode(int status){
        for (HidTouchType t : values()) {
            if(t.getCode() == status){
                return t;
            }
        }
        // Any code outside 0 to 4, for example 7, falls back to Music, whose code is 0.
        return Music;
    }
}
