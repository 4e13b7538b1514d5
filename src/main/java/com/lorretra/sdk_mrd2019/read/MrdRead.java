/*
 * Turns each raw notification frame from a band into an MrdReadRequest. read first runs the frame
 * through a HandlerChain of GSensor summary and detail handlers. If the chain reports it handled,
 * or the frame is exactly 20 bytes, read masks every byte to an unsigned int and calls bodyParse.
 * bodyParse dispatches on the first unsigned byte to one MrdReadParse method, and some commands
 * pick their parser by the second or third byte. Frames that match no case, or that throw while
 * parsing, leave the request as built so far, and read returns it in every case.
 */
package com.lorretra.sdk_mrd2019.read;

import android.util.Log;

import com.lorretra.sdk_mrd2019.read.protocolHandler.GSensorDetailHandler;
import com.lorretra.sdk_mrd2019.read.protocolHandler.GSensorSummaryHandler;
import com.lorretra.sdk_mrd2019.read.protocolHandler.HandlerChain;
import com.lorretra.sdk_mrd2019.read.protocolHandler.Request;
import com.lorretra.sdk_mrd2019.utils.BitUtil;

class MrdRead extends MrdReadCallback {
    private final String TAG = MrdRead.class.getName();

    /**
     * One parser is reused for every frame; bodyParse is synchronized so two frames never run
     * through it at once on this instance.
     */
    private MrdReadParse parse = new MrdReadParse();

    /**
     *  帧头指令
     * */
    private static final int CALL_TIME = 0;//对时

    private static final int CALL_Clock = 1;

    private static final int CALL_Step = 3; //步数记录总和

    private static final int CALL_StepReset = 4;//清除步数

    private static final int CALL_Gps_Data = 5;//gps运动

    private static final int CALL_User_Info = 6;//用户信息设置

    /** 目标步数 */
    private static final int CALL_SPORT_TARGET = 0x07;

    private static final int CALL_Hr_Test = 9;//立即测量心率

    private static final int CALL_HEART_RATE = 10;

    private static final int CALL_SLEEP_INFO = 12;

    private static final int CALL_DIAL_INDEX =53;//竖屏表盘

    private static final int CALL_EVENT_CLOCK =54;//事件闹钟

    private static final int CALL_UI_VERSION = 87;//UI版本

    private static final int CALL_History_HRV = 93;

    private static final int CALL_AppPush = 0x08;   //通知类型

    /**
     * These three are compared with byte 1 inside the CALL_FACTORY_TEST_SPORT case, not with the
     * command byte. Their values 6 to 8 can therefore match CALL_User_Info, CALL_SPORT_TARGET and
     * CALL_AppPush without clashing.
     */
    public static final int CALL_REAL_SPORT_HR = 0x06;
    public static final int CALL_REAL_SPORT_RRI = 0x07;
    public static final int CALL_REAL_SPORT_PPG = 0x08;

    private static final int CALL_SPORT_GPS_REPORT = 13;
    private static final int CALL_GPS_ERROR = 0x85;


    private static final int CALL_SYSTEM = 15;
    private static final int CALL_Find_Lost_Device = 16;
    private static final int CALL_BLOOD_PRESSURE=17;
    private static final int CALL_BLOOD_OXYGEN = 18;
    private static final int CALL_FACTORY_TEST_SPORT = 20;
    private static final int CALL_Wrist = 21;
    private static final int CALL_SEDENTARY_ALERT = 22;
    private static final int CALL_Unit = 23;
    private static final int CALL_HourSelect = 24;
    private static final int CALL_CameraView = 25;
    private static final int CALL_StepSection = 26;

    private static final int CALL_Sport = 27;
    private static final int CALL_SLEEP_Day = 35;
    private static final int CALL_LightTime = 38;
    private static final int CALL_Weather = 41;
    private static final int CALL_DoNotDisturbCmd = 46;
    private static final int CALL_HeartBloodAlert = 48;
    private static final int CALL_language = 52;     //  切换语言
    private static final int CALL_TimingHrTest = 34;
    private static final int CALL_DEVICE_SETTING_INFO = 81;
    private static final int CALL_HISTORY = 82;
    /**
     * 0x50 is 80, next to CALL_DEVICE_SETTING_INFO at 81 and CALL_HISTORY at 82.
     */
    private static final int CALL_FEMALE_INFO = 0x50;
    private static final int CALL_FULL_WEATHER = 84;

    /**
     * 0x55 is 85 and 0x38 is 56. Hex codes must stay distinct from the decimal codes, because a
     * duplicate case label in bodyParse would not compile.
     */
    private static final int CALL_DRINK_REMINDER = 0x55;
    private static final int CALL_CALIBRATION_BP = 0x38;   //血压校准


    /**
     * 252 can match only because read masks bytes to 0..255; as a signed byte this header is -4.
     * Under it, byte 1 carries the real command.
     */
    private static final int CALL_FC = 252;
    private static final int CALL_AUDIO_CONTROL=60;
    private static final int CALL_TimingTempTest = 65;
    private static final int CALL_Temp_Info = 64;
    private static final int CALL_ECG_HR = 69;
    private static final int CALL_ECG = 70;
    private static final int CALL_ECG_STATUS = 66;

    private static final int CALL_HID = 94;//HID

    private static final int CALL_HRV = 100;

    private static final int CALL_BoInterval = 99;       //血氧间隔

    private static final int CALL_advertisement_modification = 97;      // 广播码修改以及平台晒出信息选择配置
    private static final int CALL_AlgorithmParameters_modification = 96; // 算法参数修改接口
    private static final int CALL_GSensor = 101;
    private static final int CALL_RRI = 98;     //   RRI
    private static final int CALL_HELP_WARNING = 112;
    @Override
    public MrdReadRequest read(byte[] data) {
        Log.i("CMD_TEST","receive data is " + BitUtil.toHexString(data));
        MrdReadRequest mrdReadRequest = new MrdReadRequest();
        // A null frame skips all parsing, and the caller receives the empty request.
        if(data!=null){
            HandlerChain chain = new HandlerChain();
            // A new chain is built for every frame and holds the GSensor summary and detail handlers.
            chain.addHandler(new GSensorSummaryHandler()).addHandler(new GSensorDetailHandler());

            // The chain's result only widens what gets parsed: a handled frame of any length
            // reaches bodyParse, while an unhandled frame must be exactly 20 bytes.
            boolean handle = chain.process(new Request(data));
            // 有部分返回时有些指令不处理
            if (handle || data.length == 20) {
                // Example: the byte 0xFC is -4 as a Java byte and 252 after 0xFF & b, which is
                // what lets case CALL_FC match. The signed array is still passed along for the
                // parsers that read raw bytes.
                int[] unsignedData = new int[data.length];
                for (int i = 0; i < data.length; i++) {
                    unsignedData[i] = 0xFF & data[i];
                }
                // Any exception from a parser is printed and swallowed, so the caller gets
                // whatever fields were set before the failure.
                try {
                    bodyParse(data,unsignedData, mrdReadRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mrdReadRequest;
    }

    /**
     * datas holds the signed bytes and data holds the same values masked to 0..255. Most parsers
     * take data, while the CALL_HISTORY type check and the real-time sport parser read datas.
     */
    private synchronized void bodyParse(byte[] datas, int[] data, MrdReadRequest mrdReadRequest) {
        int currentData = data[0];
        switch (currentData) {
            case CALL_TIME:
                parse.time(data, mrdReadRequest);
                break;
            case CALL_Clock:
                parse.clock(data, mrdReadRequest);
                break;
            case CALL_Step:
                parse.step(data, mrdReadRequest);
                break;
            case CALL_StepReset:
                parse.StepReset(data, mrdReadRequest);
                break;
            case CALL_Gps_Data:
               //gps运动
                parse.parseGpsSportData(data,mrdReadRequest);
                break;
            case CALL_User_Info:
                parse.userInfo(data, mrdReadRequest);
                break;
            /**目标步数*/
            case CALL_SPORT_TARGET:
                // Logs the whole unsigned frame before the target response is parsed.
                Log.i("Sport_Target_Log"
                        ,"设置运动目标返回值为：" +parse.arrayToString(data));
                parse.parseSportTargetResponse(data,mrdReadRequest);
                break;
            case CALL_Hr_Test:
                parse.hrTest(data,mrdReadRequest,false);
                break;
            case CALL_HEART_RATE:
                parse.hr(data, mrdReadRequest);
                break;
            case CALL_History_HRV:
                parse.parseHistoryHrv(data,mrdReadRequest);
                break;
            case CALL_HELP_WARNING:
                parse.parseHelpWarning(data,mrdReadRequest);
                break;
            case CALL_SLEEP_Day:
                //睡眠总数据
                parse.statsSleep(data, mrdReadRequest);
                break;
            case CALL_CALIBRATION_BP:
                parse.parseCalibrationBpInfo(data,mrdReadRequest);
                break;
            case CALL_SPORT_GPS_REPORT:
                parse.parseSportReportData(data,mrdReadRequest);
                break;
            case CALL_DEVICE_SETTING_INFO:
                // Byte 1 picks the settings section from 0 to 4; any other value leaves the
                // request unfilled.
                switch (data[1]){
                    case 0x00:
                        parse.parseSettingUserInfo(data,mrdReadRequest);
                        break;
                    case 0x01:
                        parse.parseSettingTargetInfo(data,mrdReadRequest);
                        break;
                    case 0x02:
                        parse.parseSettingSedentaryInfo(data,mrdReadRequest);
                        break;
                    case 0x03:
                        parse.parseSettingUnitInfo(data,mrdReadRequest);
                        break;
                    case 0x04:
                        parse.parseSettingTimeUnitInfo(data,mrdReadRequest);
                        break;
                }
                break;
            case CALL_HISTORY:
                // Read from the signed array, but 1 and 2 compare the same either way. Other type
                // values are ignored.
                byte type = datas[2];
                if (type == 1) {
                    parse.parseHistoryCount(data, mrdReadRequest);
                } else if (type == 2) {
                    parse.parseHistoryData(data, mrdReadRequest);
                }
                break;

            case CALL_FC:
                // Under the 252 header, find-phone, camera view and heart rate test pass true,
                // while the same commands arriving as the first byte pass false.
                switch (data[1]) {
                    case CALL_Find_Lost_Device:  //寻找手机
                        parse.getFindLostDevice(data, mrdReadRequest,true);
                        break;
                    case CALL_CameraView: //拍照视图
                        parse.CameraView(data, mrdReadRequest, true);
                        break;
                    // 0x08 is matched as a literal here and goes to the call-status parser, not to
                    // the AppPush parser that 0x08 selects as a first byte.
                    case 0x08:
                        parse.parseCallPhoneStatus(data, mrdReadRequest);
                        break;
                    case CALL_Hr_Test:  //打开测试,仅返回开启状态，不返回心率值
                        parse.hrTest(data, mrdReadRequest,true);
                        break;
                    case CALL_AUDIO_CONTROL:
                        //音频控制
                          parse.parseControlAudioStatus(data,mrdReadRequest);
                        break;
                }
                break;
            // Audio control reaches the same parser whether it arrives as command 60 or as byte 1
            // under the 252 header.
            case CALL_AUDIO_CONTROL:
                //音频控制
                parse.parseControlAudioStatus(data,mrdReadRequest);
                break;
            case CALL_AppPush:
                parse.AppPush(data, mrdReadRequest);
                break;
            case CALL_Find_Lost_Device:
                parse.getFindLostDevice(data, mrdReadRequest,false);
                break;
            case CALL_HID:
                parse.parseHid(data, mrdReadRequest);
                break;
            case CALL_GSensor:
                // GSensor frames select by byte 2 rather than byte 1. Codes 0 to 4 map in order to
                // status, count, summary, detail and delete.
                switch (data[2]) {
                    case 0x00:
                        parse.parseGSensorStatus(data, mrdReadRequest);
                        break;

                    case 0x01:
                        parse.parseGSensorCount(data, mrdReadRequest);
                        break;

                    case 0x02:
                        parse.parseGSensorSummary(data, mrdReadRequest);
                        break;

                    case 0x03:
                        parse.parseGSensorDetail(data, mrdReadRequest);
                        break;

                    case 0x04:
                        parse.parseGSensorDelete(data, mrdReadRequest);
                        break;
                }
                break;
            case CALL_RRI:
                // RRI frames select by byte 1, with 0x01 for detail, 0x02 for count and 0x03 for
                // summary. Other values are ignored.
                switch (data[1]) {
                    case 0x02:
                        parse.parseRRICount(data, mrdReadRequest);
                        break;
                    case 0x03:
                        parse.parseRRISummary(data, mrdReadRequest);
                        break;
                    case 0x01:
                        parse.parseRRIDetail(data, mrdReadRequest);
                        break;
                }
                break;
            case CALL_Sport:
                parse.Sport(data, mrdReadRequest);
                break;
            case CALL_LightTime:
                parse.LightTime(data, mrdReadRequest);
                break;
            case CALL_Weather:
                parse.Weather(data, mrdReadRequest);
                break;
            case CALL_SEDENTARY_ALERT:
                parse.Sedentary(data, mrdReadRequest);
                break;
            case CALL_Wrist:
                parse.Wrist(data, mrdReadRequest);
                break;
            case CALL_Unit:
                parse.Unit(data, mrdReadRequest);
                break;
            case CALL_HourSelect:
                parse.HourSelect(data, mrdReadRequest);
                break;

            case CALL_CameraView:
                parse.CameraView(data, mrdReadRequest, false);
                break;
            case CALL_StepSection:
                parse.StepSection(data,mrdReadRequest);
                break;

            case CALL_HeartBloodAlert:
                parse.HeartBloodAlert(data, mrdReadRequest);
                break;
            case CALL_BLOOD_PRESSURE:
                parse.bp(data, mrdReadRequest);
                break;

            case CALL_BoInterval:
                parse.parseBoInterval(data, mrdReadRequest);
                break;
            case CALL_BLOOD_OXYGEN:
                parse.bo(data, mrdReadRequest);
                break;
            case CALL_DRINK_REMINDER:
                parse.parseDrinkReminderInfo(data, mrdReadRequest);
                break;
            case CALL_DoNotDisturbCmd:
                parse.DoNotDisturbCmd(data, mrdReadRequest);
                break;
            case CALL_TimingHrTest:
                parse.TimingHrTest(data, mrdReadRequest);
                break;
            case CALL_TimingTempTest:
                parse.TimingTempTest(data, mrdReadRequest);
                break;
            case CALL_language:
                parse.language(data, mrdReadRequest);
                break;

            case CALL_Temp_Info:
                parse.Temp(data, mrdReadRequest);
                break;
            case CALL_HRV:
                parse.hrv(data, mrdReadRequest);
                break;
            case CALL_ECG_HR:
                parse.ecgHr(data, mrdReadRequest);
                break;
            case CALL_ECG:
                parse.Ecg(data, mrdReadRequest);
                break;
            case CALL_ECG_STATUS:
                parse.EcgStatus(data, mrdReadRequest);
                break;

            case CALL_SYSTEM:
                parse.firmware(data, mrdReadRequest);
                break;
            //实时运动模式
            case CALL_FACTORY_TEST_SPORT:
                // Byte 1 of 6, 7 or 8 sends the signed frame to the real-time sport parser. Every
                // other value goes to the factory parser with unsigned data.
                switch (data[1]){
                    case CALL_REAL_SPORT_HR:
                    case CALL_REAL_SPORT_PPG:
                    case CALL_REAL_SPORT_RRI:
                        parse.parseRealSportData(datas,mrdReadRequest);
                        break;
                    default:
                        parse.factory(data,mrdReadRequest);
                        break;
                }

                break;

            // Full weather frames, command 84, use the same Weather parser as command 41.
            case CALL_FULL_WEATHER:
                parse.Weather(data, mrdReadRequest);
                break;
            case CALL_FEMALE_INFO:
                parse.parseFemaleInfo(data, mrdReadRequest);
                break;
            case CALL_EVENT_CLOCK:
                parse.parseEvent(data,mrdReadRequest);
                break;
            case CALL_DIAL_INDEX:
                parse.parseDialIndex(data,mrdReadRequest);
                break;
            case CALL_UI_VERSION:
                parse.parseUiVersion(data,mrdReadRequest);
                break;
            case CALL_advertisement_modification:
                parse.advertisement(data,mrdReadRequest);
                break;
            case CALL_AlgorithmParameters_modification:
                // Only sub-codes 2, 4, 6 and 8 are parsed; any other byte 1 leaves the request
                // unfilled.
                switch (data[1]) {
                    case 0x02:
                        parse.algorithmParameters(data, mrdReadRequest);
                        break;
                    case 0x04:
                        parse.algorithmParameters2(data, mrdReadRequest);
                        break;
                    case 0x06:
                        parse.algorithmParameters3(data, mrdReadRequest);
                        break;
                    case 0x08:
                        parse.parseVitalsOverride(data, mrdReadRequest);
                        break;
                }
                break;
        }
    }
}
