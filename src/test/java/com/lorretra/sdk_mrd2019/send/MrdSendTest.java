/*
 * Checks the bytes that MrdSend writes for each command by printing its frames as hex. hex
 * requires each frame to be 20 bytes and drops the trailing zero bytes, so an expected string
 * holds only the meaningful prefix, which always starts FC. Commands that span several frames
 * return a list, and each frame is checked on its own. The event-clock test fixes the default time
 * zone and restores it in finally, because one of its frames carries local seconds.
 */
package com.lorretra.sdk_mrd2019.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorretra.sdk_mrd2019.bean.common.DrinkReminderBean;
import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.AppPushEnum;
import com.lorretra.sdk_mrd2019.bean.send.DayRepeatFlag;
import com.lorretra.sdk_mrd2019.bean.send.MrdClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdClocks;
import com.lorretra.sdk_mrd2019.bean.send.MrdEventClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdSedentary;
import com.lorretra.sdk_mrd2019.bean.send.MrdUserInfo;
import com.lorretra.sdk_mrd2019.bean.send.MrdWeather;
import com.lorretra.sdk_mrd2019.bean.send.SystemEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MrdSendTest {
    private final MrdSendCallback send = new MrdSend();

    /** The 20-byte frame as hex, its trailing zero bytes dropped. */
    private static String hex(byte[] frame) {
        assertEquals(20, frame.length);
        StringBuilder sb = new StringBuilder();
        for (byte b : frame) {
            sb.append(String.format("%02X", b));
        }
        // Only whole trailing zero bytes are removed, because the pattern matches "00" pairs
        // anchored at the end of the string.
        return sb.toString().replaceAll("(00)+$", "");
    }

    private static String hex(MrdSendRequest request) {
        // Asserts status 1 before reading the data, since a refused command carries no bytes.
        assertEquals(1, request.getStatus());
        return hex(request.getDatas());
    }

    @Test
    public void licenceRefusesSoGetInstanceHandsOutError() {
        // Under the Robolectric application, getInstance is expected to give MrdSendError, whose
        // appPush returns an empty list.
        MrdSendCallback callback = MrdSendCallback.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(callback instanceof MrdSendError);
        AppPush push = new AppPush();
        push.setPushEnum(AppPushEnum.WeChat);
        assertTrue(callback.appPush(push).getDataList().isEmpty());
    }

    @Test
    public void timeAndSystem() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MARCH, 15, 9, 5, 7);
        // The date and time are written as BCD with a 1-based month: Calendar.MARCH becomes 03,
        // and 9:05:07 becomes 09 05 07.
        assertEquals("FC00240315090507", hex(send.setTime(calendar)));
        assertEquals("FC0F5001", hex(send.getSystem(SystemEnum.HrCorrectingOpen)));
        // A brightness of 200 is written as the single byte C8.
        assertEquals("FC0F04C8", hex(send.getSystem(SystemEnum.brightness, 200)));
    }

    @Test
    public void alarmsAndEventClocks() {
        MrdClocks clocks = new MrdClocks();
        clocks.getList().add(new MrdClock(7, 30, true));
        clocks.getList().add(new MrdClock(22, 5, false));
        // The alarm times are written as BCD: 7:30 is 07 30 and 22:05 is 22 05.
        assertEquals("FC0100010200000007302205", hex(send.setClock(clocks)));
        // Here the hour and minute are plain binary: minute 21 becomes 0x15.
        assertEquals("FC3601020A000000000715", hex(send.setClockCycle(new MrdClock(2, 0x0A, 7, 21))));

        TimeZone saved = TimeZone.getDefault();
        // With the offset fixed at eight hours, the expected local seconds can be computed.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
        try {
            ArrayList<MrdEventClock> list = new ArrayList<>();
            list.add(new MrdEventClock(true, 1000L, "past one-shot"));
            list.add(new MrdEventClock(true, 7, 30, "Morning run now",
                    new DayRepeatFlag[]{DayRepeatFlag.Mon, DayRepeatFlag.Wed}));
            long local = System.currentTimeMillis() / 1000 + 8 * 3600;
            ArrayList<byte[]> frames = send.setEventClock(list).getDataList();
            // The five frames are a header, one clock frame and three text slices, so the event at
            // 1000L adds no frame.
            assertEquals(5, frames.size());
            assertEquals("FC36", hex(frames.get(0)));
            String clock = hex(frames.get(1));
            assertEquals("FC3601000A", clock.substring(0, 10));
            // The last two bytes are 7:30 in binary, 07 and 1E.
            assertEquals("071E", clock.substring(18));
            // Bytes 5-8: local seconds, now plus the zone's offset.
            long seconds = Long.parseLong(clock.substring(10, 18), 16);
            // A window of two seconds allows for the clock moving on between the two readings.
            assertTrue(seconds + " vs " + local, Math.abs(seconds - local) <= 2);
            // "Morning run now" is 30 bytes in UTF-16BE: slices of 14, 14 and 2.
            assertEquals("FC3602000E004D006F0072006E0069006E0067", hex(frames.get(2)));
            // The last slice carries 2 bytes, 0077, which is "w".
            assertEquals("FC360200020077", hex(frames.get(4)));
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void userInfoTargetsUnitsAndReminders() {
        MrdUserInfo info = new MrdUserInfo();
        info.setWeight(70);
        info.setHeight(175);
        info.setSex(1);
        info.setAge(30);
        info.setWalk(70);
        info.setRun(90);
        // Weight 70 is 46, height 175 is AF, age 30 is 1E and run 90 is 5A.
        assertEquals("FC0646AF011E55465A", hex(send.setUserInfo(info)));
        // The main target 10000 becomes 00 27 10 and 300 becomes 00 01 2C.
        assertEquals("FC070300271000012C", hex(send.setSportTarget(10000, 300)));
        assertEquals("FC17000102", hex(send.setUnit(1, 2)));
        DrinkReminderBean drink = new DrinkReminderBean();
        drink.setBootDrink(true);
        drink.setInterval(60);
        drink.setStartDrinkTime("8:30");
        drink.setEndDrinkTime("22:00");
        // The interval 60 becomes 3C, and the times "8:30" and "22:00" are written digit for digit
        // as 08 30 and 22 00.
        assertEquals("FC5501003C00000000083022", hex(send.setDrinkReminderInfo(drink)));
        MrdSedentary sedentary = new MrdSedentary(true, true, "09:00", "18:00", null, "13:30", 90);
        // The span 90 is written as 5A.
        assertEquals("FC1603005A12001330090018000096", hex(send.setSedentary(sedentary)));
    }

    @Test
    public void dataRequests() {
        // Year 24 and day 15 are written in binary as 18 and 0F, unlike the BCD time in setTime.
        assertEquals("FC03805518030F", hex(send.getStepHistoryNum(24, 3, 15)));
        assertEquals("FC520B02120503", hex(send.getHistoryData(0x0B, true, 12, 5, 3)));
        // The interval 300 is written as 01 2C.
        assertEquals("FC630101012C20", hex(send.setBoInterval(true, 300, 120, 0, 0, 0)));
        assertEquals("FC2301", hex(send.getSleep(0)));
        // The argument picks the command byte: 0 gives 23 01 and 2 gives 0C 02.
        assertEquals("FC0C02", hex(send.getSleep(2)));
    }

    @Test
    public void weather() {
        ArrayList<MrdWeather> days = new ArrayList<>();
        days.add(new MrdWeather(1, 30, 20, 25));
        days.add(new MrdWeather(3, 2, -8, -5));
        // Negative temperatures are written as two's complement bytes: -8 is F8 and -5 is FB.
        assertEquals("FC2902011E14190302F8FB", hex(send.setWeather(days)));
    }

    @Test
    public void notificationPush() {
        AppPush call = new AppPush();
        call.setPushEnum(AppPushEnum.callPhone);
        call.setPushName("Bob");
        ArrayList<byte[]> frames = send.appPush(call).getDataList();
        assertEquals(1, frames.size());
        // A call push is one name frame: flag 80, length 06, then "Bob" in UTF-16BE.
        assertEquals("FC080180060042006F0062", hex(frames.get(0)));

        AppPush alert = new AppPush();
        alert.setPushEnum(AppPushEnum.WeChat);
        alert.setPushName("Ann");
        alert.setPushContent("Lunch at one?");
        MrdSendListRequest request = send.appPush(alert);
        assertEquals(1, request.getStatus());
        frames = request.getDataList();
        // The name frame comes first, then the 26-byte content is split into slices of 14 and 12
        // bytes, numbered 01 and 02.
        assertEquals(3, frames.size());
        assertEquals("FC080580060041006E006E", hex(frames.get(0)));
        assertEquals("FC0805010E004C0075006E0063006800200061", hex(frames.get(1)));
        assertEquals("FC0805020C00740020006F006E0065003F", hex(frames.get(2)));
    }

    @Test
    public void deviceControl() {
        assertEquals("FC100002", hex(send.findDevice(2)));
        // An out-of-range argument gives no bytes and status 0.
        MrdSendRequest refused = send.findDevice(5);
        assertNull(refused.getDatas());
        assertEquals(0, refused.getStatus());
        // Argument 3 is written as 00 81.
        assertEquals("FC190081", hex(send.setCameraViewOnOff(3)));
        assertEquals("FC3C02", hex(send.controlAudio(2)));
        assertEquals("FC5E61030A", hex(send.openHid(HidTouchType.Music)));
        assertEquals("FC350007", hex(send.chanceLocalDial(7)));
        assertEquals("FC5001120301", hex(send.setDueDate(12, 3, 1)));
        assertEquals("FC1580", hex(send.loadWristStatus()));
        assertEquals("FC340102", hex(send.setlanguage(2)));
    }
}
