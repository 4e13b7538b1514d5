package com.lorretra.sdk_mrd2019.bean.send;

/**
 * The app type of a push; getId() is the watch's app-type byte (byte 2 of the FC 08 frames, byte 1
 * of the reply). 0x03 is the id of the watch's call answer and hang-up replies, which the reply's
 * content byte tells apart. Every other app has an id of its own.
 */
public enum AppPushEnum {
    callPhone(0x01),
    SMS(0x02),
    AnswerPhone(0x03),
    HangUpPhone(0x03),
    QQ(0x04),
    WeChat(0x05),
    WhatApp(0x06),
    FaceBook(0x07),
    Line(0x08),
    Twitter(0x09),
    Skype(0x0A),
    Ins(0x0B),
    gmail(0x0C),
    linkedin(0x0D),
    Snapchat(0x0E),
    kakaotalk(0x0F),
    Viber(0x10),
    KiKMessenger(0x11),
    Other(0x12);

    private final int id;

    AppPushEnum(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
