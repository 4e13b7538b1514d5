package com.lorretra.sdk_mrd2019.send;

import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.AppPushEnum;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Builds the 20-byte frames of one push: FC 08, the app-type id, the part flag (0x80 for the name
 * part, 0 for the content) with the running frame id in its low 6 bits, the slice length, then
 * at most 14 bytes of UTF-16BE text, zero padded. The watch's reply mirrors bytes 2 and 3.
 */
class SendAppPushUtil {
    private static final int NAME_PART = 0x80;
    private static final int CONTENT_PART = 0x00;

    /**
     * A call sends the caller's name only.
     */
    static ArrayList<byte[]> setPhoneAlert(String name) {
        ArrayList<byte[]> frames = new ArrayList<>();
        addPart(frames, AppPushEnum.callPhone.getId(), NAME_PART, name);
        return frames;
    }

    /**
     * An app alert sends its name part (sender or title), then its content.
     */
    static ArrayList<byte[]> setAppAlert(AppPush appPush) {
        ArrayList<byte[]> frames = new ArrayList<>();
        int id = appPush.getPushEnum().getId();
        addPart(frames, id, NAME_PART, appPush.getPushName());
        addPart(frames, id, CONTENT_PART, appPush.getPushContent());
        return frames;
    }

    /**
     * Every part gives at least one frame, so an empty text still marks its part.
     */
    private static void addPart(ArrayList<byte[]> frames, int id, int part, String text) {
        byte[] bytes = (text == null ? "" : text).getBytes(StandardCharsets.UTF_16BE);
        int i = 0;
        do {
            int length = Math.min(bytes.length - i, 14);
            byte[] frame = new byte[20];
            frame[0] = (byte) 0xFC;
            frame[1] = (byte) 0x08;
            frame[2] = (byte) id;
            frame[3] = (byte) (part | (frames.size() & 0x3F));
            frame[4] = (byte) length;
            System.arraycopy(bytes, i, frame, 5, length);
            frames.add(frame);
            i += 14;
        } while (i < bytes.length);
    }
}
