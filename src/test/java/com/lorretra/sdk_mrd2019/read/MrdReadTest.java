/*
 * Feeds MrdRead byte arrays laid out like watch replies and checks the reply kind, the status and
 * the JSON fields it produces. bytes builds a zero-padded frame of a given length. read wraps a
 * 20-byte frame, asserts the expected MrdReadEnum and status 1, then parses the JSON. Calls within
 * one test share the read field, so a multi-packet history transfer relies on its packets going in
 * order to that same instance. The last two tests cover failure paths: a 19-byte frame that no
 * kind claims, and the instance that getInstance hands out.
 */
package com.lorretra.sdk_mrd2019.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Frames as the watch sends them, read by MrdRead (created behind the licence check).
 */
@RunWith(RobolectricTestRunner.class)
public class MrdReadTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own MrdRead,
     * and any state kept between frames lasts only within one test.
     */
    private final MrdRead read = new MrdRead();

    /**
     * Copies values from index 0 and leaves the rest zero, keeping each int's low 8 bits, so 0xFC
     * is stored as -4. More values than length throws ArrayIndexOutOfBoundsException.
     */
    private static byte[] bytes(int length, int... values) {
        byte[] frame = new byte[length];
        for (int i = 0; i < values.length; i++) {
            frame[i] = (byte) values[i];
        }
        return frame;
    }

    /** Reads a 20-byte frame that starts with the given bytes and checks its reply kind. */
    private JSONObject read(MrdReadEnum expected, int... values) throws Exception {
        MrdReadRequest request = read.read(bytes(20, values));
        assertEquals(expected, request.getMrdReadEnum());
        assertEquals(1, request.getStatus());
        // A null JSON becomes "{}", so kinds that carry no fields (such as Music_Next) still
        // parse, and a missing field then fails with JSONException rather than
        // NullPointerException.
        return new JSONObject(request.getJson() == null ? "{}" : request.getJson());
    }

    @Test
    public void timeAndClocks() throws Exception {
        // The time fields are expected to read as BCD: 0x24 gives year 24, 0x22 gives hour 22 and
        // 0x45 gives second 45.
        JSONObject time = read(MrdReadEnum.SetTime, 0x00, 0x24, 0x03, 0x15, 0x22, 0x30, 0x45);
        assertEquals(24, time.getInt("year"));
        assertEquals(22, time.getInt("hour"));
        assertEquals(45, time.getInt("second"));
        // The clock times are expected as BCD hour and minute pairs from index 7: 0x07,0x30 is
        // 7:30 and 0x21,0x15 is 21:15.
        JSONArray clocks = read(MrdReadEnum.GetClock, 0x01, 0x01, 0x01, 0x00, 0x01, 0, 0,
                0x07, 0x30, 0x08, 0x00, 0x21, 0x15).getJSONArray("list");
        assertEquals(3, clocks.length());
        assertEquals(21, clocks.getJSONObject(2).getInt("clockHour"));
        assertEquals(30, clocks.getJSONObject(0).getInt("clockMin"));
        assertFalse(clocks.getJSONObject(1).getBoolean("onOff"));
        // Unlike the time reply, the event's id (5) and its hour and minute (7, 30) are plain
        // binary bytes.
        JSONObject event = read(MrdReadEnum.Event_Clock_Time, 0x36, 0x01, 0x05, 0, 0, 0, 0, 0, 7, 30);
        assertEquals(5, event.getInt("id"));
        assertEquals(30, event.getInt("minute"));
    }

    @Test
    public void stepsSportAndGps() throws Exception {
        // Fields are big-endian: 0x00,0x00,0x27,0x10 gives 10000 steps, 0x00,0x03,0xE8 gives 1000
        // mileage and 0x00,0x00,0x64 gives 100 calories.
        JSONObject step = read(MrdReadEnum.Step_realTime, 0x03, 0x00, 0x00, 0x27, 0x10, 0x00, 0x03, 0xE8,
                0x00, 0x00, 0x64);
        assertEquals(10000, step.getInt("stepNum"));
        assertEquals(1000, step.getInt("stepMileage"));
        assertEquals(100, step.getInt("stepCalorie"));
        // Real-time sport: sport type 5, status 2, heart rate 0x1C84 = 7300 (73 bpm), cadence 128, 300 steps.
        JSONObject hr = read(MrdReadEnum.Real_Sport_Data, 0x14, 0x06, 0x05, 0x02, 0x1C, 0x84, 0x00, 0x80,
                0x01, 0x2C);
        assertEquals(5, hr.getInt("sportType"));
        assertEquals(73, hr.getInt("heart"));
        assertEquals(128, hr.getInt("cadence"));
        assertEquals(300, hr.getInt("steps"));
        // Each PPG sample is four big-endian bytes: 0x00010203 gives 66051 and 0x000001F4 gives
        // 500.
        JSONArray ppg = read(MrdReadEnum.Real_Sport_Data, 0x14, 0x08, 0x19, 0x00, 0x01, 0x02, 0x03,
                0x00, 0x00, 0x01, 0xF4).getJSONArray("ppgList");
        assertEquals(66051, ppg.getInt(0));
        assertEquals(500, ppg.getInt(1));
        // Subtype 0x07 carries RR intervals: the count 1 is followed by 0x0384, which is 900.
        assertEquals("[900]", read(MrdReadEnum.Real_Sport_Data, 0x14, 0x07, 0x01, 0x01, 0x03, 0x84)
                .getJSONArray("rri").toString());
        // The coordinates are expected as whole degrees followed by two-digit groups: 31 then 12,
        // 34, 56 give 31.123456, and 0x79 (121) then 30, 0, 5 give 121.300005.
        JSONObject gps = read(MrdReadEnum.GPS_Sport_Data, 0x0D, 0, 1, 2, 3, 5, 6, 2, 15, 8, 30, 0,
                31, 12, 34, 56, 0x79, 30, 0, 5);
        assertEquals(123, gps.getInt("step"));
        assertEquals(31.123456, gps.getDouble("latitude"), 1e-9);
        assertEquals(121.300005, gps.getDouble("longitude"), 1e-9);
        assertEquals(0, gps.getInt("latitudeType"));
        // The device month is 1-based: 2 is February.
        assertEquals("02-15 08:30:00", gps.getString("time"));
        // A frame that starts 0x05 instead of 0x0D is also read as GPS_Sport_Data, with its time
        // at the same offsets.
        assertEquals("02-15 08:30:00", read(MrdReadEnum.GPS_Sport_Data, 0x05, 0, 1, 0, 1, 5, 6, 2, 15, 8, 30, 0,
                31, 12, 34, 56, 0x79, 30, 0, 5).getString("time"));
    }

    @Test
    public void heartRateHrvAndEcg() throws Exception {
        // The length 0x00,0x05 gives 5. The BCD date 0x24,0x03,0x15 gains a leading "20", giving
        // "2024-03-15", and hrDate joins the date and time as "20240315 22:30:45".
        JSONObject hr = read(MrdReadEnum.HrLast, 0x0A, 0x00, 0x00, 0x05, 0x00, 0x01,
                0x24, 0x03, 0x15, 0x22, 0x30, 0x45, 72);
        assertEquals(72, hr.getInt("hr"));
        assertEquals(5, hr.getInt("hrLength"));
        assertEquals("2024-03-15", hr.getString("hrDay"));
        assertEquals("20240315 22:30:45", hr.getString("hrDate"));
        // The watch stopped heart rate and ECG (bits 0 and 2), then HRV; measure mode 2, error 1.
        JSONObject stop = read(MrdReadEnum.TestStop, 0xFC, 0x09, 0x00, 0x05, 0x55, 0x01, 0xAA, 0x02, 0x01,
                0xAA, 0x01);
        // The stop flags are listed HR, then ECG, then HRV.
        assertEquals("[\"HRStop\",\"ECGStop\",\"HRVStop\"]", stop.getJSONArray("stopEnum").toString());
        assertEquals(2, stop.getInt("measureMode"));
        assertEquals(1, stop.getInt("error"));
        // The HRV value is the single byte after the date and time, here 48.
        assertEquals(48, read(MrdReadEnum.HrvLast, 0x64, 0x00, 0, 1, 0, 1, 0x24, 3, 0x15, 8, 0, 0, 48)
                .getInt("hrv"));
        // Two 16-bit samples follow, 0x0100 and 0x0258, so num is 2 and the second sample's x is
        // 600.
        JSONObject ecg = read(MrdReadEnum.EcgTest, 0x46, 0x23, 0x01, 0x00, 0x02, 0x58);
        assertEquals(2, ecg.getInt("num"));
        assertEquals(3, ecg.getInt("user"));
        assertEquals(600, ecg.getJSONArray("save_waves").getJSONObject(1).getInt("x"));
    }

    @Test
    public void bloodPressureOxygenAndTemperature() throws Exception {
        // Systolic and diastolic pressure are single bytes (120 and 80) after the BCD date and
        // time.
        JSONObject bp = read(MrdReadEnum.BpLast, 0x11, 0x00, 0, 0, 0, 0, 0x24, 0x03, 0x15, 0x08, 0x00, 0x00,
                120, 80, 72);
        assertEquals(120, bp.getInt("bpHp"));
        assertEquals(80, bp.getInt("bpLp"));
        assertEquals("2024-03-15", bp.getString("bpDay"));
        // Oxygen arrives as a whole part and a tenths digit, 97 and 5, and is returned as the
        // string "97.5".
        assertEquals("97.5", read(MrdReadEnum.BoLast, 0x12, 0x00, 0, 0, 0, 0, 0x24, 0x03, 0x15, 0x08, 0, 0,
                97, 5).getString("boRate"));
        // The interval is 0x00B4, which is 180, and the end hour is the plain byte 20.
        JSONObject interval = read(MrdReadEnum.BoInterval, 0x63, 0x01, 0x01, 0x00, 0xB4, 8, 0, 20, 0);
        assertEquals(180, interval.getInt("interval"));
        assertEquals(20, interval.getInt("endHour"));
        // The temperature is in tenths: 0x016E is 366, which reads as 36.6.
        assertEquals(36.6, read(MrdReadEnum.TempLast, 0x40, 0x00, 0, 0, 0, 0, 0x24, 0x03, 0x15, 8, 0, 0,
                0x01, 0x6E).getDouble("userTemp"), 1e-6);
    }

    @Test
    public void sleep() throws Exception {
        // No start time: the durations alone (deep 120, light 240, awake 30, other 10).
        JSONObject day = read(MrdReadEnum.SleepDay, 0x23, 0x01, 0, 0, 0, 0, 0, 0, 0, 0,
                0x00, 0x78, 0x00, 0xF0, 0x00, 0x1E, 0x00, 0x0A);
        assertEquals(120, day.getInt("sleepDeep"));
        assertEquals(240, day.getInt("sleepLight"));
        assertEquals(30, day.getInt("sleepAwake"));
        assertEquals(10, day.getInt("sleepOther"));
        assertEquals("", day.getString("sleepDay"));
    }

    @Test
    public void historyTransferAssemblesOneList() throws Exception {
        // The packet count comes from byte 3, which is 2.
        assertEquals(2, read(MrdReadEnum.Sleep_History_Count, 0x52, 0x08, 0x01, 0x02).getInt("SleepCount"));
        // Packet 0 of 2 is kept back; packet 1 of 2 gives both records.
        MrdReadRequest first = read.read(bytes(20, 0x52, 0x08, 0x02, 0x02, 0x00,
                0x24, 0x03, 0x15, 0x22, 0x30, 0x24, 0x03, 0x16, 0x06, 0x30, 0x01, 0x2C, 0x01));
        assertNull(first.getMrdReadEnum());
        // Byte 4 is the packet index: index 1 of 2 closes the transfer, and the reply holds the
        // record kept from packet 0 as well as this one (duration 0x003C, which is 60, and type
        // 2).
        JSONArray list = read(MrdReadEnum.Sleep_History_Data, 0x52, 0x08, 0x02, 0x02, 0x01,
                0x24, 0x03, 0x16, 0x13, 0x00, 0x24, 0x03, 0x16, 0x14, 0x00, 0x00, 0x3C, 0x02)
                .getJSONArray("sleepList");
        assertEquals(2, list.length());
        assertEquals(22, list.getJSONObject(0).getInt("startHour"));
        assertEquals(300, list.getJSONObject(0).getInt("duration"));
        assertEquals(60, list.getJSONObject(1).getInt("duration"));
        assertEquals(2, list.getJSONObject(1).getInt("type"));
        // An empty transfer gives an empty list, as for every other kind.
        assertEquals(0, read(MrdReadEnum.Sleep_History_Data, 0x52, 0x08, 0x02, 0x00, 0x00)
                .getJSONArray("sleepList").length());
    }

    @Test
    public void settingsReplies() throws Exception {
        // The bytes after 0x51,0x00 are expected in order as weight, height, sex and age, then
        // 0x55, then walk and run.
        JSONObject user = read(MrdReadEnum.UserInfo, 0x51, 0x00, 70, 175, 1, 30, 0x55, 70, 90);
        assertEquals(175, user.getInt("height"));
        assertEquals(1, user.getInt("sex"));
        assertEquals(70, user.getInt("walk"));
        assertEquals(90, user.getInt("run"));
        // The target is three big-endian bytes, 0x00,0x27,0x10, which gives 10000.
        assertEquals(10000, read(MrdReadEnum.SettingSportTarget, 0x51, 0x01, 0, 0x00, 0x27, 0x10)
                .getInt("mainTarget"));
        // The interval is 0x003C (60). Times read as BCD: 0x30 gives minute 30 and 0x22 gives hour
        // 22.
        JSONObject sedentary = read(MrdReadEnum.SettingSedentaryInfo, 0x51, 0x02, 0x01, 0x00, 0x3C,
                0x12, 0x00, 0x14, 0x00, 0x08, 0x30, 0x22, 0x00, 0x00, 0x64);
        assertTrue(sedentary.getBoolean("turn"));
        assertEquals(60, sedentary.getInt("interval"));
        assertEquals(30, sedentary.getInt("startMinute"));
        assertEquals(22, sedentary.getInt("endHour"));
    }

    @Test
    public void appPushReply() throws Exception {
        // A name-part reply for SMS (0x02), whose info id 1 must not read as answering a call.
        JSONObject sms = read(MrdReadEnum.AppPushName, 0x08, 0x02, 0x81);
        assertEquals("SMS", sms.getString("pushEnum"));
        assertEquals(1, sms.getInt("infoId"));
        // Under type 0x03, the value 0x01 maps to AnswerPhone and 0x02 maps to HangUpPhone.
        assertEquals("AnswerPhone", read(MrdReadEnum.AppPushContent, 0x08, 0x03, 0x01).getString("pushEnum"));
        assertEquals("HangUpPhone", read(MrdReadEnum.AppPushContent, 0x08, 0x03, 0x02).getString("pushEnum"));
    }

    @Test
    public void findPhoneCameraHidAndAudio() throws Exception {
        // Replies with a leading 0xFC are recognised as well. The byte after 0x10 sets isFindApp,
        // and 30 is the timeout.
        JSONObject find = read(MrdReadEnum.FindLostDevice, 0xFC, 0x10, 0x01, 0x01, 30);
        assertTrue(find.getBoolean("isFindApp"));
        assertEquals(30, find.getInt("timeout"));
        // The two camera frames differ in prefix and in value byte and are expected to give
        // viewOnOff 1 and 3.
        assertEquals(1, read(MrdReadEnum.CameraView, 0xFC, 0x19, 0x81).getInt("viewOnOff"));
        assertEquals(3, read(MrdReadEnum.CameraView, 0x19, 0x00, 0x01).getInt("viewOnOff"));
        assertEquals("open camera success!", read(MrdReadEnum.Hid, 0x5E, 0x61, 0, 7).getString("result"));
        // These replies are checked only for kind and status 1.
        read(MrdReadEnum.Music_Next, 0xFC, 0x3C, 0x03);
        read(MrdReadEnum.Start_Or_Pause, 0x3C, 0x00, 0x01);
        read(MrdReadEnum.MutePhone, 0xFC, 0x08, 0x03, 0x02);
    }

    @Test
    public void firmwareAndSystem() throws Exception {
        // The version bytes 1, 2, 3 are joined with dots. The type bytes 0x01,0x23 are written as
        // four hex digits, "0123".
        JSONObject version = read(MrdReadEnum.version, 0x0F, 0x05, 0x24, 0x03, 0x15, 0, 0, 1, 2, 3,
                0x55, 0x01, 0x23);
        assertEquals("1.2.3", version.getString("firmwareVersion"));
        assertEquals("0123", version.getString("firmwareType"));
        // Charge level 80 and charging state 1 come from the last two bytes given.
        JSONObject battery = read(MrdReadEnum.battery, 0x0F, 0x06, 0, 0, 0, 0, 0, 0, 80, 1);
        assertEquals(80, battery.getInt("battery"));
        assertEquals(1, battery.getInt("batteryState"));
        // Width 0x0168 is 360 and height 0x01C2 is 450. The library field's hex digits 0x0012 read
        // as 1.2.
        JSONObject screen = read(MrdReadEnum.WatchScreenInfo, 0x0F, 0x68, 0x00, 0x01, 0x01,
                0x01, 0x68, 0x01, 0xC2, 0x00, 0x12);
        assertEquals(360, screen.getInt("width"));
        assertEquals(450, screen.getInt("height"));
        assertEquals(1.2, screen.getDouble("lib"), 1e-6);
        // Three significant digits and zero give versions too.
        assertEquals(1.23, read(MrdReadEnum.WatchScreenInfo, 0x0F, 0x68, 0x00, 0x01, 0x01,
                0x01, 0x68, 0x01, 0xC2, 0x01, 0x23).getDouble("lib"), 1e-6);
        assertEquals(0, read(MrdReadEnum.WatchScreenInfo, 0x0F, 0x68, 0x00, 0x01, 0x01,
                0x01, 0x68, 0x01, 0xC2, 0x00, 0x00).getDouble("lib"), 1e-6);
        read(MrdReadEnum.HrCorrectingOpen, 0x0F, 0x50, 0x01);
        read(MrdReadEnum.shutDown, 0x0F, 0x16);
    }

    @Test
    public void weather() throws Exception {
        // After the count 2, each day takes four bytes: type, high, low and current.
        JSONArray list = read(MrdReadEnum.Weather, 0x29, 0x02, 1, 30, 20, 25, 2, 28, 18, 22)
                .getJSONArray("list");
        assertEquals(2, list.length());
        assertEquals(30, list.getJSONObject(0).getInt("high"));
        assertEquals(22, list.getJSONObject(1).getInt("current"));
    }

    @Test
    public void gSensorAndRri() throws Exception {
        // The start time is 0x00010203, which is 66051, and the length is 0x00010000, which is
        // 65536.
        JSONObject summary = read(MrdReadEnum.GSensor_data_summary, 0x65, 0x00, 0x02, 0x01,
                0x00, 0x01, 0x02, 0x03, 0x00, 0x01, 0x00, 0x00);
        assertEquals(66051, summary.getLong("startTime"));
        assertEquals(65536, summary.getInt("length"));
        // A detail frame of two 9-byte records is 27 bytes long.
        MrdReadRequest detail = read.read(bytes(27, 0x65, 0x00, 0x03, 0x01, 0x00, 0x01, 0x00, 0x12, 0x02,
                0x34, 0x12, 0, 0, 0, 0, 0, 0, 0x05, 0x01, 0x00));
        assertEquals(MrdReadEnum.GSensor_data_detail, detail.getMrdReadEnum());
        JSONArray records = new JSONObject(detail.getJson()).getJSONArray("dataList");
        assertEquals(2, records.length());
        assertEquals(0x1234, records.getJSONObject(0).getInt("postureX"));
        assertEquals(5, records.getJSONObject(0).getInt("activity"));
        assertEquals(1, records.getJSONObject(1).getInt("postureX"));
        // The length is four big-endian bytes, 0x00010000, which is 65536.
        assertEquals(65536, read(MrdReadEnum.RRI_data_summary, 0x62, 0x03, 0x01, 0x24, 0x03, 0x15, 0x08,
                0x00, 0x00, 0x00, 0x01, 0x00, 0x00).getInt("length"));
        // Each interval is two big-endian bytes: 0x0320 is 800 and 0x0384 is 900.
        JSONArray rri = read(MrdReadEnum.RRI_data_detail, 0x62, 0x01, 0x00, 0x02, 0x00, 0x00, 0x02,
                0x03, 0x20, 0x03, 0x84).getJSONArray("datas");
        assertEquals("[800,900]", rri.toString());
    }

    @Test
    public void frameNeitherTwentyBytesNorClaimedIsDropped() {
        // The bytes form a valid time reply, but the frame is one byte short, so it yields no
        // kind, no JSON and status 0.
        MrdReadRequest request = read.read(bytes(19, 0x00, 0x24, 0x03, 0x15, 0x22, 0x30, 0x45));
        assertNull(request.getMrdReadEnum());
        assertNull(request.getJson());
        assertEquals(0, request.getStatus());
    }

    @Test
    public void licenceRefusesSoGetInstanceGivesError() {
        // Under the Robolectric application, getInstance is expected to return MrdReadError, whose
        // read gives no kind and status 0 even for a well-formed battery frame.
        MrdReadCallback callback = MrdReadCallback.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(callback instanceof MrdReadError);
        MrdReadRequest request = callback.read(bytes(20, 0x0F, 0x06, 0, 0, 0, 0, 0, 0, 80, 1));
        assertNull(request.getMrdReadEnum());
        assertEquals(0, request.getStatus());
    }
}
