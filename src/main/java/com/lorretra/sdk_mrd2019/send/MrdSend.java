/*
 * Builds the command frames the app sends to the device. Each method fills a fresh 20-byte frame:
 * byte 0 is the shared head value 0xFC, byte 1 picks the command, and later bytes carry a
 * sub-command and arguments. The frame is wrapped in an MrdSendRequest and marked with status 1.
 * When an argument fails a null or range check, the method returns a new request with no data and
 * no status, so a rejected call can be told apart from a ready one. Alarm clocks with text and app
 * push alerts need several frames, so they return an MrdSendListRequest that holds its frames in
 * send order. Times of day pass through MrdSendUtil.str2Bcd, while intervals and counters are
 * written big-endian, high byte first.
 */
package com.lorretra.sdk_mrd2019.send;

import android.text.TextUtils;

import com.lorretra.sdk_mrd2019.bean.common.DrinkReminderBean;
import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.DayRepeatFlag;
import com.lorretra.sdk_mrd2019.bean.send.MrdClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdClocks;
import com.lorretra.sdk_mrd2019.bean.send.MrdEventClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdHeartBloodAlert;
import com.lorretra.sdk_mrd2019.bean.send.MrdNotDisturb;
import com.lorretra.sdk_mrd2019.bean.send.MrdSedentary;
import com.lorretra.sdk_mrd2019.bean.send.MrdUserInfo;
import com.lorretra.sdk_mrd2019.bean.send.MrdWeather;
import com.lorretra.sdk_mrd2019.bean.send.SystemEnum;
import com.lorretra.sdk_mrd2019.utils.BitUtil;
import com.lorretra.sdk_mrd2019.utils.HexUtil;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

//-0x04(FC)
class MrdSend extends MrdSendCallback {
    /**
     * The first byte of every byte-array frame. The hex-string builders hard-code the same "FC"
     * prefix instead of reading this field. The field is static and not final, so changing it
     * changes the frames built by every instance.
     */
    private static byte head = (byte) 0xFC;

    /**
     * Builds command 0x0F with the enum id in byte 2. Only HrCorrectingOpen and HrCorrectingClose
     * write byte 3 (1 or 0). Every other enum value still yields a ready frame with byte 3 at
     * zero.
     */
    @Override
    public MrdSendRequest getSystem(SystemEnum systemEnum) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x0F;
        datas[2] = (byte) systemEnum.getId();
        // The switch has no default branch, so enum values that take no argument fall through with
        // only bytes 0–2 set.
        switch (systemEnum) {
            case HrCorrectingOpen:
                datas[3] = (byte) 0x01;
                break;
            case HrCorrectingClose:
                datas[3] = (byte) 0x00;
                break;
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds the same 0x0F layout with one int argument. Any enum value not listed returns the
     * request with no data or status.
     */
    @Override
    public MrdSendRequest getSystem(SystemEnum systemEnum, int data) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x0F;
        datas[2] = (byte) systemEnum.getId();
        switch (systemEnum) {
            case brightness:
                // A brightness outside 0–255 leaves byte 3 at 0 but the frame is still marked
                // ready, so 300 is sent as 0.
                if (data >= 0 && data <= 255) {//0-255
                    datas[3] = (byte) data;
                }
                break;
            case AccelerometerEnable:
                datas[3] = 1;
                // Only bit 0 of data is sent, so 3 becomes 1 and 2 becomes 0.
                datas[4] = (byte) (data & 1);
                break;
            case AccelerometerDisable:
                datas[3] = 0;
                break;
            default:
                return request;
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds command 0x00. After the null check, MrdSendUtil.getNowYMDHMStoInt turns the calendar
     * into an int array. Each field's decimal string then goes through str2Bcd, and only the first
     * byte it returns is kept. The resulting bytes are copied into the frame starting at byte 2.
     */
    @Override
    public MrdSendRequest setTime(Calendar calendar) {
        MrdSendRequest request = new MrdSendRequest();
        if (calendar == null) {
            return request;
        }
        byte[] bytes = new byte[20];
        bytes[0] = head;
        bytes[1] = (byte) 0x00;
        int[] nowData = MrdSendUtil.getNowYMDHMStoInt(calendar);//数据
        int dataLen = nowData.length;
        byte[] bcdBytes = new byte[dataLen];    //用于存放转换后的数据
        nowData[0] = nowData[0] % 1000;      //设置类型不支持年份到百位、十位、个位
        for (int i = 0; i < nowData.length; i++) {
            bcdBytes[i] = MrdSendUtil.str2Bcd(String.valueOf(nowData[i]), true)[0];
        }
        request.setDatas(bytes);
        request.setStatus(1);
        // Fields land one byte each from byte 2, in the order getNowYMDHMStoInt returns them.
        System.arraycopy(bcdBytes, 0, bytes, 2, dataLen);
        return request;
    }

    /**
     * Reads the first algorithm parameter set with command 0x60, sub-command 2. The matching
     * write, setAlgorithmParameters, uses sub-command 1.
     */
    @Override
    public MrdSendRequest getAlgorithmParameters() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x02;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Writes six values as big-endian 16-bit pairs in bytes 3–14. The high byte is value >> 8 and
     * the low byte is value & 0xff, so 1000 goes out as 0x03, 0xE8. The byte casts drop any bits
     * above 16.
     */
    @Override
    public MrdSendRequest setAlgorithmParameters(int Parameter1_bp, int Parameter2_bp, int Parameter3_bp,
                                                 int Parameter4_bp, int Parameter5_bp, int Parameter6_bp) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) (Parameter1_bp >> 8);
        datas[4] = (byte) (Parameter1_bp & 0xff);
        datas[5] = (byte) (Parameter2_bp >> 8);
        datas[6] = (byte) (Parameter2_bp & 0xff);
        datas[7] = (byte) (Parameter3_bp >> 8);
        datas[8] = (byte) (Parameter3_bp & 0xff);
        datas[9] = (byte) (Parameter4_bp >> 8);
        datas[10] = (byte) (Parameter4_bp & 0xff);
        datas[11] = (byte) (Parameter5_bp >> 8);
        datas[12] = (byte) (Parameter5_bp & 0xff);
        datas[13] = (byte) (Parameter6_bp >> 8);
        datas[14] = (byte) (Parameter6_bp & 0xff);
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Writes the second parameter set under 0x60, sub-command 3. Its eight big-endian pairs fill
     * bytes 3–18 and leave byte 19 at zero. getAlgorithmParameters2 reads the set back with
     * sub-command 4.
     */
    @Override
    public MrdSendRequest setAlgorithmParameters2(int Parameter7_spo2, int Parameter8_spo2, int Parameter9_spo2,
                                                  int Parameter10_spo2, int Parameter11_spo2, int Parameter12_spo2, int Parameter13_spo2,
                                                  int Parameter14_spo2) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x03;
        datas[3] = (byte) (Parameter7_spo2 >> 8);
        datas[4] = (byte) (Parameter7_spo2 & 0xff);
        datas[5] = (byte) (Parameter8_spo2 >> 8);
        datas[6] = (byte) (Parameter8_spo2 & 0xff);
        datas[7] = (byte) (Parameter9_spo2 >> 8);
        datas[8] = (byte) (Parameter9_spo2 & 0xff);
        datas[9] = (byte) (Parameter10_spo2 >> 8);
        datas[10] = (byte) (Parameter10_spo2 & 0xff);
        datas[11] = (byte) (Parameter11_spo2 >> 8);
        datas[12] = (byte) (Parameter11_spo2 & 0xff);
        datas[13] = (byte) (Parameter12_spo2 >> 8);
        datas[14] = (byte) (Parameter12_spo2 & 0xff);
        datas[15] = (byte) (Parameter13_spo2 >> 8);
        datas[16] = (byte) (Parameter13_spo2 & 0xff);
        datas[17] = (byte) (Parameter14_spo2 >> 8);
        datas[18] = (byte) (Parameter14_spo2 & 0xff);
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Read counterpart of setAlgorithmParameters2, using sub-command 4 under 0x60.
     */
    @Override
    public MrdSendRequest getAlgorithmParameters2() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x04;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Writes the third set under sub-command 5 as four big-endian pairs in bytes 3–10.
     * getAlgorithmParameters3 reads it back with sub-command 6.
     */
    @Override
    public MrdSendRequest setAlgorithmParameters3(int Parameter15_ft, int Parameter16_ft, int Parameter17_ft,
                                                  int Parameter18_ft) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x05;
        datas[3] = (byte) (Parameter15_ft >> 8);
        datas[4] = (byte) (Parameter15_ft & 0xff);
        datas[5] = (byte) (Parameter16_ft >> 8);
        datas[6] = (byte) (Parameter16_ft & 0xff);
        datas[7] = (byte) (Parameter17_ft >> 8);
        datas[8] = (byte) (Parameter17_ft & 0xff);
        datas[9] = (byte) (Parameter18_ft >> 8);
        datas[10] = (byte) (Parameter18_ft & 0xff);
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Read counterpart of setAlgorithmParameters3, using sub-command 6 under 0x60.
     */
    @Override
    public MrdSendRequest getAlgorithmParameters3() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = (byte) 0x06;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Builds command 0x61, sub-command 1. The interval is written big-endian in bytes 3–4, so 100
     * gives 0x00, 0x64, and type goes in byte 5.
     */
    @Override
    public MrdSendRequest setAdvertisement(int interval, int type) {
        MrdSendRequest request = new MrdSendRequest();
        // Both limits are checked together. An interval outside 50–5000 or a type outside 0–6
        // returns the unready request.
        if (!(interval >= 50 && interval <= 5000 && type >= 0 && type <= 6)) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x61;
        datas[2] = (byte) 1;
        datas[3] = (byte) (interval >> 8);
        datas[4] = (byte) (interval & 0xff);
        datas[5] = (byte) type;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Read side of setAdvertisement, using sub-command 2 under 0x61.
     */
    @Override
    public MrdSendRequest getAdvertisement() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x61;
        datas[2] = (byte) 2;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Builds the same frame as setTime(Calendar), but passes null to getNowYMDHMStoInt instead of
     * a calendar and has no null guard of its own.
     */
    @Override
    public MrdSendRequest setTime() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] bytes = new byte[20];
        bytes[0] = head;
        bytes[1] = (byte) 0x00;
        int[] nowData = MrdSendUtil.getNowYMDHMStoInt(null);//数据
        int dataLen = nowData.length;
        byte[] bcdBytes = new byte[dataLen];    //用于存放转换后的数据
        nowData[0] = nowData[0] % 1000;      //设置类型不支持年份到百位、十位、个位
        for (int i = 0; i < nowData.length; i++) {
            bcdBytes[i] = MrdSendUtil.str2Bcd(String.valueOf(nowData[i]), true)[0];
        }
        request.setDatas(bytes);
        request.setStatus(1);
        System.arraycopy(bcdBytes, 0, bytes, 2, dataLen);
        return request;
    }

    /**
     * Builds command 0x60, sub-command 7, with byte 3 = 0. broadcastAlgorithmDebugData sends the
     * same frame with byte 3 = 1, so byte 3 alone tells the two apart.
     */
    @Override
    public MrdSendRequest broadcastVitalSignsData() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = 7;
        datas[3] = 0;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Same 0x60/7 frame as broadcastVitalSignsData, but with byte 3 = 1.
     */
    @Override
    public MrdSendRequest broadcastAlgorithmDebugData() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = 7;
        datas[3] = 1;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds command 0x60, sub-command 8, with no arguments.
     */
    @Override
    public MrdSendRequest getVitalsOverrideParams() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x60;
        datas[2] = 8;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Converts up to three clocks into parallel arrays for setAlarm. An enabled clock becomes 1
     * and a disabled one becomes 2. Any exception is printed and leaves the request with no data
     * or status. That includes a null list and a time with no colon inside setAlarm.
     */
    @Override
    public MrdSendRequest setClock(MrdClocks clocks) {
        MrdSendRequest request = new MrdSendRequest();
        try {
            if (clocks == null) {
                return request;
            }
            // More than three clocks are refused outright rather than truncated, because setAlarm
            // has switch slots for only three.
            if (clocks.getList().size() > 3) {
                return request;
            }
            String[] alarmTimes = new String[clocks.getList().size()];
            int[] alarmOnOff = new int[clocks.getList().size()];
            for (int i = 0; i < clocks.getList().size(); i++) {
                alarmTimes[i] = clocks.getList().get(i).getTime();
                alarmOnOff[i] = clocks.getList().get(i).getOnOff() ? 1 : 2;
            }
            request.setDatas(setAlarm(alarmTimes, alarmOnOff));
            request.setStatus(1);
        }catch (Exception e){
            e.printStackTrace();
        }
        return request;
    }

    /**
     * Builds command 0x36, sub-command 0, with no payload. setEventClock puts this same frame at
     * the head of its list before any clock entries.
     */
    @Override
    public MrdSendRequest cleanClock() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x36;
        datas[2] = 0;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Writes a single 0x36/1 entry: id in byte 3, repeat value in byte 4, hour and minute in bytes
     * 9–10. Bytes 5–8, which setEventClock fills with a timestamp, stay zero here. Hour and minute
     * are plain binary, not passed through str2Bcd as in setAlarm. There is no null guard, so a
     * null cycle throws.
     */
    @Override
    public MrdSendRequest setClockCycle(MrdClock cycle) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        int repeat = cycle.getCycle();
        int hour = cycle.getClockHour();
        int min = cycle.getClockMin();
        int index = cycle.getId();
        datas[0] = head;
        datas[1] = (byte) 0x36;
        datas[2] = 1;
        datas[3] = (byte) index;
        datas[4] = (byte) repeat;
        datas[5] = (byte) 0;
        datas[6] = (byte) 0;
        datas[7] = (byte) 0;
        datas[8] = (byte) 0;
        datas[9] = (byte)  hour;
        datas[10] = (byte)  min;
        request.setStatus(1);
        request.setDatas(datas);
        return request;
    }

    /**
     * Reads the 0x01 alarm frame that setAlarm builds, using sub-command 1.
     */
    @Override
    public MrdSendRequest getClock() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x01;
        datas[2] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds a list of frames. First comes the 0x36/0 frame, then one 0x36/1 time frame per clock
     * that is sent, then 0x36/2 text frames for those same clocks. Indices count only the clocks
     * actually sent. So the time and text frames of the nth sent clock both carry index n−1.
     */
    @Override
    public MrdSendListRequest setEventClock(ArrayList<MrdEventClock> eventClocks) {
        MrdSendListRequest request = new MrdSendListRequest();
        ArrayList<MrdEventClock> mrdEventClocks = new ArrayList<>();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x36;
        datas[2] = 0;
        // This frame is added before any check, so a null or fully disabled list still sends this
        // one frame and gets status 1.
        request.getDataList().add(datas);
        if (eventClocks != null) {
            int index = 0;
            for (MrdEventClock item : eventClocks) {
                // An exception while handling one clock silently skips that clock, and the loop
                // goes on with the next.
                try {
                    boolean onOff = item.isEnable();
                    // The repeat mask is computed for one-shot clocks as well, and byte 4 carries
                    // it in either case.
                    int days = DayRepeatFlag.getDayRepeatFlag(item.getDayRepeatFlags());
                    long currentTimeMillis = System.currentTimeMillis();
                    // Some clocks get no frame at all rather than a disabled entry: disabled ones,
                    // repeating ones with no day selected, and one-shot ones whose date is at or
                    // before now.
                    if (onOff && item.isRepeat() && days == 0) {
                        onOff = false;
                    } else if (!item.isRepeat() && item.getOneClockDate() <= currentTimeMillis) {
                        onOff = false;
                    }
                    if (onOff) {
                        int hour = 0, min = 0;
                        // A repeating clock carries hour and minute directly. A one-shot clock
                        // formats its epoch-millis date as HH:mm in the default time zone, and
                        // orInt reads back the two parts.
                        if (item.isRepeat()) {
                            hour = item.getHour();
                            min = item.getMinute();
                        } else {
                            DateFormat df = new SimpleDateFormat("HH:mm");
                            Date d = new Date(item.getOneClockDate());
                            String clockTime = df.format(d);
                            hour = orInt(clockTime.split(":")[0]);
                            min = orInt(clockTime.split(":")[1]);
                        }
                        datas = new byte[20];
                        datas[0] = head;
                        datas[1] = (byte) 0x36;
                        datas[2] = 1;
                        datas[3] = (byte) index;
                        datas[4] = (byte) days;
                        // Bytes 5–8 hold the send time, not the alarm time, as epoch seconds
                        // shifted by the raw zone offset, big-endian. In a +8 h zone, getTimeZone
                        // returns 8.0 and 28800 seconds are added; a +5:30 zone adds 19800. Only
                        // the low 32 bits are sent.
                        long unixDate = currentTimeMillis / 1000 + (long) (getTimeZone() * 60.0f * 60.0f);
                        datas[5] = (byte) ((unixDate >> 24) & 0xFF);
                        datas[6] = (byte) ((unixDate >> 16) & 0xFF);
                        datas[7] = (byte) ((unixDate >> 8) & 0xFF);
                        datas[8] = (byte) (unixDate & 0xFF);
                        datas[9] = (byte) hour;
                        datas[10] = (byte) min;
                        request.getDataList().add(datas);
                        // The clock is remembered so that the text pass covers exactly the clocks
                        // whose time frames were sent, in the same order.
                        mrdEventClocks.add(item);
                        // The cap is checked after the clock is added, so the fifth clock is still
                        // sent and then the loop stops.
                        if (mrdEventClocks.size() >= 5) { //只发送前五个闹钟
                            break;
                        }
                        index++;
                    }
                } catch (Exception e) {
                }
            }
            // The second pass walks the sent clocks in the same order, so index2 matches the index
            // given to each time frame.
            int index2 = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            for (MrdEventClock item : mrdEventClocks) {
                try {
                    String txt = item.getText();
                    // Text is cut to 15 chars. "UnicodeBigUnmarked" is UTF-16 big-endian without a
                    // byte-order mark, so 15 ordinary chars become 30 bytes.
                    if (txt.length() > 15) {
                        txt = txt.substring(0, 15);
                    }
                    byte[] bytes2 = txt.getBytes("UnicodeBigUnmarked");
                    // Each slice of up to 14 bytes becomes its own frame, all sharing index2. A
                    // 30-byte text yields slices of 14, 14 and 2. An empty text produces no text
                    // frame at all.
                    for (int i = 0; i < bytes2.length; i += 14) {
                        int sliceLength = Math.min(bytes2.length - i,14);
                        // The slice is written into the stream only to get it back as an array.
                        // The stream is then reset so the same stream can assemble the frame:
                        // head, 0x36, 2, index2, slice length, then the slice.
                        baos.write(bytes2, i, sliceLength);
                        byte[] textBytes = baos.toByteArray();
                        baos.reset();
                        baos.write(head);
                        baos.write(0x36);
                        baos.write(2);
                        baos.write(index2);
                        baos.write(textBytes.length);
                        baos.write(textBytes);
                        // Padding keeps every frame at exactly 20 bytes. A 14-byte slice after the
                        // 5 header bytes needs 1 zero, and a 2-byte slice needs 13.
                        int surplus = 20 - baos.size();
                        if (surplus > 0) {
                            byte[] bytes = new byte[20];
                            baos.write(bytes, 0, surplus);
                        }
                        request.getDataList().add(baos.toByteArray());
                        baos.reset();
                    }
                } catch (Exception e) {
                    // If a clock's text fails, for example because it is null, a header-only
                    // 0x36/2 frame with index2 and zero length is added. Frames already added for
                    // that clock remain in the list.
                    datas = new byte[20];
                    datas[0] = head;
                    datas[1] = (byte) 0x36;
                    datas[2] = 2;
                    datas[3] = (byte) index2;
                    request.getDataList().add(datas);
                }
                // index2 advances once per clock, not once per slice.
                index2++;
            }
        }
        request.setStatus(1);
        return request;
    }

    /**
     * Builds command 0x03 with byte 2 chosen by step: 0→0x81, 1→0x82, 2→0x84, 3→0x87. Any other
     * step returns the unready request.
     */
    @Override
    public MrdSendRequest getStep(int step) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x03;
        switch (step) {
            case 0:
                datas[2] = (byte) 0x81;
                break;
            case 1:
                datas[2] = (byte) 0x82;
                break;
            case 2:
                datas[2] = (byte) 0x84;
                break;
            case 3:
                datas[2] = (byte) 0x87;
                break;
            default:
                return request;
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * 0x03 with 0x80 in byte 2 asks for the step history count. The dated overload adds a 0x55
     * marker and a date.
     */
    @Override
    public MrdSendRequest getStepHistoryNum() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x03;
        datas[2] = (byte) 0x80;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Year, month and day are cast straight to bytes in 4–6, so only each value's low 8 bits
     * arrive. A year above 255 loses its upper bits.
     */
    @Override
    public MrdSendRequest getStepHistoryNum(int year, int month, int day) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x03;
        datas[2] = (byte) 0x80;
        datas[3] = 0x55;
        datas[4] = (byte) (year);
        datas[5] = (byte) (month);
        datas[6] = (byte) (day);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * 0xC0 in byte 2 selects history data rather than the 0x80 count.
     */
    @Override
    public MrdSendRequest getStepHistoryData() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x03;
        datas[2] = (byte) 0xC0;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getStepHistoryData(int year, int month, int day) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x03;
        datas[2] = (byte) 0xC0;
        datas[3] = 0x55;
        datas[4] = (byte) (year);
        datas[5] = (byte) (month);
        datas[6] = (byte) (day);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Every one of the six fields must lie in 0–255, or the request stays unready. They are
     * written as weight, height, sex, age, then a fixed 0x55 in byte 6, then walk and run.
     */
    @Override
    public MrdSendRequest setUserInfo(MrdUserInfo userInfo) {
        MrdSendRequest request = new MrdSendRequest();
        if (userInfo == null) {
            return request;
        }
        byte[] datas = new byte[20];
        if (userInfo.getHeight() < 0 || userInfo.getWeight() < 0 || userInfo.getSex() < 0 || userInfo.getAge() < 0 || userInfo.getWalk() < 0 || userInfo.getRun() < 0
                || userInfo.getHeight() > 255 || userInfo.getWeight() > 255 || userInfo.getSex() > 255 || userInfo.getAge() > 255 || userInfo.getWalk() > 255 || userInfo.getRun() > 255) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x06;
        datas[2] = (byte) userInfo.getWeight();
        datas[3] = (byte) userInfo.getHeight();
        datas[4] = (byte) userInfo.getSex();
        datas[5] = (byte) userInfo.getAge();
        datas[6] = (byte) 0x55;
        datas[7] = (byte) userInfo.getWalk();
        datas[8] = (byte) userInfo.getRun();
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * step and calory must fit in 24 bits (0–16,777,215). Byte 2 flags which targets are set: bit
     * 0 for a non-zero step, bit 1 for a non-zero calory. Each value is written as three
     * big-endian bytes, so step 10000 gives 0x00, 0x27, 0x10; with calory 0 the flag byte is 1.
     */
    @Override
    public MrdSendRequest setSportTarget(int step, int calory) {
        MrdSendRequest request = new MrdSendRequest();
        if (step < 0 || calory < 0 || step > 16777215 || calory > 16777215) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x07;
        datas[2] = (byte) ((step == 0 ? 0 : 1) + (calory == 0 ? 0 : 2));
        datas[3] = (byte) (step / (256 * 256) & 0xff);
        datas[4] = (byte) (step / 256 & 0xff);
        datas[5] = (byte) (step & 0xff);
        datas[6] = (byte) (calory / (256 * 256) & 0xff);
        datas[7] = (byte) (calory / 256 & 0xff);
        datas[8] = (byte) (calory & 0xff);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Uses the same three-byte layout with byte 2 fixed at 0xFF, adding walkTime, runTime and
     * distance in bytes 9–17. Only step and calory are range-checked. The other three keep just
     * their low 24 bits, so 16,777,216 is sent as zeros.
     */
    @Override
    public MrdSendRequest setSportTarget(int step, int calory, int walkTime, int runTime,int distance) {
        MrdSendRequest request = new MrdSendRequest();
        if (step < 0 || calory < 0 || step > 16777215 || calory > 16777215) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x07;
        datas[2] = (byte) 0xFF;
        datas[3] = (byte) (step / (256 * 256) & 0xff);
        datas[4] = (byte) (step / 256 & 0xff);
        datas[5] = (byte) (step & 0xff);
        datas[6] = (byte) (calory / (256 * 256) & 0xff);
        datas[7] = (byte) (calory / 256 & 0xff);
        datas[8] = (byte) (calory & 0xff);
        datas[9] = (byte) (walkTime / (256 * 256) & 0xff);
        datas[10] = (byte) (walkTime / 256 & 0xff);
        datas[11] = (byte) (walkTime & 0xff);
        datas[12] = (byte) (runTime / (256 * 256) & 0xff);
        datas[13] = (byte) (runTime / 256 & 0xff);
        datas[14] = (byte) (runTime & 0xff);
        datas[15] = (byte) (distance / (256 * 256) & 0xff);
        datas[16] = (byte) (distance / 256 & 0xff);
        datas[17] = (byte) (distance & 0xff);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds command 0x09 with time in byte 2. Negative values are refused, but values above 255
     * wrap through the byte cast. stopTest sends this same command with 0.
     */
    @Override
    public MrdSendRequest setHrTest(int time) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (time < 0) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x09;
        datas[2] = (byte) time;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Builds command 0x0A with the day in byte 2. Only days 0, 1 and 2 are accepted. getHrvData,
     * getEcgHrData, getBpData, getBoData and getTempData use the same day check and layout under
     * their own command bytes.
     */
    @Override
    public MrdSendRequest getHrData(int day) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x0A;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }    @Override
    public MrdSendRequest getHrvData(int day) {
        // Day-indexed read under command 0x64.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x64;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getEcgHrData(int day) {
        // Day-indexed read under command 0x45.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x45;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getBpData(int day) {
        // Day-indexed read under command 0x11.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x11;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getBoData(int day) {
        // Day-indexed read under command 0x12. setZcare shares this command byte but puts 5 in
        // byte 2, outside the 0–2 day range.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x12;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setBoInterval(boolean onOff, int interval, int hrAlert, int bloodHighAlert, int bloodLowAlert, int boAlert) {
        // Builds command 0x63, sub-command 1. When off, only byte 3 changes to 0 and the argument
        // bytes stay zero. When on, the interval is big-endian in bytes 4–5. Each threshold's
        // decimal string goes through MrdSendUtil.orInt16, and one byte of the result is kept.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x63;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) 0x01;
        if (!onOff) {
            datas[3] = (byte) 0x00;
        } else {
            datas[4] = (byte) (interval >> 8 & 0xFF);
            datas[5] = (byte) (interval & 0xFF);
            datas[6] = (byte) MrdSendUtil.orInt16(String.valueOf(hrAlert));
            datas[7] = (byte) MrdSendUtil.orInt16(String.valueOf(bloodHighAlert));
            datas[8] = (byte) MrdSendUtil.orInt16(String.valueOf(bloodLowAlert));
            datas[9] = (byte) MrdSendUtil.orInt16(String.valueOf(boAlert));
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getBoInterval() {
        // A bare 0x63 with byte 2 left at 0 reads the settings that setBoInterval writes under
        // sub-command 1.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x63;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSleep(int day) {
        // Day 0 uses a different command, 0x23 with 1 in byte 2. Days 1 and 2 use 0x0C with the
        // day in byte 2. Anything outside 0–2 is refused.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        if (day == 0) {
            datas[1] = (byte) 0x23;
            datas[2] = (byte) 0x01;
        } else {
            datas[1] = (byte) 0x0C;
            datas[2] = (byte) day;
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendListRequest appPush(AppPush appAlert) {
        // callPhone builds its frames from the push name through SendAppPushUtil.setPhoneAlert,
        // and every other listed type passes the whole AppPush to setAppAlert. A null AppPush, or
        // a type not named in the switch, returns a list request without status. A null push enum
        // throws, as any switch on a null enum does.
        MrdSendListRequest request = new MrdSendListRequest();
        if (appAlert == null) {
            return request;
        }
        switch (appAlert.getPushEnum()) {
            case callPhone:
                request.setDataList(SendAppPushUtil.setPhoneAlert(appAlert.getPushName()));
                request.setStatus(1);
                break;
            case SMS:
            case QQ:
            case AnswerPhone:
            case HangUpPhone:
            case WeChat:
            case WhatApp:
            case FaceBook:
            case Line:
            case Twitter:
            case Skype:
            case Ins:
            case gmail:
            case linkedin:
            case Snapchat:
            case kakaotalk:
            case Viber:
            case KiKMessenger:
            case Other:
                request.setDataList(SendAppPushUtil.setAppAlert(appAlert));
                request.setStatus(1);
                break;
        }
        return request;
    }

    @Override
    public MrdSendRequest findDevice(int Alarm) {
        MrdSendRequest request = new MrdSendRequest();
        if (Alarm < 0 || Alarm > 3) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x10;
        datas[2] = (byte) 0;
        datas[3] = (byte) Alarm;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setLostDeviceAlert(boolean home, int distance) {
        MrdSendRequest request = new MrdSendRequest();
        if (distance < 0 || distance > 255) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x10;
        datas[2] = (byte) 2;
        datas[3] = (byte) (home ? 1 : 0);
        datas[4] = (byte) distance;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest queryLostDeviceAlert() {
        // Read side of setLostDeviceAlert, using sub-command 3 under 0x10.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x10;
        datas[2] = (byte) 3;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setWristOnOff(boolean onOff) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x15;
        datas[2] = (byte) (onOff ? 1 : 0);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setWristTime(int s_hour, int s_minute, int e_hour, int e_minute) {
        // Start and end hour and minute go as plain binary in bytes 3–6, with no range check.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x15;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) s_hour;
        datas[4] = (byte) s_minute;
        datas[5] = (byte) e_hour;
        datas[6] = (byte) e_minute;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest loadWristStatus() {
        // Byte 2 is whatever BitUtil.decodeBinaryString returns for the eight-character bit
        // pattern.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x15;
        datas[2] = (byte) BitUtil.decodeBinaryString("10000000");
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setSedentary(MrdSedentary sedentary) {
        // Four times fill bytes 5–12 as nap start, nap end, sedentary start, sedentary end, each
        // hour and minute through str2Bcd. Empty nap times default to 12:00 and 14:00, while an
        // empty start or end leaves its bytes zero. Any exception, for example from a null
        // sedentary, leaves the request unready.
        MrdSendRequest request = new MrdSendRequest();
        try {
            String[] times = new String[]{
                    TextUtils.isEmpty(sedentary.getNapStartTime()) ? "12:00" : sedentary.getNapStartTime(),
                    TextUtils.isEmpty(sedentary.getNapEndTime()) ? "14:00" : sedentary.getNapEndTime(),
                    sedentary.getStartTime(),
                    sedentary.getEndTime()
            };
            int space = sedentary.getSpace();
            // Scales 100 steps per 60 units of space, truncated. A space of 60 gives 100, 90 gives
            // 150, and 45 gives 75.
            int minSteps = (int) (100 * ((space / 60.0)));
            byte[] bytes = new byte[20];
            bytes[0] = head;
            bytes[1] = (byte) 0x16;
            // bit0: 久坐开关, bit1: 午休开关
            byte SedentarySwitch = (byte) (((sedentary.isSedentaryNap() ? 1 : 0) << 1) | (sedentary.isSedentaryOnOff() ? 1 : 0));
            bytes[2] = SedentarySwitch;
            byte[] spaceBytes = new byte[]{(byte) ((space >> 8) & 0xFF), (byte) (space & 0xFF)};
            byte[] minStepsBytes = new byte[]{(byte) ((minSteps >> 8) & 0xFF), (byte) (minSteps & 0xFF)};
            System.arraycopy(spaceBytes, 0, bytes, 3, spaceBytes.length);
            // Offset 3 + 2 + 8 = 13 puts minSteps in bytes 13–14, just after the eight time bytes.
            System.arraycopy(minStepsBytes, 0, bytes, 3 + spaceBytes.length + 8, minStepsBytes.length);
            for (int i = 0; i < times.length; i++) {
                if (TextUtils.isEmpty(times[i])) {
                    continue;
                }
                String[] sTime = times[i].split(":");
                // A time with no colon is skipped and leaves its two bytes zero.
                if (sTime.length >= 2) {
                    bytes[5 + i * 2] = MrdSendUtil.str2Bcd(sTime[0], true)[0];//小时
                    bytes[6 + i * 2] = MrdSendUtil.str2Bcd(sTime[1], true)[0];//分钟
                }
            }
            request.setDatas(bytes);
            request.setStatus(1);
        } catch (Exception e) {
        }
        return request;
    }

    @Override
    public MrdSendRequest setUnit(int unit, int scale) {
        // unit must be 0 or 1. scale goes unchecked into byte 4, and byte 2 is fixed at 0.
        MrdSendRequest request = new MrdSendRequest();
        if (unit < 0 || unit > 1) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x17;
        datas[2] = (byte) 0;
        datas[3] = (byte) unit;
        datas[4] = (byte) scale;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setHourSelect(int hour) {
        // Builds command 0x18 with hour (0 or 1) in byte 3, while byte 2 stays 0.
        MrdSendRequest request = new MrdSendRequest();
        if (hour < 0 || hour > 1) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x18;
        datas[3] = (byte) hour;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setCameraViewOnOff(int onOff) {
        // For 0 or 1, byte 2 gets 0x80 or 0x81. For 2 or 3, byte 3 gets 2+0x7E = 0x80 or 3+0x7E =
        // 0x81, and byte 2 stays zero. The same two codes are sent; only their position differs.
        MrdSendRequest request = new MrdSendRequest();
        if (onOff < 0 || onOff > 3) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x19;
        if (onOff == 0 || onOff == 1) {
            datas[2] = (byte) (onOff + 0x80);
        } else {
            datas[3] = (byte) (onOff + 0x7e);
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setTimingHrTest(boolean onOff, int interval, boolean hrWarn) {
        // Builds command 0x22, sub-command 1, with byte 3 = 0 for the write; getTimingHrTest uses
        // 1. The on/off flag goes in byte 4, the interval big-endian in bytes 5–6, a fixed 0x55 in
        // byte 7, and the warning flag in byte 8.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x22;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) 0x00;
        datas[4] = (byte) (onOff ? 1 : 0);
        datas[5] = (byte) (interval >> 8);
        datas[6] = (byte) (interval & 0xff);
        datas[7] = (byte) 0x55;
        datas[8] = (byte) ((hrWarn ? 0x01 : 0x00));

        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getTimingHrTest() {
        // Same 0x22/1 frame with byte 3 = 1, reading what setTimingHrTest writes.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x22;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setTimingTempTest(boolean onOff, int interval) {
        // Builds command 0x41, sub-command 0. For non-negative values, interval / 256 and interval
        // & 255 are the high and low bytes, so 300 gives 0x01, 0x2C. getTimingTempTest reads the
        // setting with sub-command 1.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x41;
        datas[2] = (byte) 0x00;
        datas[3] = (byte) (onOff ? 1 : 0);
        datas[4] = (byte) (interval / 256);
        datas[5] = (byte) (interval & 255);

        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getTimingTempTest() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x41;
        datas[2] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setLightTime(int ligTime) {
        // Bytes 3 and 4 both receive twice ligTime, so 5 sends 10 in each. Above 127 the doubled
        // value wraps, since only its low 8 bits survive.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x26;
        datas[2] = (byte) 0x00;
        datas[3] = (byte) (2 * ligTime);
        datas[4] = (byte) (2 * ligTime);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getLightTime() {
        // Read side of setLightTime, using sub-command 1 under 0x26.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x26;
        datas[2] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setWeather(ArrayList<MrdWeather> list) {
        // Byte 2 holds the count. Each entry fills four bytes from 3 + 4i: type, high, low,
        // current. Four entries reach byte 18. Each value is cast, so −5 goes out as 0xFB.
        MrdSendRequest request = new MrdSendRequest();
        // An empty list or one longer than four is refused, because a fifth entry would need bytes
        // 19–22 of a 20-byte frame.
        if (list == null || list.size() == 0 || list.size() > 4) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x29;
        datas[2] = (byte) list.size();
        for (int i = 0; i < list.size(); i++) {
            datas[3 + i * 4] = (byte) list.get(i).getType();
            datas[4 + i * 4] = (byte) list.get(i).getHigh();
            datas[5 + i * 4] = (byte) list.get(i).getLow();
            datas[6 + i * 4] = (byte) list.get(i).getCurrent();
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setFullWeather(ArrayList<MrdWeather> list) {
        // Same layout and limits as setWeather, under command 0x54.
        MrdSendRequest request = new MrdSendRequest();
        if (list == null || list.size() == 0 || list.size() > 4) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x54;
        datas[2] = (byte) list.size();
        for (int i = 0; i < list.size(); i++) {
            datas[3 + i * 4] = (byte) list.get(i).getType();
            datas[4 + i * 4] = (byte) list.get(i).getHigh();
            datas[5 + i * 4] = (byte) list.get(i).getLow();
            datas[6 + i * 4] = (byte) list.get(i).getCurrent();
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setDoNotDisturbCmd(MrdNotDisturb notDisturb) {
        // Builds command 0x2E with on/off in byte 2. The start hour and minute go in bytes 3–4 and
        // the end in bytes 5–6, through str2Bcd. Empty or colon-less times leave zeros. A null
        // notDisturb or any failure is swallowed, and the request stays unready.
        MrdSendRequest request = new MrdSendRequest();
        try {
            String[] times = new String[]{
                    notDisturb.getStartTime(),
                    notDisturb.getEndTime()
            };
            byte[] bytes = new byte[20];
            bytes[0] = head;
            bytes[1] = (byte) 0x2e;
            bytes[2] = (byte) (notDisturb.isOnOff() ? 1 : 0);
            for (int i = 0; i < times.length; i++) {
                if (TextUtils.isEmpty(times[i])) {
                    continue;
                }
                String[] sTime = times[i].split(":");
                if (sTime.length >= 2) {
                    bytes[3 + i * 2] = MrdSendUtil.str2Bcd(sTime[0], true)[0];//小时
                    bytes[4 + i * 2] = MrdSendUtil.str2Bcd(sTime[1], true)[0];//分钟
                }
            }
            request.setDatas(bytes);
            request.setStatus(1);
        } catch (Exception e) {
        }
        return request;
    }

    @Override
    public MrdSendRequest getDoNotDisturbCmd() {
        // Read side of setDoNotDisturbCmd, using sub-command 2 under 0x2E.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x2E;
        datas[2] = (byte) 0x02;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setHeartBloodAlert(MrdHeartBloodAlert alert) {
        // Byte 2 packs two switches: isHr_onOff adds 1 and isBp_onOff adds 2, so both on gives 3.
        // The two values in bytes 3–4 are cast without checks.
        MrdSendRequest request = new MrdSendRequest();
        if (alert == null) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x30;
        datas[2] = (byte) (((alert.isHr_onOff() ? 1 : 0)) + ((alert.isBp_onOff() ? 2 : 0)));
        datas[3] = (byte) (alert.getHr_value());
        datas[4] = (byte) (alert.getBp_value());
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setlanguage(int language) {
        MrdSendRequest request = new MrdSendRequest();
        if (language < 0 || language > 255) {
            return request;
        }
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x34;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) (language);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getlanguage() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x34;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getStepSectionHistroy() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x1A;
        datas[2] = (byte) 0x04;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getStepSectionNum() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x1A;
        datas[2] = (byte) 0x02;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest stepReset() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x04;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSport() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x1B;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSportHistoryNum() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x1B;
        datas[2] = (byte) 0x02;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSportHistoryData() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x1B;
        datas[2] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest sportControl(int type, final boolean point, final boolean hrWarning, final boolean gps) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x14;
        datas[2] = (byte) 0x04;
        datas[3] = (byte) 0x00;
        datas[4] = (byte) type;
        datas[5] = (byte) (point ? 0x55 : 0x00);
        datas[6] = (byte) (hrWarning ? 0x01 : 0x00);
        datas[7] = (byte) (gps ? 0x01 : 0x00);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getTempData(int day) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        if (day < 0 || day > 2) {
            return request;
        }
        datas[0] = head;
        datas[1] = (byte) 0x40;
        datas[2] = (byte) day;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getUserInfo() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSportTarget() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getUnit() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x03;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getHourSelect() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x04;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getSedentaryInfo() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x02;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getWristStatus() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x51;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setDueDate(int day, int weekOrMonth, int type) {
        // Built as a hex string: "FC50", then "01", then day, weekOrMonth and type as two decimal
        // digits each, then 28 zeros, 40 hex digits in all. Decimal digits are read as hex, so day
        // 15 becomes byte 0x15, not 0x0F. A value above 99 adds a digit and makes the string
        // longer than 40.
        MrdSendRequest request = new MrdSendRequest();
        String value = "FC50";
        String typestr = "01";
        String daystr = String.format("%02d", day);
        String weekormonth = String.format("%02d", weekOrMonth);
        String typeValue = String.format("%02d", type);
        String end = "0000000000000000000000000000";
        String values = value + typestr + daystr + weekormonth + typeValue + end;
        // HexUtil turns each pair of hex digits into one byte, so the 40-digit string gives a
        // 20-byte frame like the others.
        byte[] data = HexUtil.hexStringToBytes(values);
        request.setDatas(data);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setMenstruation(int duration, int cycle, int day, int weekOrMonth, int type) {
        // Same scheme with "02". The fields appear in frame order duration, cycle, day,
        // weekOrMonth, type, followed by 24 zeros: 4 + 2 + 10 + 24 = 40 digits.
        MrdSendRequest request = new MrdSendRequest();
        String value = "FC50";
        String typestr = "02";
        String weekormonth = String.format("%02d", weekOrMonth);
        String daystr = String.format("%02d", day);
        String cyclestr = String.format("%02d", cycle);
        String durationstr = String.format("%02d", duration);
        String typeValue = String.format("%02d", type);
        String end = "000000000000000000000000";
        String values = value + typestr + durationstr + cyclestr + daystr + weekormonth + typeValue + end;
        byte[] data = HexUtil.hexStringToBytes(values);
        request.setDatas(data);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getDueInfo() {
        // Builds 0x50, sub-command 3, with no arguments. cleanDueInfo sends sub-command 4.
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x50;
        datas[2] = (byte) 0x03;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest cleanDueInfo() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x50;
        datas[2] = (byte) 0x04;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    //更新闹钟
    private byte[] setAlarm(String[] alarmTimes, int[] alarmOnOff) {
        // Builds the 0x01 frame from a 17-byte body copied into bytes 2–18. Body byte 0 is 0,
        // bytes 1–3 take each clock's 1/2 switch value, and bytes 4–5 stay zero. Each time's hour
        // and minute go through str2Bcd into body bytes 6+2i and 7+2i. With three clocks, the last
        // minute lands at body byte 11, which is frame byte 13.
        byte[] bytes = new byte[20];
        bytes[0] = head;
        bytes[1] = (byte) 0x01;
        byte[] alarmBytes = new byte[17];
        alarmBytes[0] = 0;
        for (int i = 0; i < alarmOnOff.length; i++) {
            alarmBytes[1 + i] = (byte) alarmOnOff[i];//开关
        }
        for (int i = 0; i < alarmTimes.length; i++) {
            // An empty time is skipped and leaves zeros, while its switch byte is still written
            // above.
            if (alarmTimes[i].equals("")) {
                continue;
            }
            String[] sTime = alarmTimes[i].split(":");
            // A time with no colon makes sTime[1] throw here, and setClock catches it.
            alarmBytes[6 + i * 2] = MrdSendUtil.str2Bcd(sTime[0], true)[0];//小时
            alarmBytes[7 + i * 2] = MrdSendUtil.str2Bcd(sTime[1], true)[0];//分钟
        }
        System.arraycopy(alarmBytes, 0, bytes, 2, 17);
        return bytes;
    }

    /**
     * 获取历史记录数据
     *
     * @param type    类型
     * @param history true 时发送 02，否则 01
     * @param month   月
     * @param day     日
     * @param num     条数
     */
    @Override
    public MrdSendRequest getHistoryData(int type, boolean history, int month, int day, int num) {
        // Builds a 40-hex-digit string: "FC52", type as two hex digits, "02" or "01", month, day
        // and num as decimal digits, then 26 zeros. Type uses real hex (10 → "0A" → 0x0A), while
        // month's decimal digits are read as hex (10 → "10" → 0x10).
        MrdSendRequest request = new MrdSendRequest();
        String value = "FC52";
        String typestr = String.format("%02X", type);
        String historystr = history ? "02" : "01";
        String monthstr = String.valueOf(month).trim();
        // A single digit gets a leading zero, so 7 becomes "07". Anything longer than two
        // characters, such as 123, falls back to "00".
        if (monthstr.length() == 0) {
            monthstr = "00";
        } else if (monthstr.length() == 1) {
            monthstr = "0" + monthstr;
        } else if (monthstr.length() == 2) {
            monthstr = monthstr;
        } else {
            monthstr = "00";
        }
        String daySrt = String.valueOf(day).trim();
        if (daySrt.length() == 0) {
            daySrt = "00";
        } else if (daySrt.length() == 1) {
            daySrt = "0" + daySrt;
        } else if (daySrt.length() == 2) {
            daySrt = daySrt;
        } else {
            daySrt = "00";
        }

        // num follows the same rule, so any count above 99 is sent as 0.
        String numsrt = String.valueOf(num).trim();
        if (numsrt.length() == 0) {
            numsrt = "00";
        } else if (numsrt.length() == 1) {
            numsrt = "0" + numsrt;
        } else if (numsrt.length() == 2) {
            numsrt = numsrt;
        } else {
            numsrt = "00";
        }

        String end = "00000000000000000000000000";
        String values = value + typestr + historystr + monthstr + daySrt + numsrt + end;
        byte[] data = HexUtil.hexStringToBytes(values);
        request.setDatas(data);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest controlAudio(int controlId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x3C;
        datas[2] = (byte) controlId;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getInstalledDialIndex() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x35;
        datas[2] = (byte) 0x03;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getDrinkReminderInfo() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x55;
        datas[2] = 4;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setDrinkReminderInfo(DrinkReminderBean item) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = 0x55;
        datas[2] = (byte) ((item.isBootDrink() ? 1 : 0) + (item.isBootIgnore() ? 2 : 0));
        datas[3] = 0;
        datas[4] = (byte) item.getInterval();
        String[] times = new String[]{
                TextUtils.isEmpty(item.getStartIngoreTime()) ? "00:00" : item.getStartIngoreTime(),
                TextUtils.isEmpty(item.getEndIngoreTime()) ? "00:00" : item.getEndIngoreTime(),
                TextUtils.isEmpty(item.getStartDrinkTime()) ? "00:00" : item.getStartDrinkTime(),
                TextUtils.isEmpty(item.getEndDrinkTime()) ? "00:00" : item.getEndDrinkTime(),
        };
        for (int i = 0; i < times.length; i++) {
            if (TextUtils.isEmpty(times[i])) {
                continue;
            }
            String[] sTime = times[i].split(":");
            if (sTime.length >= 2) {
                datas[5 + i * 2] = MrdSendUtil.str2Bcd(sTime[0], true)[0];//小时
                datas[6 + i * 2] = MrdSendUtil.str2Bcd(sTime[1], true)[0];
            }
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest chanceLocalDial(int index) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x35;
        datas[2] = (byte) 0x00;
        datas[3] = (byte) index;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getBpCalibration() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x38;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setBpCalibration(int highValue, int lowValue, boolean onOff) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x38;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) highValue;
        datas[4] = (byte) lowValue;
        datas[5] = (byte) (onOff ? 1 : 0);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setZcare(int zcareValue) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x12;
        datas[2] = (byte) 0x05;
        datas[3] = (byte) ((zcareValue & 0xff00) >> 8);
        datas[4] = (byte) (zcareValue & 0x00ff);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getUiVersion() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x57;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest stopTest() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x09;
        datas[2] = (byte) 0x00;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }


    @Override
    public MrdSendRequest getGPSSportData() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x05;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getHRVHistory(int detectId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x5D;
        datas[2] = (byte) (detectId & 0xF);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest openHid(HidTouchType touchType) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x5E;
        datas[2] = (byte) 0x61;
        datas[3] = (byte) 0x03;
        switch (touchType) {
            case Live:
                datas[4] = (byte) 0x01;//实况
                break;
            case Camera:
                datas[4] = (byte) 0x07; //遥控拍照
                break;
            case Music:
                datas[4] = (byte) 0x0A; //音乐控制
                break;
            case Book:
                datas[4] = (byte) 0x02; //阅读
                break;
        }
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest closeHid() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x5E;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setGSensor(boolean onOff) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        datas[2] = (byte) 0x00;
        datas[3] = (byte) 0x00;
        datas[4] = (byte) 0x01;
        datas[5] = (byte) (onOff ? 0x01 : 0X00);//开关
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getGSensor() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getGSensorCount() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        datas[3] = (byte) 0x01;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getGSensorSummary(int detailId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        datas[3] = (byte) 0x02;
        datas[4] = (byte) detailId;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getGSensorDetail(int detailId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        datas[3] = (byte) 0x03;
        datas[4] = (byte) detailId;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest deleteGSensor(int detailId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x65;
        datas[3] = (byte) 0x04;
        if (-1 != detailId){
            datas[4] = (byte) detailId;
        }else{
            datas[4] = (byte) 0xFF;
        }

        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getRRI(int length, int groupId) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x62;
        datas[2] = (byte) length;
        datas[3] = (byte) groupId;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest setHelpWarningOnOff(final boolean sw) {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x70;
        datas[2] = (byte) 0x01;
        datas[3] = (byte) (sw ? 0x01 : 0x00);
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    @Override
    public MrdSendRequest getHelpWarningOnOff() {
        MrdSendRequest request = new MrdSendRequest();
        byte[] datas = new byte[20];
        datas[0] = head;
        datas[1] = (byte) 0x70;
        request.setDatas(datas);
        request.setStatus(1);
        return request;
    }

    /**
     * Parses a decimal string and returns 0 on any failure, such as null, "" or "a1".
     * setEventClock uses it on the HH and mm parts.
     */
    private int orInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Divides the raw offset in milliseconds by 3,600,000 to give float hours: +8 h gives 8.0 and
     * −3:30 gives −3.5. getRawOffset leaves out daylight saving, so the result does too.
     */
    public static float getTimeZone() {
        return TimeZone.getDefault().getRawOffset() / (1000.0f * 60.0f * 60.0f);
    }
}
