/*
 * Decodes notification frames from the device into an MrdReadRequest. Each public method takes a
 * frame as an int array, or a byte array for parseRealSportData, with the tag at index 0 and
 * usually a sub-type at index 1. It reads fixed offsets, builds a bean and sets the read enum,
 * with the JSON and status 1 set by one of three helpers. beanToString reflects over a bean's
 * declared fields, beanToNumberString does the same for beans whose lists hold numbers, and
 * putIntToJson builds small name/value objects. Many methods copy 17 to 19 bytes from offset 1 or
 * 2 into a local array, so a shorter frame throws ArrayIndexOutOfBoundsException before anything
 * is set. parseHistoryData keeps per-type lists across packets and emits each list only when a
 * transfer ends.
 */
package com.lorretra.sdk_mrd2019.read;

import android.util.Log;

import com.lorretra.sdk_mrd2019.bean.MrdBean;
import com.lorretra.sdk_mrd2019.bean.common.DrinkReminderBean;
import com.lorretra.sdk_mrd2019.bean.common.LatitudeType;
import com.lorretra.sdk_mrd2019.bean.common.LongitudeType;
import com.lorretra.sdk_mrd2019.bean.read.AdvertisementBean;
import com.lorretra.sdk_mrd2019.bean.read.AlgorithmParametersBean;
import com.lorretra.sdk_mrd2019.bean.read.AlgorithmParametersBean2;
import com.lorretra.sdk_mrd2019.bean.read.AlgorithmParametersBean3;
import com.lorretra.sdk_mrd2019.bean.read.BoIntervalBean;
import com.lorretra.sdk_mrd2019.bean.read.BoModel;
import com.lorretra.sdk_mrd2019.bean.read.BpCalibrationBean;
import com.lorretra.sdk_mrd2019.bean.read.BpModel;
import com.lorretra.sdk_mrd2019.bean.read.DialIndexBean;
import com.lorretra.sdk_mrd2019.bean.read.EcgModel;
import com.lorretra.sdk_mrd2019.bean.read.EventClockBean;
import com.lorretra.sdk_mrd2019.bean.read.FemalePhysiologyInfoBean;
import com.lorretra.sdk_mrd2019.bean.read.FirmwareBean;
import com.lorretra.sdk_mrd2019.bean.read.GSensorBean;
import com.lorretra.sdk_mrd2019.bean.read.GetSportTargetBean;
import com.lorretra.sdk_mrd2019.bean.read.HRVModel;
import com.lorretra.sdk_mrd2019.bean.read.HeartModel;
import com.lorretra.sdk_mrd2019.bean.read.HelpWarningModel;
import com.lorretra.sdk_mrd2019.bean.read.HidBean;
import com.lorretra.sdk_mrd2019.bean.read.InstantSportBean;
import com.lorretra.sdk_mrd2019.bean.read.MrdFindLostDevice;
import com.lorretra.sdk_mrd2019.bean.read.MrdGpsSportBean;
import com.lorretra.sdk_mrd2019.bean.read.MrdRealSportHRBean;
import com.lorretra.sdk_mrd2019.bean.read.MrdRealSportPPGBean;
import com.lorretra.sdk_mrd2019.bean.read.MrdRealSportRRIBean;
import com.lorretra.sdk_mrd2019.bean.read.MrdSportGpsReportBean;
import com.lorretra.sdk_mrd2019.bean.read.PpgBean;
import com.lorretra.sdk_mrd2019.bean.read.RRIBean;
import com.lorretra.sdk_mrd2019.bean.read.SedentaryInfoBean;
import com.lorretra.sdk_mrd2019.bean.read.SetSportTargetBean;
import com.lorretra.sdk_mrd2019.bean.read.SetTimeBean;
import com.lorretra.sdk_mrd2019.bean.read.SleepModel;
import com.lorretra.sdk_mrd2019.bean.read.SleepReportBean;
import com.lorretra.sdk_mrd2019.bean.read.SportBean;
import com.lorretra.sdk_mrd2019.bean.read.TempModel;
import com.lorretra.sdk_mrd2019.bean.read.TestModeContract;
import com.lorretra.sdk_mrd2019.bean.read.UiVersionBean;
import com.lorretra.sdk_mrd2019.bean.read.UnitBean;
import com.lorretra.sdk_mrd2019.bean.read.VitalsOverrideParam;
import com.lorretra.sdk_mrd2019.bean.read.WatchScreenBean;
import com.lorretra.sdk_mrd2019.bean.read.history.BoHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.BpHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.HrHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.HrvHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.MettHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.PressureHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.SleepHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.SportHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.StepHistoryBean;
import com.lorretra.sdk_mrd2019.bean.read.history.TempHistoryBean;
import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.AppPushEnum;
import com.lorretra.sdk_mrd2019.bean.send.MrdClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdClocks;
import com.lorretra.sdk_mrd2019.bean.send.MrdHeartBloodAlert;
import com.lorretra.sdk_mrd2019.bean.send.MrdNotDisturb;
import com.lorretra.sdk_mrd2019.bean.send.MrdSedentary;
import com.lorretra.sdk_mrd2019.bean.send.MrdUserInfo;
import com.lorretra.sdk_mrd2019.bean.send.MrdWeather;
import com.lorretra.sdk_mrd2019.bean.send.MrdWeathers;
import com.lorretra.sdk_mrd2019.utils.BitUtil;
import com.lorretra.sdk_mrd2019.utils.HexUtil;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns notification frames, one byte value per int element, into an MrdReadRequest: the request
 * type enum, a JSON payload and status 1. The history lists and skipLeadingZeros are instance
 * state kept between calls, so one stream of frames must go to one instance, one call at a time.
 */
public class MrdReadParse {
    /**
     * Used only in the screen-info branch of firmware. It turns false at the first digit kept and
     * is set back to true after the loop, so each call starts skipping zeros again.
     */
    boolean skipLeadingZeros = true;
    //ECG
    private final byte   CALL_ECG_STATUS_Signal = 0x01;
    /**
     * These ECG sub-type codes, with Signal above, are case labels in EcgStatus and are matched
     * against the byte after the tag (datas[1]). They are compile-time byte constants, so they can
     * serve as labels in a switch on an int.
     */
    private final byte   CALL_ECG_STATUS_Speed = 0x06;
    private final byte   CALL_ECG_STATUS_blf = 0x07;
    private final byte   CALL_ECG_STATUS_lpf = 0x08;
    private final byte   CALL_ECG_STATUS_nmt = 0x09;
    private final byte   CALL_ECG_STATUS_Connection = 0x0A;
    //History
    private final byte   CALL_HISTORY_HR = 0x01;
    /**
     * History type codes are compared with datas[1] in parseHistoryData and parseHistoryCount.
     * Codes absent from this list, such as 0x04 or 0x06, match no branch and leave the request
     * unchanged.
     */
    private final byte   CALL_HISTORY_BP = 0x02;
    private final byte   CALL_HISTORY_BO = 0x03;
    private final byte   CALL_HISTORY_STEP = 0x05;
    private final byte   CALL_HISTORY_TEMP = 0x07;
    private final byte   CALL_HISTORY_SLEEP = 0x08;
    private final byte   CALL_HISTORY_METT = 0x09;
    private final byte   CALL_HISTORY_PRESSURE = 0x0A;
    private final byte   CALL_HISTORY_SPORT = 0x0B;
    private final byte   CALL_HISTORY_COUNT = 0x01;
    private final byte   CALL_HISTORY_DATA = 0x02;
    //SYSTEM
    private static final int CALL_Step_history = 0xC0;
    /**
     * Matched against data[0] of step's shifted copy, which is datas[1]. As int constants, 0xC0
     * and 0x80 compare correctly with the unmasked 0..255 values in the frame.
     */
    private static final int CALL_Step_history_num = 0x80;
    //亮度
    private static final int CALL_SYSTEM_brightness = 0x04;
    /**
     * Tags for firmware's switch, compared with datas[1] through the shifted copy.
     */
    private static final int CALL_SYSTEM_version = 0x05;
    private static final int CALL_SYSTEM_battery = 0x06;
    private static final int CALL_SYSTEM_clearData = 0x0B;
    private static final int CALL_SYSTEM_SCREEN_INFO = 0x68;
    private static final int CALL_SYSTEM_shutDown = 0x16;
    private static final int CALL_SYSTEM_sleep_report = 0x85;
    //心率补偿
    private static final int CALL_SYSTEM_HrCorrecting = 0x50;

    /**
     * Per-type accumulators for parseHistoryData. Each grows by the records of every packet of a
     * transfer. It is cleared right after the finished list is serialized, so records from two
     * interleaved transfers of the same type would mix.
     */
    private ArrayList<Integer> hrList = new ArrayList<>();
    private ArrayList<Float> boList = new ArrayList<>();
    private ArrayList<Float> tempList = new ArrayList<>();
    private ArrayList<BpHistoryBean.BpItem> bpList = new ArrayList<>();
    private ArrayList<StepHistoryBean.StepItem> stepList = new ArrayList<>();
    private ArrayList<SleepHistoryBean.SleepItem> sleepList = new ArrayList<>();
    private ArrayList<Integer> mettList = new ArrayList<>();
    private ArrayList<Integer> pressureList = new ArrayList<>();
    private ArrayList<SportHistoryBean.SportItem> sportList = new ArrayList<>();

    public MrdReadParse() {
    }

    /**
     * 算法参数
     */
    public void algorithmParameters(int[] data, MrdReadRequest request) {
        // Big-endian 16-bit fields sit in data[2..13], high byte shifted left 8 plus low byte, so
        // 0x01,0x2C gives 300. data[1] equal to 2 marks the reply as an inquiry. The frame needs
        // at least 14 elements.
        request.setMrdReadEnum(MrdReadEnum.AlgorithmParameters);
        AlgorithmParametersBean bean = new AlgorithmParametersBean();
        bean.setInquire(data[1] == 2);
        bean.setFF_DURATION((data[2] << 8) + data[3]);
        bean.setINACTIVITY_TOL((data[4] << 8) + data[5]);
        bean.setFALL_MIN_MAGNITUDE((data[6] << 8) + data[7]);
        bean.setSTATE_INACTIVITY_TIMEOUT((data[8] << 8) + data[9]);
        bean.setFALL_MIN_INACTIVITY((data[10] << 8) + data[11]);
        bean.setFF_THS((data[12] << 8) + data[13]);
        beanToString(bean, request);
    }

    /**
     * Uses the same big-endian pairing as algorithmParameters over eight fields in data[2..17].
     * data[1] is not read, so there is no inquire flag, and the frame needs at least 18 elements.
     */
    public void algorithmParameters2(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.AlgorithmParameters2);
        AlgorithmParametersBean2 bean = new AlgorithmParametersBean2();
        bean.setMIN_AC((data[2] << 8) + data[3]);
        bean.setMAX_AC((data[4] << 8) + data[5]);
        bean.setMIN_WALK_SD((data[6] << 8) + data[7]);
        bean.setMAX_WALK_SD((data[8] << 8) + data[9]);
        bean.setMIN_FF_AC((data[10] << 8) + data[11]);
        bean.setMAX_FF_AC((data[12] << 8) + data[13]);
        bean.setMIN_MOTION_AC((data[14] << 8) + data[15]);
        bean.setMAX_MOTION_AC((data[16] << 8) + data[17]);
        beanToString(bean, request);
    }

    /**
     * Four big-endian pairs from data[2..9] fill the still-state minimum and maximum fields.
     * data[1] is not read.
     */
    public void algorithmParameters3(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.AlgorithmParameters3);
        AlgorithmParametersBean3 bean = new AlgorithmParametersBean3();
        bean.setMIN_STILL_AC((data[2] << 8) + data[3]);
        bean.setMAX_STILL_AC((data[4] << 8) + data[5]);
        bean.setMIN_STILL_SD((data[6] << 8) + data[7]);
        bean.setMAX_STILL_SD((data[8] << 8) + data[9]);
        beanToString(bean, request);
    }

    /**
     * 广播参数
     */
    public void advertisement(int[] data, MrdReadRequest request) {
        // The interval is big-endian from data[2..3], for example 0x00,0xA0 gives 160. The power
        // level is the raw data[4]. The inquire flag is set when data[1] is 2.
        request.setMrdReadEnum(MrdReadEnum.advertisement);
        AdvertisementBean bean = new AdvertisementBean();
        bean.setInquire(data[1] == 2);
        bean.setInterval((data[2] << 8) + data[3]);
        bean.setPower_level(data[4]);
        beanToString(bean, request);
    }

    /**
     * 时间
     */
    public void time(int[] data, MrdReadRequest request) {
        // Status is set first here and set to 1 again by beanToString. The seven bytes data[1..7]
        // each pass through BitUtil.byteOr16int before reaching SetTimeBean, in frame order.
        request.setStatus(1);
        SetTimeBean bean = new SetTimeBean(BitUtil.byteOr16int(data[1]), BitUtil.byteOr16int(data[2]),
                BitUtil.byteOr16int(data[3]), BitUtil.byteOr16int(data[4]), BitUtil.byteOr16int(data[5]),
                BitUtil.byteOr16int(data[6]), BitUtil.byteOr16int(data[7]));
        request.setMrdReadEnum(MrdReadEnum.SetTime);
        beanToString(bean, request);
    }

    /**
     * 测量开始/停止
     */
    public void hrTest(int[] data, MrdReadRequest request, boolean isDevice) {
        // data[2] selects the test kind. Only the stop case (0) reads further bytes, and only for
        // device-originated frames. stopArray collects stop reasons, and stopTextBean collects the
        // measurement details for the JSON below.
        JSONArray stopArray = new JSONArray();
        MrdStopTextBean stopTextBean = new MrdStopTextBean();
        switch (data[2]) {
            case 0:
                request.setMrdReadEnum(MrdReadEnum.TestStop);
                if (isDevice) {
                    MrdStopEnum[] stopEnums = MrdStopEnum.values();
                    // Bit i of data[3] maps to the i-th MrdStopEnum constant, lowest bit first, so
                    // 0x05 adds the names of constants 0 and 2. The byte cast keeps the low 8
                    // bits. A set bit i needs MrdStopEnum to declare more than i constants, or the
                    // index throws.
                    byte stopBits = (byte) data[3];
                    //每一位对应一种停止原因
                    for (int i = 0; i < 8; i++) {
                        if ((1 << i & stopBits) != 0) {
                            stopArray.put(stopEnums[i].name());
                        }
                    }
                    // The temp test mode is stored only when data[4] equals 0x55 and
                    // TempTestMode.valueOf accepts data[5].
                    if (data[4] == 0x55 && TestModeContract.TempTestMode.valueOf(data[5]) != null) {
                        stopTextBean.setTempTestMode(data[5]);
                    }
                    // When data[6] is 0xAA the measurement is flagged valid. Mode and error are
                    // copied only when their enum valueOf returns non-null; otherwise the bean
                    // keeps its own defaults for them.
                    if (data[6] == 0xAA) {
                        stopTextBean.setMeasureValid(true);
                        TestModeContract.MrdMeasureMode measureMode = TestModeContract.MrdMeasureMode.valueOf(data[7]);
                        TestModeContract.MrdTestErrorEnum testError = TestModeContract.MrdTestErrorEnum.valueOf(data[8]);
                        if (measureMode != null) {
                            stopTextBean.setMeasureMode(data[7]);
                        }
                        if (testError != null) {
                            stopTextBean.setError(data[8]);
                        }
                    }
                    // HRVStop is appended to the same array as the bit-mapped reasons when data[9]
                    // is 0xAA and data[10] is 1. This branch reads up to data[10], so a stop frame
                    // needs 11 elements.
                    if (data[9] == 0xAA && data[10] == 1) {
                        stopArray.put(MrdStopEnum.HRVStop);
                    }
                }
                break;
            case 1:
                request.setMrdReadEnum(MrdReadEnum.TestHRStart);
                break;
            case 2:
                request.setMrdReadEnum(MrdReadEnum.TestHRSingle);
                break;
            case 3:
                request.setMrdReadEnum(MrdReadEnum.TestECGStop);
                break;
            case 4:
                request.setMrdReadEnum(MrdReadEnum.TestECGStart);
                break;
            case 5:
                request.setMrdReadEnum(MrdReadEnum.TestBPStart);
                break;
            case 6:
                request.setMrdReadEnum(MrdReadEnum.TestBOStart);
                break;
            case 7:
                request.setMrdReadEnum(MrdReadEnum.TestTEMPStart);
                break;
            case 8:
                request.setMrdReadEnum(MrdReadEnum.TestGLUStart);
                break;
            case 9:
                request.setMrdReadEnum(MrdReadEnum.TestStressStart);
                break;
            default:
                break;
        }
        // Status 1 is set for every data[2]. A value outside 0..9 hits the empty default, so no
        // read enum is set by this call.
        request.setStatus(1);
        // Device frames report the raw data[3] as ss_type for any data[2], along with the stop
        // list and measurement fields, which stay at their defaults outside the stop case.
        // Non-device frames report only isDevice.
        if (isDevice) {
            request.setJson(putIntToJson(new String[]{"isDevice", "ss_type", "stopEnum", "measureValid", "measureMode", "error"},
                    new Object[]{isDevice, data[3], stopArray, stopTextBean.isMeasureValid(),
                            stopTextBean.getMeasureMode(), stopTextBean.getError()}));
            return;
        }
        request.setJson(putIntToJson(new String[]{"isDevice"}, new Object[]{isDevice}));
    }

    /**
     * APP推送
     */
    public void AppPush(int[] data, MrdReadRequest request) {
        AppPush appPush = new AppPush();
        // Bit 7 of data[2] chooses between the name and content replies, and the low 6 bits are
        // the info id. For example 0x85 gives AppPushName with id 5, and 0x05 gives AppPushContent
        // with id 5.
        if ((data[2] & 0X80) == 0X80) {
            //是否查询信息名称
            request.setMrdReadEnum(MrdReadEnum.AppPushName);
        } else {
            request.setMrdReadEnum(MrdReadEnum.AppPushContent);
        }
        // The loop scans every AppPushEnum and a later match overwrites an earlier one. For
        // data[1] == 0x03 the call entry becomes AnswerPhone when the id bits are 1 and
        // HangUpPhone otherwise. If no id matches data[1], pushEnum stays unset.
        for (AppPushEnum value : AppPushEnum.values()) {
            //第一字节解析称枚举类型
            //设备支持接听和挂断电话，设备只回复0x03，需要根据内容判断接听或者挂断
            if (data[1] == 0x03 && value.getId() == 0x03) {
                if ((data[2] & 0X3F) == 1) {
                    appPush.setPushEnum(AppPushEnum.AnswerPhone);
                } else {
                    appPush.setPushEnum(AppPushEnum.HangUpPhone);

                }
            } else if (value.getId() == data[1]) {
                appPush.setPushEnum(value);
            }
        }
        appPush.setInfoId(data[2] & 0x3F);
        beanToString(appPush,request);
    }

    /**
     * 用户信息
     *
     *                    //体重
     *                    //身高
     *                    //性别
     *                    //年龄
     *                    //走动步长
     *                    //跑动步长
     */
    public void userInfo(int[] data, MrdReadRequest request) {
        // Six raw bytes data[1..6] are stored unmasked in the order weight, height, sex, age, walk
        // and run. parseSettingUserInfo reads the same fields starting from data[2].
        request.setMrdReadEnum(MrdReadEnum.UserInfo);
        MrdUserInfo mrdUserInfo = new MrdUserInfo();
        mrdUserInfo.setWeight(data[1]);
        mrdUserInfo.setHeight(data[2]);
        mrdUserInfo.setSex(data[3]);
        mrdUserInfo.setAge(data[4]);
        mrdUserInfo.setWalk(data[5]);
        mrdUserInfo.setRun(data[6]);
        beanToString(mrdUserInfo,request);
    }

    /**
     * 设置目标
     *
     */
    public void parseSportTargetResponse(int[] value, MrdReadRequest request) {
        // Success depends only on the tag value[0] being 0x07. No other byte of the frame is read.
        request.setMrdReadEnum(MrdReadEnum.SportTarget);
        SetSportTargetBean result = new SetSportTargetBean();
        boolean success = value[0] == 0x07;
        result.setSuccess(success);
        beanToString(result, request);
    }

    /**
     * 体温
     *
     *                    //体温
     *                    //体温数量
     */
    public void Temp(int[] datas, MrdReadRequest request) {
        //去tag
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        // The tag has been dropped, so data[k] is datas[k+1] and datas needs at least 19 elements.
        // ty, the sub-type, selects the read enum after serialization.
        int ty = data[0];
        //测量温度
        int assign_tp = (data[11] & 0xff) * 256 + (data[12] & 0xff);
        // assign_tp is the big-endian pair data[11..12] in tenths of a degree. For example
        // 0x01,0x6D is 365, which becomes 36.5F.
        float f_tp = assign_tp / 10.0F;
        int assign_tp_num = (data[13] & 0xff) % 0x10;
        int[] b3 = new int[2];
        int[] b4 = new int[2];
        int[] b5 = new int[6];
        // data[1..2] and data[3..4] become two ints via BitUtil.byte3ToInt. The six bytes
        // data[5..10] go to BitUtil.bytesToDate twice, with offsets 0 and 4, and the resulting
        // strings are TempModel's first two arguments.
        System.arraycopy(data,1,b3,0,2);
        System.arraycopy(data,3,b4,0,2);
        System.arraycopy(data,5,b5,0,6);
        String b7 = BitUtil.bytesToDate(b5, 0);
        String b8 = BitUtil.bytesToDate(b5, 4);
        int b9 = BitUtil.byte3ToInt(b3);
        int b10 = BitUtil.byte3ToInt(b4);
        //按条返回
        beanToString(new TempModel(b7, b8, b9, b10, f_tp), request);
        //按功能返回
        switch (ty){
            // The enum is chosen after beanToString. That helper sets only the JSON and the
            // status, so the order does not change the outcome, and an unmatched ty leaves the
            // enum unset.
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.TempTest);
                break;
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.TempNum);
                break;
            case 0x01:
                request.setMrdReadEnum(MrdReadEnum.TempHistory);
                break;
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.TempLast);
                break;
        }
    }

    /**
     * 心电测试
     */
    public void Ecg(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.EcgTest);
        EcgModel ecgModel = new EcgModel();
        // data[1] splits into nibbles, the high nibble for num and the low nibble for user, so
        // 0x23 gives num 2 and user 3.
        ecgModel.setNum(data[1] / 16);
        ecgModel.setUser(data[1] % 16);
        ArrayList<EcgModel.WaveData> waveDataList = new ArrayList<>();
        // Samples are big-endian pairs starting at data[2]. The bound data.length - 1 keeps data[i
        // + 1] in range, so a trailing odd byte is ignored. A 20-element frame gives 9 samples,
        // and a frame of 3 or fewer elements gives an empty list.
        for (int i = 2; i < data.length - 1; i+=2) {
            //高位*256+低位 得到原始波形
            int S_Lo = (data[i] & 0xff) * 256 + (data[i + 1] & 0xff);
            EcgModel.WaveData waveData = new EcgModel.WaveData();
            waveData.setX(S_Lo);
            waveDataList.add(waveData);
        }
        ecgModel.setSave_waves(waveDataList);
        beanToString(ecgModel,request);
    }

    /**
     * 心电设置
     *
     */
    public void EcgStatus(int[] datas, MrdReadRequest request) {
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        // ty is datas[1]. Signal and speed are 16-bit big-endian values from data[1..2]. blf, lpf
        // and nmt report the single byte data[1]. Connection reports data[2] and data[3] and skips
        // data[1]. An unmatched ty leaves the request untouched.
        int ty = data[0];
        switch (ty) {
            case CALL_ECG_STATUS_Signal:
                int value = (data[1] & 0xff) * 256 + (data[2] & 0xff);
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgSignal);
                request.setJson(putIntToJson(new String[]{"EcgSignal"},new Integer[]{value}));
                break;
            case CALL_ECG_STATUS_Speed:
                int value2 = (data[1] & 0xff) * 256 + (data[2] & 0xff);
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgSpeed);
                request.setJson(putIntToJson(new String[]{"EcgSpeed"},new Integer[]{value2}));
                break;
            case CALL_ECG_STATUS_blf:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgBlf);
                request.setJson(putIntToJson(new String[]{"EcgBlf"},new Integer[]{data[1]}));
                break;
            case CALL_ECG_STATUS_lpf:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgLpf);
                request.setJson(putIntToJson(new String[]{"EcgLpf"},new Integer[]{data[1]}));
                break;
            case CALL_ECG_STATUS_nmt:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgNmt);
                request.setJson(putIntToJson(new String[]{"EcgNmt"},new Integer[]{data[1]}));
                break;
            case CALL_ECG_STATUS_Connection:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.EcgConnection);
                request.setJson(putIntToJson(new String[]{"EcgConnection", "time"},new Integer[]{data[2], data[3]}));
                break;
        }
    }

    /**
     * 计步重置
     */
    public void StepReset(int[] data, MrdReadRequest request) {
        // The enum is set only for tag 0x04. Any other tag still gets a bare MrdBean's JSON and
        // status 1, but the request keeps whatever enum it already had.
        if (0x04 == data[0]){
            request.setMrdReadEnum(MrdReadEnum.Step_reset);
        }
        MrdBean mrdBean = new MrdBean();
        beanToString(mrdBean,request);
    }

    /**
     * 运动数据
     */
    public void Sport(int[] datas, MrdReadRequest request) {
        // Fields here are cut from BitUtil.bitToString output by character position. The slicing
        // treats each byte as 8 characters, most significant bit first, which is what the high/low
        // nibble comments rely on.
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        SportBean sportBean = new SportBean();
        int ty = data[0];
        String Y1 = BitUtil.bitToString(ty);
        //高4位：运动模式
        int Y1_Type = Integer.parseInt(Y1.substring(0, 4), 2);
        //低4位：数据类型
        int Y1_Y = Integer.parseInt(Y1.substring(4, 8), 2);
        // For example ty = 0x21 gives mode 2 and data type 1, the history branch. Y2_Type is the
        // low two bits of data[1] and is stored plus 2 as the step type, so 0..3 maps to 2..5.
        String Y2 = BitUtil.bitToString(data[1]);
        int Y2_Type = Integer.parseInt(Y2.substring(6, 8), 2);
        //12位序号 + 12位总数
        int[] b23 = new int[3];
        System.arraycopy(data, 2, b23, 0, 3);
        String b45bit = BitUtil.bitToString(b23);
        // The 24 bits of data[2..4] are split into a 12-bit index followed by a 12-bit total. For
        // example 0x00,0x10,0x05 gives index 1 and total 5.
        int  Y2_Num= Integer.parseInt(b45bit.substring(0, 12),2);
        int  Y2_Sum= Integer.parseInt(b45bit.substring(12, 24),2);
        //步数、热量、里程各17位
        int[] b567 = new int[7];
        System.arraycopy(data, 5, b567, 0, 7);
        String q_st_bit = BitUtil.bitToString(b567);
        // data[5..11] give 56 bits. The first 5 are skipped and the rest are split into three
        // 17-bit fields: steps (bits 5..21), calories (22..38) and mileage (39..55).
        int Y7_Step = Integer.parseInt(q_st_bit.substring(5, 22), 2);
        int Y7_Calories = Integer.parseInt(q_st_bit.substring(22, 39), 2);
        int Y7_Mileage = Integer.parseInt(q_st_bit.substring(39, 56), 2);
        //时间戳（秒）转本地时间
        int[] Y12 = new int[4];
        System.arraycopy(data, 12, Y12, 0, 4);
        // Seconds from data[12..15] are scaled to milliseconds and the default zone's raw offset
        // is subtracted. Daylight saving is not included, so the stored local time can differ by
        // the DST amount.
        long localTime = BitUtil.bytesToLong(Y12) * 1000L - TimeZone.getDefault().getRawOffset();
        BitUtil.timeStamp2Date(String.valueOf(localTime), "");
        //时长
        int[] Y16 = new int[2];
        System.arraycopy(data, 16, Y16, 0, 2);
        int Y16_Time=BitUtil.byte3ToInt(Y16);
        // Only data type 1 fills the record fields, and a zero timestamp leaves the date fields
        // unset. Type 2 carries only the index, and type 3 only sets the real-time enum. Any other
        // type serializes the bean without setting an enum.
        if(Y1_Y==1) {
            sportBean.setStepNum(Y7_Step);
            sportBean.setStepMileage(Y7_Mileage);
            sportBean.setStepCalorie(Y7_Calories);
            sportBean.setHisLength(Y2_Num);
            sportBean.setHisCount(Y2_Sum);
            if (BitUtil.bytesToLong(Y12)!=0){
                Date localDate = new Date(localTime);
                sportBean.setStepDate(localDate);
                sportBean.setStepDateLong(localDate.getTime());
                sportBean.setStepDay(BitUtil.getYMD(localDate));
            }
            sportBean.setStepTime(Y16_Time);
            sportBean.setStepType(Y2_Type+2);
            sportBean.setSportMode(Y1_Type);
            request.setMrdReadEnum(MrdReadEnum.Sport_history);
        }else if(Y1_Y ==2) {
            sportBean.setHisLength(Y2_Num);
            request.setMrdReadEnum(MrdReadEnum.Sport_history_num);
        }else if (Y1_Y == 3){
            request.setMrdReadEnum(MrdReadEnum.Sport_realTime);
        }
        beanToString(sportBean, request);
    }

    /**
     * 计步数据_分区段
     *
     *                    //计步类型
     */
    public void StepSection(int[] datas, MrdReadRequest request) {
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        SportBean sportBean = new SportBean();
        int ty = data[0];
        //12位序号 + 12位总数
        int[] b23 = new int[3];
        System.arraycopy(data, 1, b23, 0, 3);
        // This is the same 12+12 split as in Sport, done with shifts. Num is data[1] << 4 plus the
        // high nibble of data[2], and Sum is the low nibble of data[2] << 8 plus data[3]. For
        // 0x00,0x10,0x05 that gives Num 1 and Sum 5.
        int  Y2_Num= ((b23[0] << 4)&0xFF0)|((b23[1] >> 4)&0x00F);
        int  Y2_Sum = ((b23[1] & 0x0F) << 8)|(b23[2]&0x0FF);
        Y2_Num&=0xFFF;
        Y2_Sum&=0xFFF;
        // ty >> 2 == 1 holds for ty 4..7, and ty 1 also takes this branch. The else test holds for
        // ty 2 and 3. ty 0 or ty above 7 reaches beanToString with no enum set.
        if((ty>>2)==1||ty==1) {
            int[] Y4 = new int[3];
            System.arraycopy(data, 4, Y4, 0, 3);
            int Y4_Step = BitUtil.byte3ToInt(Y4);
            int[] Y7 = new int[3];
            System.arraycopy(data, 7, Y7, 0, 3);
            int Y7_Calories = BitUtil.byte3ToInt(Y7);
            int[] Y10 = new int[3];
            System.arraycopy(data, 10, Y10, 0, 3);
            int Y10_Mileage = BitUtil.byte3ToInt(Y10);
            //时间戳（秒）转本地时间
            int[] Y13 = new int[4];
            System.arraycopy(data, 13, Y13, 0, 4);
            // Seconds come from data[13..16]. The raw zone offset is subtracted only for a nonzero
            // time, so a zero time leaves the date fields unset. The duration is the single byte
            // data[17], unlike Sport's two-byte duration.
            long sTime = BitUtil.bytesToLong(Y13)*1000L;
            int Y17_Time = data[17] & 0xff;
            if (sTime !=0 ){
                Date sDate = new Date(sTime-TimeZone.getDefault().getRawOffset());
                sportBean.setStepDate(sDate);
                sportBean.setStepDateLong(sDate.getTime());
                sportBean.setStepDay(BitUtil.getYMD(sDate));
            }
            sportBean.setStepNum(Y4_Step);
            sportBean.setStepMileage(Y10_Mileage);
            sportBean.setStepCalorie(Y7_Calories);
            sportBean.setHisLength(Y2_Num);
            sportBean.setHisCount(Y2_Sum);
            sportBean.setStepTime(Y17_Time);
            sportBean.setStepType(1);
            request.setMrdReadEnum(MrdReadEnum.StepSection_history);
        }else if(ty>>1==1){
            sportBean.setHisLength(Y2_Num);
            request.setMrdReadEnum(MrdReadEnum.StepSection_history_num);
        }
        beanToString(sportBean, request);

    }

    /**
     * 计步数据
     *
     *                    //计步类型
     */
    public void step(int[] datas, MrdReadRequest request) {
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        SportBean sportBean = new SportBean();
        int ty = data[0];
        switch (ty) {
            // A history frame stores the step type byte as HisLength and the current index as
            // HisCount. data[3..5] go through bytesToDate with offset 4 for the day, the step
            // count comes from data[8..10], and data[6..7] are not read.
            case CALL_Step_history:
                //历史数据查询
                int[] b23 = new int[3];
                int[] b69 = new int[3];
                int Y1_StepType = data[1];
                int Y2_Current = data[2];
                System.arraycopy(data,3,b23,0,3);
                System.arraycopy(data,8,b69,0,3);
                String b2_b5_Time = BitUtil.bytesToDate(b23,4);
                int b6_b8_Step = BitUtil.byte3ToInt(b69);

                sportBean.setHisLength(Y1_StepType);
                sportBean.setHisCount(Y2_Current);
                sportBean.setStepNum(b6_b8_Step);
                sportBean.setStepDay(b2_b5_Time);
                request.setMrdReadEnum(MrdReadEnum.Step_history);
                break;
            case CALL_Step_history_num:
                sportBean.setHisLength(data[1]);
                request.setMrdReadEnum(MrdReadEnum.Step_history_num);
                break;
            default:
                //实时数据：步数、里程、热量各3字节
                int[] b3 = new int[3];
                // Real-time frames hold three 3-byte fields. The offset i*3 - 2 gives 1, 4 and 7
                // for steps, mileage and calories.
                for (int i = 1; i < 4; i++) {
                    int[] b = new int[3];
                    System.arraycopy(data,i*3-2,b,0,3);
                    b3[i-1]=BitUtil.byte3ToInt(b);
                }
                // The timestamp is the phone's clock at parse time, not a value from the frame.
                Date date = new Date();
                sportBean.setStepDate(date);
                sportBean.setStepDateLong(date.getTime());
                sportBean.setStepDay(BitUtil.getYMD(date));
                sportBean.setStepNum(b3[0]);
                sportBean.setStepMileage(b3[1]);
                sportBean.setStepCalorie(b3[2]);
                request.setMrdReadEnum(MrdReadEnum.Step_realTime);
                break;

        }
        beanToString(sportBean, request);
    }

    /**
     * 闹钟
     */
    public void clock(int[] datas, MrdReadRequest request) {
        // The tag and sub-type are skipped, so data[k] is datas[k + 2] and datas needs at least 20
        // elements. The sub-type ty is read from datas[1].
        int[] data = new int[18];
        System.arraycopy(datas, 2, data, 0, 18);
        MrdClocks clocks = new MrdClocks();
        int count;
        int ty = datas[1];
        // count is how many alarms the frame holds: 3 for 0x00 and 0x01, 5 for 0x80, 0x81 and
        // unknown types, and 2 for 0x82. Unknown types leave the enum unset but are still decoded.
        switch (ty) {
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.SetClock);
                count = 3;
                break;
            case 0x01:
                //读取
                request.setMrdReadEnum(MrdReadEnum.GetClock);
                count = 3;
                break;
            case 0x80:
            case 0x81:
                request.setMrdReadEnum(MrdReadEnum.SetClock);
                count = 5;
                break;
            case 0x82:
                count = 2;
                request.setMrdReadEnum(MrdReadEnum.SetClock);
                break;
            default:
                count = 5;
                break;
        }

        // Alarm i takes its on flag from data[i] and its hour and minute from data[2i+5] and
        // data[2i+6]. With count 5 the last minute is data[14], which is datas[16]. Only a flag
        // equal to 1 means enabled.
        for (int i = 0; i < count; i++) {
            int h = BitUtil.byteOr16int(data[i * 2 + 5]);
            int m = BitUtil.byteOr16int(data[i * 2 + 6]);

            MrdClock clock = new MrdClock(h, m, data[i] == 1);
            clocks.getList().add(clock);

        }
        beanToString(clocks, request);
    }

    /**
     * 固件版本/查询电量
     */
    public void firmware(int[] datas, MrdReadRequest request) {
        // data[k] is datas[k + 1], and several branches read both arrays, so for example data[7]
        // and datas[8] are the same byte. tag comes from datas[1]. A tag with no case leaves the
        // request untouched.
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        int tag = data[0];
        switch (tag) {
            case CALL_SYSTEM_brightness:
                int brightness = data[1];
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.brightness);
                request.setJson(putIntToJson(new String[]{"brightness"},new Integer[]{brightness}));
                break;
            // The version is three decimal bytes joined by dots, read from datas[7..9]. For
            // example 1, 2, 3 gives "1.2.3".
            case CALL_SYSTEM_version:
                FirmwareBean firmwareBean = new FirmwareBean();
                String firmValues = "";
                String typeValues = "";
                int[] b = new int[3];
                int[] c = new int[2];
                System.arraycopy(data,1,b,0,3);
                System.arraycopy(datas,11,c,0,2);
                String time = BitUtil.bytesToDate(b,4);
                firmValues += (datas[7] & 0xff);
                firmValues += "." + (datas[8] & 0xff);
                firmValues += "." + (datas[9] & 0xff);
                // The type string is filled only when datas[10] is 0x55. datas[11..12] pass
                // through BitUtil.bcd2Str and are left-padded with '0' to four characters, so "12"
                // becomes "0012". Otherwise the type stays "".
                if (datas[10]==0x55) {
                    String valueTo16 = BitUtil.bcd2Str(c);
                    //补足4位
                    StringBuilder valueTo16Builder = new StringBuilder();
                    for (int i = 0; i < 4 - valueTo16.length(); i++) {
                        valueTo16Builder.append("0");
                    }
                    valueTo16 = valueTo16Builder.append(valueTo16).toString();
                    typeValues = valueTo16;
                }
                firmwareBean.setFirmwareVersion(firmValues);
                firmwareBean.setFirmwareType(typeValues);
                request.setMrdReadEnum(MrdReadEnum.version);
                beanToString(firmwareBean, request);
                break;
            case CALL_SYSTEM_battery:
                // Battery level and state are data[7] and data[8], which are datas[8] and
                // datas[9].
                int battery = data[7];
                int batteryState = data[8];
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.battery);
                request.setJson(putIntToJson(new String[]{"battery","batteryState"},new Integer[]{battery,batteryState}));
                break;
            case CALL_SYSTEM_clearData:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.clearData);
                break;
            case CALL_SYSTEM_SCREEN_INFO:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.WatchScreenInfo);
                WatchScreenBean watchScreenBean = new WatchScreenBean();
                // Width and height are big-endian from datas[5..6] and datas[7..8]. The platform
                // uses | where the others use +, which gives the same result for values in 0..255.
                watchScreenBean.setWidth(datas[5] * 256 + datas[6]);
                watchScreenBean.setHeight(datas[7] * 256 + datas[8]);
                watchScreenBean.setPlatform((datas[2] << 8) | datas[3]);
                watchScreenBean.setShape(datas[4]);
                // datas[9..10] form one value, which HexUtil.convertToString16 turns into text
                // before the digit loop reformats it. The result goes to Float.parseFloat, so the
                // text must come out numeric.
                String s = HexUtil.convertToString16(datas[9] * 256 + datas[10]);
                StringBuffer sb = new StringBuffer();
                char[] ch = s.toCharArray();
                // Leading '0' characters, all but the last, are dropped and a dot follows the first
                // digit kept: "0012" becomes "1.2", "0123" "1.23" and "0000" "0".
                for (int i = 0; i < ch.length; i++) {
                    char cc = ch[i];
                    //  跳过开头的0
                    if (cc == '0' && skipLeadingZeros && i != ch.length - 1) {
                        continue;
                    }
                    skipLeadingZeros = false;
                    if (i != ch.length - 1 && sb.length() == 0) {
                        sb.append(cc).append(".");
                    } else {
                        sb.append(cc);
                    }

                }
                // The flag is reset before parseFloat and the log, so the next screen-info frame
                // starts skipping zeros again.
                skipLeadingZeros = true;
                Log.i("Parse_number","number is " + sb.toString());
                watchScreenBean.setLib(Float.parseFloat(sb.toString()));
                beanToString(watchScreenBean, request);
                break;
            case CALL_SYSTEM_shutDown:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.shutDown);
                break;
            case CALL_SYSTEM_HrCorrecting:
                request.setStatus(1);
                // Only data[1] == 0x01 reports open, and every other value reports close.
                if (data[1] == 0x01) {
                    request.setMrdReadEnum(MrdReadEnum.HrCorrectingOpen);
                } else {
                    request.setMrdReadEnum(MrdReadEnum.HrCorrectingClose);
                }
                break;
            case CALL_SYSTEM_sleep_report:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.Sleep_Report);
                SleepReportBean sleepReportBean = new SleepReportBean();
                // The state comes from datas[2]. Deep and light times are big-endian from
                // datas[11..12] and datas[13..14].
                sleepReportBean.setState(datas[2])
                        .setSleepDeepTime((datas[11]<<8)|datas[12])
                        .setSleepLightTime((datas[13] << 8)|datas[14]);
                beanToString(sleepReportBean, request);
                break;
        }
    }

    /**
     * 血压
     */
    public void bp(int[] datas, MrdReadRequest request) {
        int[] data = new int[18];
        System.arraycopy(datas, 1, data, 0, 18);
        int ty = data[0];

        // getBloodPressure replaces the default model for test (0x03) and history (0x01). Count
        // (0x02) sets only the length. Last (0x00) reads the dates and the three values but no
        // counters. An unknown ty serializes the default bean with no enum set.
        BpModel bpModel = new BpModel();
        switch (ty) {
            default:
                break;
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.BpTest);
                bpModel = getBloodPressure(data);
                break;
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.BpNum);
                int[] b23 = new int[2];
                System.arraycopy(data,1,b23,0,2);
                int e2 = BitUtil.byte3ToInt(b23);
                bpModel.setBpLength(e2);
                break;
            case 0x01:
                bpModel = getBloodPressure(data);
                request.setMrdReadEnum(MrdReadEnum.BpHistory);
                break;
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.BpLast);
                // The two pressures pass through BitUtil.byteToInt, while the heart rate is simply
                // masked with 0xff. The date bytes are data[5..10], the same as in
                // getBloodPressure.
                int b4 = BitUtil.byteToInt(data[11]);
                int b5 = BitUtil.byteToInt(data[12]);
                int b6 = data[13] & 0xff;
                int[] b234 = new int[6];
                System.arraycopy(data,5,b234,0,6);
                String e2Time = BitUtil.bytesToDate(b234,0);
                String e2Day = BitUtil.bytesToDate(b234,4);
                bpModel.setBpDate(e2Time);
                bpModel.setBpDay(e2Day);
                bpModel.setBpHp(b4);
                bpModel.setBpLp(b5);
                bpModel.setBpHr(b6);
                break;
        }
        beanToString(bpModel, request);
    }

    /**
     * Takes the tag-stripped array. Two 2-byte ints come from data[1..2] and data[3..4], the date
     * bytes from data[5..10], and the high, low and rate values from data[11..13]. The caller's
     * copy must already be 18 long.
     */
    private BpModel getBloodPressure(int[] data) {
        int b4 = BitUtil.byteToInt(data[11]);
        int b5 = BitUtil.byteToInt(data[12]);
        int b6 = data[13] & 0xff;
        int[] b234 = new int[2];
        int[] b567 = new int[2];
        int[] b8 = new int[6];
        System.arraycopy(data, 1, b234, 0, 2);
        System.arraycopy(data, 3, b567, 0, 2);
        System.arraycopy(data, 5, b8, 0, 6);

        String b7Time = BitUtil.bytesToDate(b8, 0);
        String b8Day = BitUtil.bytesToDate(b8, 4);
        int b9 = BitUtil.byte3ToInt(b234);
        int b10 = BitUtil.byte3ToInt(b567);
        return new BpModel(b7Time, b8Day, b9, b10, b4, b5, b6);
    }

    /**
     * 查找设备/防丢
     */
    public void getFindLostDevice(int[] datas, MrdReadRequest request, boolean isDevice) {
        // Device-originated frames carry one extra header byte, so the payload starts at datas[2]
        // and datas needs 20 elements. data[0] chooses the mode: 0 for find device, 1 for find
        // app, 2 for lost app. Any other value leaves all three false.
        int[] data = new int[18];
        if (isDevice) {
            System.arraycopy(datas, 2, data, 0, 18);
        } else {
            System.arraycopy(datas, 1, data, 0, 18);
        }
        MrdFindLostDevice findLostDevice = new MrdFindLostDevice();
        findLostDevice.setFindDevice(data[0] == 0);
        findLostDevice.setFindApp(data[0] == 1);
        findLostDevice.setLostApp(data[0] == 2);
        findLostDevice.setOnOff(data[1] != 0);
        // success and queryLostApp read the unshifted header. Tag 0x10 means success, and 0x10
        // together with datas[1] == 3 marks a lost-app query.
        findLostDevice.setSuccess(datas[0] == 0x10);
        findLostDevice.setTimeout(data[2]);
        if (datas[0] == 0x10 && datas[1] == 0x03) {
            findLostDevice.setQueryLostApp(true);
        } else {
            findLostDevice.setQueryLostApp(false);
        }
        request.setMrdReadEnum(MrdReadEnum.FindLostDevice);
        beanToString(findLostDevice, request);
    }

    /**
     * 血氧
     */
    public void bo(int[] datas, MrdReadRequest request) {
        // bo reads datas without shifting, so the sub-type is datas[1] and the payload offsets are
        // one higher than in bp.
        int ty = datas[1];
        BoModel boModel = new BoModel();
        switch (ty) {
            case 0x00:
                int[] b6 = new int[6];
                System.arraycopy(datas, 6, b6, 0, 6);
                String boDate = BitUtil.bytesToDate(b6, 0);
                boModel.setboDay(BitUtil.bytesToDate(b6, 4));
                boModel.setboDate(boDate);
                // The rate is formatted as "%d.%01d" from datas[12] and datas[13], so 97 and 5
                // give "97.5". %01d prints the whole decimal value, so 97 and 12 give "97.12".
                boModel.setboRate(String.format("%d.%01d", datas[12], datas[13]));
                request.setMrdReadEnum(MrdReadEnum.BoLast);
                break;
            case 0x01:
                boModel = getBloodOxygen(datas);
                request.setMrdReadEnum(MrdReadEnum.BoHistory);
                break;
            case 0x02:
                int[] b23 = new int[2];
                System.arraycopy(datas, 2, b23, 0, 2);
                boModel.setboLength(BitUtil.byte3ToInt(b23));
                request.setMrdReadEnum(MrdReadEnum.BoNum);
                break;
            case 0x03:
                boModel = getBloodOxygen(datas);
                request.setMrdReadEnum(MrdReadEnum.BoTest);
                break;
            // 0x05 returns early with a fixed true flag and skips beanToString. Other unknown
            // sub-types serialize the default model with no enum set.
            case 0x05:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.ZCareSetting);
                request.setJson(putIntToJson(new String[]{"ZCare_Setting_Status"}, new Boolean[]{true}));
                return;
            default:
                break;
        }
        beanToString(boModel, request);
    }

    /**
     * The interval is big-endian from data[3..4], for example 0x00,0x3C gives 60. The hours and
     * minutes are passed as raw byte values.
     */
    public void parseBoInterval(int[] data, MrdReadRequest request) {
        int type = data[1];
        int onOff = data[2];
        int interval = (data[3] << 8) | data[4];
        int startHour = data[5];
        int startMinute = data[6];
        int endHour = data[7];
        int endMinute = data[8];
        BoIntervalBean bean = new BoIntervalBean(type, onOff, interval, startHour, startMinute, endHour, endMinute);
        request.setMrdReadEnum(MrdReadEnum.BoInterval);
        beanToString(bean, request);
    }

    /**
     * The rate string joins the integer and decimal bytes with a dot, so 98 and 0 give "98.0". The
     * ints come from datas[2..3] and datas[4..5], and the date bytes from datas[6..11].
     */
    private BoModel getBloodOxygen(int[] datas) {
        int rateInt = datas[12];
        int rateDecimal = datas[13];
        int[] b23 = new int[2];
        int[] b45 = new int[2];
        int[] b6 = new int[6];
        System.arraycopy(datas, 2, b23, 0, 2);
        System.arraycopy(datas, 4, b45, 0, 2);
        System.arraycopy(datas, 6, b6, 0, 6);
        String boDate = BitUtil.bytesToDate(b6, 0);
        String boDay = BitUtil.bytesToDate(b6, 4);
        int boNum = BitUtil.byte3ToInt(b23);
        int boLength = BitUtil.byte3ToInt(b45);
        return new BoModel(boDate, boDay, boNum, boLength, rateInt + "." + rateDecimal);
    }

    /**
     * 翻腕
     *
     */
    public void Wrist(int[] data, MrdReadRequest request) {
        // The flag is true only when data[1] is 0x01.
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.Wrist);
        request.setJson(putIntToJson(new String[]{"wrist"},new Boolean[]{(data[1] == 0x01)}));
    }

    /**
     * 单位、距离
     *
     *                    //公英 <br>
     *                    //摄氏 <br>
     */
    public void Unit(int[] datas, MrdReadRequest request) {
        // The distance unit is datas[2] and the temperature unit is datas[3], the same bytes
        // parseSettingUnitInfo reads through its copy.
        request.setMrdReadEnum(MrdReadEnum.SettingUnit);
        UnitBean bean = new UnitBean();
        bean.setUnit(datas[2]);
        bean.setTempUnit(datas[3]);
        beanToString(bean, request);
    }

    /**
     * 小时制
     */
    public void HourSelect(int[] datas, MrdReadRequest request) {
        // The raw datas[2] is reported as the hour format.
        int hour = datas[2];
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.HourSelect);
        request.setJson(putIntToJson(new String[]{"HourSelect"},new Integer[]{hour}));
    }

    /**
     * 拍照视频查看
     *
     *                    //是否打开
     */
    public void CameraView(int[] datas, MrdReadRequest request,boolean isDevice) {
        // Device frames carry an extra header byte, which shifts o and s by one. If bit 7 of o is
        // set, viewOnOff is bit 0 of o (0 or 1). Otherwise it is bit 0 of s plus 2 (2 or 3). For
        // example o = 0x81 gives 1, and o = 0x00 with s = 0x01 gives 3.
        int o = isDevice ? datas[2] : datas[1];
        int s = isDevice ? datas[3] : datas[2];
        int viewOnOff = ((o & 0x80) == 0x80) ? (o & 0x01) : (s & 0x01) + 2;
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.CameraView);
        request.setJson(putIntToJson(new String[]{"viewOnOff","isDevice"},
                new Object[]{viewOnOff,isDevice}));
    }

    /**
     * 定时测量心率读取
     *
     *                    //指示什么类型 <br>
     *                    //是否开启 <br>
     *                    //测量间隔 <br>
     */
    public void TimingHrTest(int[] datas, MrdReadRequest request) {
        // appSet is true when datas[2] is 0. The interval is big-endian from datas[4..5], so
        // 0x00,0x3C gives 60. The HRV flag needs 0x55 at datas[6] and 1 at datas[7].
        boolean appSet = (datas[2] == 0x00);
        boolean OnOff = (datas[3] == 0x01);
        int time = datas[4] * 256 + datas[5];
        boolean hrvOnOff = (datas[6] == 0x55) && (datas[7] == 0x01);
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.TimingHrTest);
        request.setJson(putIntToJson(new String[]{"hrOnOff","time","hrvOnOff","appSet"},
                new Object[]{OnOff,time,hrvOnOff, appSet}));
    }

    /**
     * 定时温度测量读取
     *
     *                    //是否开启 <br>
     *                    //测量间隔 <br>
     */
    public void TimingTempTest(int[] datas, MrdReadRequest request) {
        // The switch is on only when datas[2] is 1. The interval is big-endian from datas[3..4].
        boolean OnOff = (datas[2] == 0x01);
        int time = datas[3] * 256 + datas[4];
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.TimingTempTest);
        request.setJson(putIntToJson(new String[]{"OnOff","time"},
                new Object[]{OnOff,time}));
    }

    /**
     * 亮屏时间
     */
    public void LightTime(int[] datas, MrdReadRequest request) {
        // isRead is true when datas[1] is 0x01, and time is the raw datas[2].
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.LightTime);
        request.setJson(putIntToJson(new String[]{"isRead","time"},
                new Object[]{datas[1] == 0x01,datas[2]}));
    }

    /**
     * 语言
     */
    public void language(int[] datas, MrdReadRequest request) {
        // The language code is the raw datas[2].
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.language);
        request.setJson(putIntToJson(new String[]{"language"},
                new Object[]{datas[2]}));
    }

    /**
     * 天气
     */
    public void Weather(int[] datas, MrdReadRequest request) {
        MrdWeathers weathers = new MrdWeathers();
        request.setStatus(1);
        // datas[1] is the entry count, and entry i uses the four bytes starting at 2 + 4i, so a
        // count of n needs 2 + 4n elements. A count of 0 gives an empty list.
        for (int i = 0; i < datas[1]; i++) {
            int index = 2 + (i * 4);
            MrdWeather weather = new MrdWeather(datas[index], datas[index + 1], datas[index + 2], datas[index + 3]);
            weathers.getList().add(weather);
        }
        request.setMrdReadEnum(MrdReadEnum.Weather);
        beanToString(weathers, request);
    }

    /**
     * 勿扰
     */
    public void DoNotDisturbCmd(int[] datas, MrdReadRequest request) {
        // When datas[1] is 0x02 every field sits one byte further on. Times are printed with %02X,
        // so a byte 0x22 prints as "22" and 0x22,0x30 gives "22:30". The switch is on only when
        // its byte equals 1.
        if (datas[1] == 0x02){
            MrdNotDisturb mrdNotDisturb = new MrdNotDisturb(datas[2] == 1,
                    String.format("%02X", datas[3])
                            + ":" + String.format("%02X", datas[4]),
                    String.format("%02X", datas[5])
                            + ":" + String.format("%02X", datas[6]));
            request.setStatus(1);
            request.setMrdReadEnum(MrdReadEnum.DoNotDisturbCmd);
            beanToString(mrdNotDisturb,request);
        }else {
            MrdNotDisturb mrdNotDisturb = new MrdNotDisturb(datas[1] == 1,
                    String.format("%02X", datas[2])
                            + ":" + String.format("%02X", datas[3]),
                    String.format("%02X", datas[4])
                            + ":" + String.format("%02X", datas[5]));
            request.setStatus(1);
            request.setMrdReadEnum(MrdReadEnum.DoNotDisturbCmd);
            beanToString(mrdNotDisturb,request);
        }

    }

    /**
     * 心跳血压警告
     */
    public void HeartBloodAlert(int[] datas, MrdReadRequest request) {
        // Bits 0 and 1 of datas[1] are the two switches. datas[2] and datas[3] are passed as raw
        // values.
        MrdHeartBloodAlert mrdHeartBloodAlert = new MrdHeartBloodAlert((datas[1]&0x01)==0x01,
                (datas[1]&0x02)==0x02,datas[2],datas[3]);
        request.setStatus(1);
        request.setMrdReadEnum(MrdReadEnum.HeartBloodAlert);
        beanToString(mrdHeartBloodAlert,request);
    }

    /**
     * 久坐提醒
     *
     */
    public void Sedentary(int[] datas, MrdReadRequest request) {
        // Bits 0 and 1 of datas[1] set turn and deepTurn, and the interval is big-endian from
        // datas[2..3]. The time strings use %02X as in DoNotDisturbCmd: datas[4..7] hold the
        // disturb window and datas[8..11] the active window.
        boolean turn = (datas[1]&0x01)==0x01;
        boolean deepTurn = (datas[1]&0x02)==0x02;
        int interval = datas[2]*256+datas[3];
        String startHourDisturb = String.format("%02X", datas[4])
                + ":" + String.format("%02X", datas[5]);
        String endStartHourDisturb = String.format("%02X", datas[6])
                + ":" + String.format("%02X", datas[7]);
        String startHour = String.format("%02X", datas[8])
                + ":" + String.format("%02X", datas[9]);
        String endstartHour = String.format("%02X", datas[10])
                + ":" + String.format("%02X", datas[11]);

        // The constructor takes the active window before the disturb window. The enum is set after
        // beanToString, which touches only the JSON and status, so the result is the same.
        beanToString(new MrdSedentary(turn,deepTurn,startHour,endstartHour,
                startHourDisturb,endStartHourDisturb,interval),request);
        request.setMrdReadEnum(MrdReadEnum.Sedentary);
    }

    /**
     * 睡眠统计
     */
    public void statsSleep(int[] datas, MrdReadRequest request) {
        // Four 16-bit durations come from datas[10..17] via BitUtil.doubleByteToInt. Start and end
        // seconds come from datas[2..5] and datas[6..9].
        int[] start = new int[4];
        int[] end = new int[4];
        int sleepDeep = BitUtil.doubleByteToInt(datas[10], datas[11]);
        int sleepLight = BitUtil.doubleByteToInt(datas[12], datas[13]);
        int sleepAwake = BitUtil.doubleByteToInt(datas[14], datas[15]);
        int sleepOther = BitUtil.doubleByteToInt(datas[16], datas[17]);
        System.arraycopy(datas,2,start,0,4);
        System.arraycopy(datas,6,end,0,4);
        long  startTime = BitUtil.bytesToLong(start)*1000;
        long  endTime = BitUtil.bytesToLong(end)*1000;
        SleepModel  sleepModel;
        // A zero start gives a model with an empty day and empty times. Otherwise both times lose
        // the raw zone offset, and a start later than the end returns with no JSON and no enum
        // set.
        if (startTime !=0L) {
            startTime =startTime-TimeZone.getDefault().getRawOffset();
            endTime=endTime-TimeZone.getDefault().getRawOffset();
            if (startTime>endTime) {
                return;
            }
            // The day is the end date. When the end hour from longToTimeHH is 20 or later, it goes
            // through BitUtil.getCalculateDay(day, 1). A failed hour parse keeps the end date.
            String day = BitUtil.getYMD(new Date(endTime));
            String time = BitUtil.longToTimeHH(endTime);
            try {
                if (Integer.parseInt(time) >= 20) {
                    day = BitUtil.getCalculateDay(day, 1);
                }
            } catch (Exception ignored) {
            }
            sleepModel = new SleepModel(day, sleepDeep, 0,
                    BitUtil.longToTime(startTime), BitUtil.longToTime(endTime),
                    4, sleepLight, sleepAwake, sleepOther);
        }else {
            sleepModel = new SleepModel("", sleepDeep, 0,
                    "","",
                    4, sleepLight, sleepAwake, sleepOther);
        }
        beanToString(sleepModel,request);
        request.setMrdReadEnum(MrdReadEnum.SleepDay);
    }

    /**
     * Returns the model instead of filling a request. The number is datas[2] and the type
     * datas[3]. Start and end are five bytes each at datas[4..8] and datas[9..13]. The duration in
     * minutes is at datas[14..15].
     */
    public SleepModel sleep(int[] datas) {
        int SleepNum = datas[2];
        int SleepType =datas[3];
        int[] startTime = new int[5];
        int[] endTime = new int[5];
        int[] duration = new int[2];
        System.arraycopy(datas,4,startTime,0,5);
        System.arraycopy(datas,9,endTime,0,5);
        System.arraycopy(datas,14,duration,0,2);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long stime = HexUtil.time2Long(startTime[0],startTime[1],startTime[2],startTime[3],startTime[4]);
        long etime = HexUtil.time2Long(endTime[0],endTime[1],endTime[2],endTime[3],endTime[4]);
        String startDate = format.format(stime);
        String endDate = format.format(etime);
        // Minutes are converted to seconds, so 0x00,0x5A is 90 minutes and 5400 seconds.
        int durationTime = (duration[0] << 8 | duration[1]) * 60;
        String sleepDay = BitUtil.bytesToDate(endTime,4);
        int sleepStatus = datas[16];
        // datas[12], the fourth end byte, is compared with 0x20. At 0x20 or above, the day passes
        // through BitUtil.getCalculateDay(sleepDay, 1).
        if (datas[12] >= 0x20){
            sleepDay = BitUtil.getCalculateDay(sleepDay,1);
        }
        //时长按状态放入对应位置
        int sleepAll = 0,sleepDeep=0,sleepLight=0;
        // The duration goes into one slot chosen by status: 1 for total, 2 for deep, 3 for light.
        // Any other status leaves all three at 0.
        if (sleepStatus == 0x01){
            sleepAll = durationTime;
        }else if (sleepStatus == 0X02){
            sleepDeep = durationTime;
        }else if (sleepStatus == 0X03){
            sleepLight = durationTime;
        }
        SleepModel  sleepModel = new SleepModel(sleepDay,SleepNum,SleepType,startDate,endDate,
                sleepStatus,sleepAll,sleepDeep,sleepLight);
        return sleepModel;
    }

    /**
     * 心率读取
     */
    public void hr(int[] datas, MrdReadRequest request) {
        // The sub-type is datas[1]. Two 2-byte ints come from datas[2..3] and datas[4..5], the
        // date bytes from datas[6..11], and the value from datas[12]. ecgHr and hrv use the same
        // layout.
        int ty = datas[1];
        int[] b23 = new int[2];
        int[] b8 = new int[2];
        int[] b9 = new int[6];
        System.arraycopy(datas,2,b23,0,2);
        System.arraycopy(datas,4,b8,0,2);
        System.arraycopy(datas,6,b9,0,6);
        int e2 = BitUtil.byte3ToInt(b23);
        int e4 = BitUtil.byte3ToInt(b8);
        int e3 = datas[12];
        String b67_Date = BitUtil.bytesToDate(b9, 0);
        String b1013_Date = BitUtil.bytesToDate(b9, 4);

        HeartModel mrdBean = new HeartModel(b67_Date, b1013_Date, e2,
                e4, e3);
        beanToString(mrdBean,request);
        // The enum is picked after serialization, and an unknown ty leaves it unset.
        switch (ty) {
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.HrTest);
                break;
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.HrNum);
                break;
            case 0x01:
                request.setMrdReadEnum(MrdReadEnum.HrHistory);
                break;
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.HrLast);
                break;
        }
    }



    /**
     * ecg心率读取
     *
     *
     */
    public void ecgHr(int[] datas, MrdReadRequest request) {
        // Parses exactly like hr; only the enum family (EcgHr*) differs.
        int ty = datas[1];
        int[] b23 = new int[2];
        int[] b8 = new int[2];
        int[] b9 = new int[6];
        System.arraycopy(datas,2,b23,0,2);
        System.arraycopy(datas,4,b8,0,2);
        System.arraycopy(datas,6,b9,0,6);
        int e2 = BitUtil.byte3ToInt(b23);
        int e4 = BitUtil.byte3ToInt(b8);
        int e3 = datas[12];
        String b67_Date = BitUtil.bytesToDate(b9, 0);
        String b1013_Date = BitUtil.bytesToDate(b9, 4);

        HeartModel mrdBean = new HeartModel(b67_Date, b1013_Date, e2,
                e4, e3);
        beanToString(mrdBean,request);
        switch (ty) {
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.EcgHrTest);
                break;
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.EcgHrNum);
                break;
            case 0x01:
                request.setMrdReadEnum(MrdReadEnum.EcgHrHistory);
                break;
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.EcgHrLast);
                break;
        }
    }


    /**
     * hrv心率读取
     *
     *
     */
    public void hrv(int[] datas, MrdReadRequest request) {
        // Same layout as hr but with HRVModel.
        int ty = datas[1];
        int[] b23 = new int[2];
        int[] b8 = new int[2];
        int[] b9 = new int[6];
        System.arraycopy(datas,2,b23,0,2);
        System.arraycopy(datas,4,b8,0,2);
        System.arraycopy(datas,6,b9,0,6);
        int e2 = BitUtil.byte3ToInt(b23);
        int e4 = BitUtil.byte3ToInt(b8);
        int e3 = datas[12];
        String b67_Date = BitUtil.bytesToDate(b9, 0);
        String b1013_Date = BitUtil.bytesToDate(b9, 4);

        HRVModel mrdBean = new HRVModel(b67_Date, b1013_Date, e2,
                e4, e3);
        beanToString(mrdBean,request);
        // There is no 0x03 case here, so a test sub-type leaves the enum unset.
        switch (ty) {
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.HrvNum);
                break;
            case 0x01:
                request.setMrdReadEnum(MrdReadEnum.HrvHistory);
                break;
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.HrvLast);
                break;
        }
    }

    /**
     * Serializes every field declared on model's own class, static ones included but not inherited
     * ones, keyed by field name. It stores the JSON and sets status 1. A field of exact type
     * ArrayList becomes an array of listBeanToJson objects, and a null list becomes an empty
     * array. Other values go in as-is, and JSONObject.put drops a key whose value is null. A
     * failing field is printed and skipped, so number lists belong in beanToNumberString.
     */
    private void beanToString(MrdBean model, MrdReadRequest request) {
        JSONObject jsonObject = new JSONObject();
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                Field declaredField = model.getClass().getDeclaredField(field.getName());
                // setAccessible is needed because bean fields can be private. Looking the field up
                // by its own name returns the same declared field.
                declaredField.setAccessible(true);
                //如果当前字段的类型是集合
                if(declaredField.getType() == ArrayList.class){
                    //取得当前字段的值
                    List<MrdBean> itemList = (ArrayList<MrdBean>) declaredField.get(model);
                    //创建array放入
                    JSONArray itemArray = new JSONArray();
                    //如果该字段有值
                    if (itemList != null) {
                        //遍历
                        for (MrdBean itemBean : itemList) {
                            //将内嵌集合的对象，转换json，在放入jsonArray
                            itemArray.put(listBeanToJson(itemBean));
                        }
                    }
                    jsonObject.put(field.getName(), itemArray);
                }else{
                    //非集合对象，直接添加
                    jsonObject.put(field.getName(), declaredField.get(model));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        request.setJson(jsonObject.toString());
        request.setStatus(1);
    }

    /**
     * Same walk as beanToString, but the items of an ArrayList field are put into the array as
     * they are, and a number array (the real-sport RRI) becomes a JSON array. Use it for beans
     * whose lists hold numbers, such as hr, bo, temp, mett, pressure, RRI and PPG samples.
     */
    private void beanToNumberString(MrdBean model, MrdReadRequest request) {
        // Non-list values pass through JSONObject.wrap, which turns arrays such as int[] into JSON
        // arrays and maps, beans or null as the library defines. List items are put unconverted.
        JSONObject jsonObject = new JSONObject();
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                Field declaredField = model.getClass().getDeclaredField(field.getName());
                declaredField.setAccessible(true);
                //如果当前字段的类型是集合
                if(declaredField.getType() == ArrayList.class){
                    //取得当前字段的值
                    List<Number> itemList = (ArrayList<Number>) declaredField.get(model);
                    //创建array放入
                    JSONArray itemArray = new JSONArray();
                    //如果该字段有值
                    if (itemList != null) {
                        //遍历
                        for (Number itemBean : itemList) {
                            //数值直接放入jsonArray
                            itemArray.put(itemBean);
                        }
                    }
                    jsonObject.put(field.getName(), itemArray);
                }else{
                    //非集合对象，直接添加
                    jsonObject.put(field.getName(), JSONObject.wrap(declaredField.get(model)));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        request.setJson(jsonObject.toString());
        request.setStatus(1);
    }

    /**
     * A flat, one-level conversion for list items: each declared field is put with its raw value.
     * A nested list inside an item is not converted further.
     */
    private JSONObject listBeanToJson(MrdBean model) {
        JSONObject jsonObject = new JSONObject();
        Field[] fields = model.getClass().getDeclaredFields();
        for (Field field : fields) {
            try {
                Field declaredField = model.getClass().getDeclaredField(field.getName());
                declaredField.setAccessible(true);
                jsonObject.put(field.getName(), declaredField.get(model));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return jsonObject;
    }

    /**
     * Names are paired with values by index, so statue must be at least as long as name or the
     * loop throws an uncaught ArrayIndexOutOfBoundsException. A JSONException stops the loop, and
     * the pairs put so far are returned.
     */
    private String putIntToJson(String[] name, Object[] statue) {
        JSONObject jo = new JSONObject();
        try {
            for (int i = 0; i < name.length; i++) {
                jo.put(name[i], statue[i]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Produces a hex dump with a space after each value, so {1, 171} gives "01 AB ". Null or empty
     * input gives "". Values above 0xFF print with more than two digits.
     */
    public String arrayToString(int[] values) {
        String sString = "";
        if (values == null || values.length == 0) {
            return sString;
        }
        StringBuilder strValue = new StringBuilder(values.length);
        int len = values.length;
        for (int i = 0; i < len; i++) {
            strValue.append(String.format("%02X ", values[i]));
        }
        return strValue.toString();
    }


    /**
     * Produces comma-separated hex in brackets without padding. The & 0xFF maps negative bytes
     * into 0..255, so {1, -85} gives "[1,ab]". Null gives "" and empty gives "[]".
     */
    public String arrayToString(byte[] a) {
        String sString = "";
        if (a == null) {
            return sString;
        }
        StringBuilder s = new StringBuilder("[");
        for (int i = 0; i < a.length; i++) {
            s.append(Integer.toHexString(a[i] & 0xFF));
            if (i != a.length - 1) {
                s.append(",");
            }
        }
        s.append("]");
        sString = s.toString();
        return sString;
    }

    public void parseSportReportData(int[] datas, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.GPS_Sport_Data);
        request.setStatus(1);
        MrdSportGpsReportBean sportBean = new MrdSportGpsReportBean();
        // The step count is three byte values joined as decimal text, not shifted, so 1, 23, 4
        // gives "1234", which is 1234.
        String step2String = "" + datas[2] + datas[3] + datas[4];
        int step = Integer.parseInt(step2String);
        sportBean.setStep(step);
        //水平精度
        sportBean.setHorizontalAccuracy(Float.parseFloat((datas[5] + "." + datas[6])));
        //时间
        Calendar calendar = Calendar.getInstance();
        // The year is taken from the phone's clock; the device month is 1-based, as in the other
        // date parses.
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), datas[7] - 1, datas[8], datas[9], datas[10], datas[11]);
        // The year is the phone's current year, with datas[7..11] as month (1-based), day, hour,
        // minute and second. The formatted text has no year.
        SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINESE);
        sportBean.setTime(time.format(calendar.getTime()));
        //纬度标志
        if ((datas[12] & 0xff) >> 6 == 1) {
            sportBean.setLatitudeType(LatitudeType.SouthLatitude.code);
        } else {
            sportBean.setLatitudeType(LatitudeType.NorthernLatitude.code);
        }
        //纬度
        int[] latitude = new int[4];
        System.arraycopy(datas, 12, latitude, 0, 4);
        // The four bytes are joined as decimal text by fill20 and read as millionths, so 22, 54,
        // 12, 34 gives "22541234", which is 22.541234. Dividing an integer string by 10^6 at scale
        // 6 is exact, so RoundingMode.UNNECESSARY does not throw here.
        String latitudeString = fill20(latitude);
        double latitudeVal = new BigDecimal(latitudeString).divide(new BigDecimal("1000000"), 6, RoundingMode.UNNECESSARY).doubleValue();
        sportBean.setLatitude(latitudeVal);
        //经度标志
        if ((datas[16] & 0xff) >> 6 == 1) {
            sportBean.setLongitudeTYpe(LongitudeType.WestLongitude.code);
        } else {
            sportBean.setLongitudeTYpe(LongitudeType.EastLongitude.code);
        }
        //经度
        System.arraycopy(datas, 16, latitude, 0, 4);
        // The same array is reused, now filled from datas[16..19]. The frame needs at least 20
        // elements.
        String longitudeString = fill20(latitude);
        double longitudeVal = new BigDecimal(longitudeString).divide(new BigDecimal("1000000"), 6, RoundingMode.UNNECESSARY).doubleValue();
        sportBean.setLongitude(longitudeVal);
        beanToString(sportBean, request);
    }

    /**
     * Values 0..9 get a leading zero, and 10 and up are appended unchanged, so a byte above 99
     * adds three digits: {5, 120} gives "05120".
     */
    private String fill20(int[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 10) {
                sb.append(String.format(Locale.getDefault(), "%02d", data[i]));
            } else {
                sb.append(data[i]);
            }

        }
        return sb.toString();
    }

    /**
     * Handles multi-packet history transfers. datas[1] is the type, datas[3] the total, datas[4]
     * the 0-based packet index, datas[5] the records in this packet, and the records start at
     * datas[6]. The matching list grows each call. Only when index + 1 equals the total, or the
     * total is 0, is the list serialized, the enum set and the list cleared. Until then the
     * request is untouched.
     */
    public void parseHistoryData(int[] datas, MrdReadRequest request) {
        int type = datas[1];

        if (type == CALL_HISTORY_HR) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            int dataLen = datas[5]; //当前包条数
            if (dataLen != 0) {
                // One byte per heart rate.
                for (int i = 6; i < dataLen + 6; i++) {
                    int heartRate = datas[i] & 0xff;
                    hrList.add(heartRate);
                }
            }

            // Packets must arrive in order and end at index total - 1. If the last packet never
            // arrives, the rates stay in hrList and are emitted with the next transfer.
            if (current + 1 == dataNum || dataNum == 0) {
                Log.i("parse_datas", "hr list length is " + hrList.size());
                HrHistoryBean bean = new HrHistoryBean();
                bean.setHrList(hrList);
                request.setMrdReadEnum(MrdReadEnum.Hr_History_Data);
                // Serialized before clear() so the JSON holds this transfer's values.
                // beanToNumberString is used because the list holds Integers.
                beanToNumberString(bean, request);
                hrList.clear();
            }
        } else if (type == CALL_HISTORY_BP) {
            int dataNum = datas[3];                         //总条数
            int current = datas[4];                         //当前包位置
            int dataLen = datas[5];                         //当前包条数
            if (dataLen != 0) {
                for (int i = 6; i < dataLen * 2 + 6; i += 2) {  //每条记录为高压、低压两个字节
                    // Each record is two bytes, so 120, 80 gives hp 120 and lp 80. The items are
                    // beans, so beanToString converts them.
                    BpHistoryBean.BpItem bpItem = new BpHistoryBean.BpItem();
                    bpItem.setHp(datas[i] & 0xff);
                    bpItem.setLp(datas[i+1] & 0xff);
                    bpList.add(bpItem);
                }
            }

            if (current + 1 == dataNum || dataNum == 0) {
                Log.i("parse_datas", "bp list length is " + bpList.size());
                BpHistoryBean bean = new BpHistoryBean();
                bean.setBpList(bpList);
                request.setMrdReadEnum(MrdReadEnum.Bp_History_Data);
                beanToString(bean, request);
                bpList.clear();
            }
        } else if (type == CALL_HISTORY_BO) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            int dataLen = datas[5]; //当前包条数
            if (dataLen != 0) {
                for (int i = 6; i < dataLen * 2 + 6; i += 2) {
                    // The two bytes are joined as decimal text, so 98 and 5 give 98.5, and 98 and
                    // 12 give 98.12.
                    Float bo = Float.valueOf(((datas[i] & 0xff) + "." + (datas[i + 1] & 0xff)));
                    boList.add(bo);
                }
            }

            if (current + 1 == dataNum || dataNum == 0) {
                Log.i("parse_datas", "bo list length is " + boList.size());
                BoHistoryBean bean = new BoHistoryBean();
                bean.setBoList(boList);
                request.setMrdReadEnum(MrdReadEnum.Bo_History_Data);
                beanToNumberString(bean, request);
                boList.clear();
            }
        } else if (type == CALL_HISTORY_STEP) {
            int dataNum = datas[3];     //总条数
            int current = datas[4];     //当前包位置
            int dataLen = datas[5];     //当前包条数
            if (dataLen != 0) {
                // Six bytes per record hold three big-endian 16-bit values, so 0x03,0xE8 gives
                // 1000 steps.
                for (int i = 6; i < dataLen * 6 + 6; i += 6) {
                    int step = ((datas[i] & 0xff) << 8) + (datas[i + 1] & 0xff);
                    int cal = ((datas[i + 2] & 0xff) << 8) + (datas[i + 3] & 0xff);
                    int mileage = ((datas[i + 4] & 0xff) << 8) + (datas[i + 5] & 0xff);
                    StepHistoryBean.StepItem stepItem = new StepHistoryBean.StepItem();
                    stepItem.setStepCount(step);
                    stepItem.setCalories(cal);
                    stepItem.setMileage(mileage);
                    stepList.add(stepItem);
                }
            }

            if (current + 1 == dataNum || dataNum == 0) {
                Log.i("parse_datas", "step list length is " + stepList.size());
                StepHistoryBean bean = new StepHistoryBean();
                bean.setStepList(stepList);
                request.setMrdReadEnum(MrdReadEnum.Step_History_Data);
                beanToString(bean, request);
                stepList.clear();
            }
        } else if (type == CALL_HISTORY_TEMP) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            int dataLen = datas[5]; //当前包条数
            if (dataLen != 0) {
                for (int i = 6; i < dataLen * 2 + 6; i += 2) {
                    // Tenths of a degree, big-endian: 0x01,0x6F is 367, which becomes 36.7.
                    float tmp = (float) (((datas[i] & 0xff) * 256 + (datas[i + 1] & 0xff)) / 10.0);
                    tempList.add(tmp);
                }
            }

            if (current + 1 == dataNum || dataNum == 0) {
                Log.i("parse_datas", "temp list length is " + tempList.size());
                TempHistoryBean bean = new TempHistoryBean();
                bean.setTempList(tempList);
                request.setMrdReadEnum(MrdReadEnum.Temp_History_Data);
                beanToNumberString(bean, request);
                tempList.clear();
            }
        } else if (type == CALL_HISTORY_SLEEP) {
            // Each sleep packet holds one record at fixed offsets and has no per-packet count, so
            // datas[5] is the start year.
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            //每包固定一条睡眠记录
            SleepHistoryBean.SleepItem sleepItem = new SleepHistoryBean.SleepItem();
            // Each date byte is printed as hex and parsed as decimal, so 0x23 becomes 23. A byte
            // with a hex digit A..F throws NumberFormatException.
            sleepItem.setStartYear(Integer.parseInt(Integer.toHexString(datas[5] & 0xff)));
            sleepItem.setStartMonth(Integer.parseInt(Integer.toHexString(datas[6] & 0xff)));
            sleepItem.setStartDay(Integer.parseInt(Integer.toHexString(datas[7] & 0xff)));
            sleepItem.setStartHour(Integer.parseInt(Integer.toHexString(datas[8] & 0xff)));
            sleepItem.setStartMinute(Integer.parseInt(Integer.toHexString(datas[9] & 0xff)));

            sleepItem.setEndYear(Integer.parseInt(Integer.toHexString(datas[10] & 0xff)));
            sleepItem.setEndMonth(Integer.parseInt(Integer.toHexString(datas[11] & 0xff)));
            sleepItem.setEndDay(Integer.parseInt(Integer.toHexString(datas[12] & 0xff)));
            sleepItem.setEndHour(Integer.parseInt(Integer.toHexString(datas[13] & 0xff)));
            sleepItem.setEndMinute(Integer.parseInt(Integer.toHexString(datas[14] & 0xff)));

            // The duration is big-endian from datas[15..16], and the type is the raw datas[17].
            sleepItem.setDuration(((datas[15] & 0xff) << 8) + (datas[16] & 0xff));
            sleepItem.setType(datas[17]);

            // An empty transfer (total count 0) carries no record.
            if (dataNum != 0) sleepList.add(sleepItem);

            if (current+1 == dataNum || dataNum == 0){
                Log.i("parse_datas", "sleep list length is " + sleepList.size());
                SleepHistoryBean bean = new SleepHistoryBean();
                bean.setSleepList(sleepList);
                request.setMrdReadEnum(MrdReadEnum.Sleep_History_Data);
                beanToString(bean, request);
                sleepList.clear();
            }
        } else if (type == CALL_HISTORY_METT) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            int dataLen = datas[5]; //当前包条数
            if (dataLen != 0) {
                for (int i = 6; i < dataLen + 6; i++) {
                    mettList.add(datas[i] & 0xff);
                }
            }

            // ++current increments before the compare, so this is the same test as current + 1 ==
            // dataNum in the branches above.
            if (++current == dataNum || dataNum == 0) {
                Log.i("parse_datas", "mett list length is " + mettList.size());
                MettHistoryBean bean = new MettHistoryBean();
                bean.setMettList(mettList);
                request.setMrdReadEnum(MrdReadEnum.Mett_History_Data);
                beanToNumberString(bean, request);
                mettList.clear();
            }
        } else if (type == CALL_HISTORY_PRESSURE) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置
            int dataLen = datas[5]; //当前包条数
            if (dataLen != 0) {
                for (int i = 6; i < dataLen + 6; i++) {
                    pressureList.add(datas[i] & 0xff);
                }
            }

            if (++current == dataNum || dataNum == 0) {
                Log.i("parse_datas", "mett list length is " + pressureList.size());
                PressureHistoryBean bean = new PressureHistoryBean();
                bean.setPressureList(pressureList);
                request.setMrdReadEnum(MrdReadEnum.Pressure_History_Data);
                beanToNumberString(bean, request);
                pressureList.clear();
            }
        } else if (type == CALL_HISTORY_SPORT) {
            int dataNum = datas[3]; //总条数
            int current = datas[4]; //当前包位置

            int dataLen = datas[5]; //当前包条数
            // A sport packet carries at most one record, read only when datas[5] is nonzero. The
            // status keeps only bit 0 of datas[7].
            if (dataLen != 0) {
                SportHistoryBean.SportItem sportItem = new SportHistoryBean.SportItem();
                sportItem.setSportType(datas[6]);
                sportItem.setSportStatus(datas[7] % 2);
                sportItem.setStepCount((datas[8]<<8) | datas[9]);
                sportItem.setCalories((datas[10]<<8) | datas[11]);
                sportItem.setMileage((datas[12]<<8) | datas[13]);

                int[] dateInt = new int[4];
                System.arraycopy(datas,14,dateInt,0,4);
                // Start seconds from datas[14..17] are scaled to milliseconds, and the raw zone
                // offset is subtracted. The duration is big-endian from datas[18..19], so the
                // frame needs 20 elements.
                long dataLong = BitUtil.bytesToLong(dateInt)*1000 - TimeZone.getDefault().getRawOffset();
                Date date = new Date(dataLong);
                sportItem.setSportDate(date.getTime());
                sportItem.setDuration((datas[18]<<8) | datas[19]);

                sportList.add(sportItem);
            }

            if (++current == dataNum || dataNum == 0) {
                SportHistoryBean bean = new SportHistoryBean();
                bean.setSportList(sportList);
                request.setMrdReadEnum(MrdReadEnum.Sport_History_Data);
                beanToString(bean, request);
                sportList.clear();
            }
        }
    }

    /**
     * Each type replies with the count in the single byte datas[3]. An unknown type leaves the
     * request unchanged.
     */
    public void parseHistoryCount(int[] datas, MrdReadRequest request) {
        int type = datas[1];
        if (type == CALL_HISTORY_HR) {
            request.setMrdReadEnum(MrdReadEnum.Hr_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"HrCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_BP) {
            request.setMrdReadEnum(MrdReadEnum.Bp_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"BpCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_BO) {
            request.setMrdReadEnum(MrdReadEnum.Bo_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"BoCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_STEP) {
            request.setMrdReadEnum(MrdReadEnum.Step_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"StepCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_TEMP) {
            request.setMrdReadEnum(MrdReadEnum.Temp_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"TempCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_SLEEP) {
            request.setMrdReadEnum(MrdReadEnum.Sleep_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"SleepCount"},new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_METT) {
            request.setMrdReadEnum(MrdReadEnum.Mett_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"MettCount"}, new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_PRESSURE) {
            request.setMrdReadEnum(MrdReadEnum.Pressure_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"PressureCount"}, new Integer[]{datas[3]}));
        } else if (type == CALL_HISTORY_SPORT) {
            request.setMrdReadEnum(MrdReadEnum.Sport_History_Count);
            request.setStatus(1);
            request.setJson(putIntToJson(new String[]{"SportCount"}, new Integer[]{datas[3]}));
        }
    }

    public void parseGpsSportData(int[] datas, MrdReadRequest request) throws ArithmeticException {
        request.setMrdReadEnum(MrdReadEnum.GPS_Sport_Data);
        request.setStatus(1);
        MrdGpsSportBean sportBean = new MrdGpsSportBean();
        // The column count and package index are big-endian from datas[1..2] and datas[3..4]. From
        // datas[5] on, the layout and the decimal-text coordinate decoding match
        // parseSportReportData.
        int dataColumnCount = (datas[1] << 8) + datas[2];
        sportBean.setDataColumnCount(dataColumnCount);

        long indexOfPackages = ((long) datas[3] << 8) + datas[4];
        sportBean.setIndexOfPackage(indexOfPackages);

        // Accuracy is datas[5] and datas[6] joined as decimal text, so 3 and 5 give 3.5.
        sportBean.setHorizontalAccuracy(Float.parseFloat((datas[5] + "." + datas[6])));

        //时间拼接
        Calendar calendar = Calendar.getInstance();
        // Uses the phone's current year with the 1-based month in datas[7].
        calendar.set(Calendar.getInstance().get(Calendar.YEAR), datas[7] - 1, datas[8], datas[9], datas[10], datas[11]);
        SimpleDateFormat time = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.CHINESE);
        sportBean.setTime(time.format(calendar.getTime()));

        if ((datas[12] & 0xff) >> 6 == 1) {
            sportBean.setLatitudeType(LatitudeType.SouthLatitude.code);
        } else {
            sportBean.setLatitudeType(LatitudeType.NorthernLatitude.code);
        }

        int[] latitude = new int[4];
        System.arraycopy(datas, 12, latitude, 0, 4);
        String latitudeString = fill20(latitude);
        double latitudeVal = new BigDecimal(latitudeString).divide(new BigDecimal("1000000"), 6, RoundingMode.UNNECESSARY).doubleValue();
        sportBean.setLatitude(latitudeVal);


        if ((datas[16] & 0xff) >> 6 == 1) {
            sportBean.setLongitudeTYpe(LongitudeType.WestLongitude.code);
        } else {
            sportBean.setLongitudeTYpe(LongitudeType.EastLongitude.code);
        }
        System.arraycopy(datas, 16, latitude, 0, 4);
        String longitudeString = fill20(latitude);
        double longitudeVal = new BigDecimal(longitudeString).divide(new BigDecimal("1000000"), 6, RoundingMode.UNNECESSARY).doubleValue();
        sportBean.setLongitude(longitudeVal);
        beanToString(sportBean, request);
    }

    /**
     * Takes signed bytes, and the sub-type datas[1] is compared with the literals 0x06..0x08. An
     * unmatched sub-type still gets the enum and status 1 but no JSON.
     */
    public void parseRealSportData(byte[] datas, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.Real_Sport_Data);
        request.setStatus(1);
        switch (datas[1]) {
            case 0x06:
                MrdRealSportHRBean sportBean = new MrdRealSportHRBean();
                byte sportType = datas[2];
                int hr = (((datas[4] & 0xff) << 8) + (datas[5] & 0xff));
                // Heart rate arrives multiplied by 100, so 0x1C,0x84 is 7300, which gives 73. The
                // cast truncates the fraction.
                int hrVal = (int)((float)hr/100);
                int cadence = ((datas[6] & 0xff) << 8) + (datas[7] & 0xff);
                int steps = ((datas[8] & 0xff) << 8) + (datas[9] & 0xff);
                sportBean.setSportType(sportType);
                sportBean.setHeart(hrVal);
                sportBean.setCadence(cadence);
                sportBean.setSteps(steps);
                Log.e("realSportHRBean",sportBean.toString());
                beanToString(sportBean, request);
                break;
            case 0x08:
                MrdRealSportPPGBean sportPPGBean = new MrdRealSportPPGBean();
                int samplingRate ;//采样率。示例：0x19=25Hz。
                // Any byte other than 0x19 is taken as 100 Hz.
                if (datas[2] == 0x19) {
                    samplingRate = 25;
                } else {
                    samplingRate = 100;
                }
                // Four big-endian 32-bit samples come from datas[3..18], so the frame needs 19
                // bytes. A top byte of 0x80 or more gives a negative int.
                ArrayList<Integer> ppgList = new ArrayList<>();
                //每4个字节合并为一个PPG数据
                int ppgVal1 = ((datas[3] & 0xff) << 24) | ((datas[4] & 0xff) << 16) | ((datas[5] & 0xff) << 8) | (datas[6] & 0xff);
                ppgList.add(ppgVal1);
                int ppgVal2 = ((datas[7] & 0xff) << 24) | ((datas[8] & 0xff) << 16) | ((datas[9] & 0xff) << 8) | (datas[10] & 0xff);
                ppgList.add(ppgVal2);
                int ppgVal3 = ((datas[11] & 0xff) << 24) | ((datas[12] & 0xff) << 16) | ((datas[13] & 0xff) << 8) | (datas[14] & 0xff);
                ppgList.add(ppgVal3);
                int ppgVal4 = ((datas[15] & 0xff) << 24) | ((datas[16] & 0xff) << 16) | ((datas[17] & 0xff) << 8) | (datas[18] & 0xff);
                ppgList.add(ppgVal4);
                sportPPGBean.setSamplingRate(samplingRate);
                sportPPGBean.setPpgList(ppgList);
                beanToNumberString(sportPPGBean, request);
                break;
            case 0x07:
                MrdRealSportRRIBean sportRRIBean = new MrdRealSportRRIBean();
                // num and count are signed bytes, and the RRI pairs start at datas[4]. A count of
                // 3 reads datas[4..9], and a negative count makes new int[count] throw.
                int num = datas[2];//包序编号
                int count = datas[3]; //每个包中包含的 RRI 间隔点数量，RRI 数据从字节 4 开始
                int[] rri = new int[count];  //RRI 间隔数据，每两个字节为一个 RRI 间隔数据
                int j = 4;
                int k = 0;
                for (int i = 0; i < count ;i++) {
                    // The left operand's j++ runs first, so datas[j] is the high byte and datas[j
                    // + 1] the low byte, and j then advances by two.
                    rri[k++] = ((datas[j++] & 0xff) << 8) + (datas[j++] & 0xff);
                }
                sportRRIBean.setNum((byte)num);
                sportRRIBean.setCN((byte)count);
                sportRRIBean.setRri(rri);
                Log.e("realSportRRIBean",sportRRIBean.toString());
                beanToNumberString(sportRRIBean, request);
                break;
        }
    }


    /**
     * The override value is the raw data[2].
     */
    public void parseVitalsOverride(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.Vitals_Override);
        request.setStatus(1);
        VitalsOverrideParam vitalsOverrideParam = new VitalsOverrideParam();
        vitalsOverrideParam.setVitalsOverride(data[2]);
        beanToString(vitalsOverrideParam, request);
    }

    public void parseHistoryHrv(int[] data, MrdReadRequest request) {
        Log.i("TAG", "parseHistoryHrv: ");
        request.setMrdReadEnum(MrdReadEnum.Hrv_History_Data);
        request.setStatus(1);
        HrvHistoryBean hrvHistoryBean = new HrvHistoryBean();
        // Both branches compute the same big-endian value, because data[2] * 256 equals data[2] <<
        // 8.
        if (data[1] == 2) {
            hrvHistoryBean.setDataNum(data[2] * 256 | data[3]);
        } else {
            hrvHistoryBean.setDataNum(data[2] << 8 | data[3]);
        }
        hrvHistoryBean.setIndex(data[4] << 8 | data[5]);
        // Date parts are printed as hex and parsed as decimal, so 0x24 gives 24. The HRV value is
        // the raw data[12].
        hrvHistoryBean.setYear(Integer.parseInt(Integer.toHexString(data[6] & 0xff)));
        hrvHistoryBean.setMonth(Integer.parseInt(Integer.toHexString(data[7] & 0xff)));
        hrvHistoryBean.setDay(Integer.parseInt(Integer.toHexString(data[8] & 0xff)));
        hrvHistoryBean.setHour(Integer.parseInt(Integer.toHexString(data[9] & 0xff)));
        hrvHistoryBean.setMinute(Integer.parseInt(Integer.toHexString(data[10] & 0xff)));
        hrvHistoryBean.setSecond(Integer.parseInt(Integer.toHexString(data[11] & 0xff)));
        hrvHistoryBean.setHrv(data[12]);
        beanToString(hrvHistoryBean, request);
    }

    public void parseHid(int[] data, MrdReadRequest request) {
        Log.i("TAG", "parseHid: ");
        request.setMrdReadEnum(MrdReadEnum.Hid);
        request.setStatus(1);
        int keyFlag = data[1];
        HidBean hidBean = new HidBean();
        // keyFlag 0 reports closed. 0x61 picks a result text by data[3]. Any other keyFlag sets
        // the enum and status but no JSON.
        if (keyFlag == 0) {
            hidBean.setResult("close success");
            beanToString(hidBean, request);
            return;
        }
        if (keyFlag == 0x61) {
            switch (data[3]) {
                case 1:
                    hidBean.setResult("open video success!");
                    break;
                case 2:
                    hidBean.setResult("open book success!");
                    break;
                case 7:
                    hidBean.setResult("open camera success!");
                    break;
                case 10:
                    hidBean.setResult("open music success!");
                    break;
                default:
                    hidBean.setResult("open hid success!");
                    break;
            }
            beanToString(hidBean, request);
        }

    }

    /**
     * The wearing status is true only when data[4] is 1.
     */
    public void parseGSensorStatus(int[] data, MrdReadRequest request) {
        int index = data[2];
        int result = data[3];
        boolean wearing_status = data[4] == 1;
        GSensorBean gSensorBean = new GSensorBean(index, result, wearing_status);
        request.setMrdReadEnum(MrdReadEnum.GSensor_status);
        beanToString(gSensorBean, request);
    }

    public void parseGSensorCount(int[] data, MrdReadRequest request) {
        int index = data[2];
        // The count is big-endian from data[3..4].
        int count = data[3] << 8 | data[4];
        GSensorBean gSensorBean = new GSensorBean(index, count);
        request.setMrdReadEnum(MrdReadEnum.GSensor_history_count);
        beanToString(gSensorBean, request);
    }

    public void parseGSensorSummary(int[] data, MrdReadRequest request) {
        int index = data[2];
        int matchNum = data[3];
        // Start time and length are 32-bit big-endian from data[4..7] and data[8..11]. Only
        // data[4] is widened to long before the shift.
        long startTime = (long) data[4] << 24 | data[5] << 16 | data[6] << 8 | data[7];
        int length = (data[8] << 24 | data[9] << 16) | (data[10] << 8 | data[11]);
        GSensorBean gSensorBean = new GSensorBean(index, matchNum, startTime, length);
        request.setMrdReadEnum(MrdReadEnum.GSensor_data_summary);
        beanToString(gSensorBean, request);
    }

    public void parseGSensorDetail(int[] data, MrdReadRequest request) {
        int index = data[2];
        int matchNum = data[3];
        int serialNumber = data[4] << 8 | data[5];
        int entryLength = data[6] << 8 | data[7];
        // data[8] is the number of 9-byte records that getDataList reads from data[9].
        int dataLength = data[8];
        List<GSensorBean.Data> dataList = getDataList(data, dataLength);
        GSensorBean gSensorBean = new GSensorBean(index, matchNum, serialNumber, entryLength, dataLength, dataList);
        request.setMrdReadEnum(MrdReadEnum.GSensor_data_detail);
        beanToString(gSensorBean, request);
    }

    /**
     * Records start at data[9] and are 9 bytes apart, because offset grows by 8 and index by 1. X,
     * Y, Z and magnitude are little-endian pairs, and activity is the ninth byte. Record 1 starts
     * at data[18], so n records need 9 + 9n elements.
     */
    private List<GSensorBean.Data> getDataList(int[] data, int length) {
        List<GSensorBean.Data> datas = new ArrayList<>();
        int offset = 9;
        for (int index = 0; index < length; index++) {
            int postureX = data[offset + index + 1] << 8 | data[offset + index];
            int postureY = data[offset + 2 + index + 1] << 8 | data[offset + 2 + index];
            int postureZ = data[offset + 4 + index + 1] << 8 | data[offset + 4 + index];
            int magnitude = data[offset + 6 + index + 1] << 8 | data[offset + 6 + index];
            int activity = data[offset + 8 + index];
            GSensorBean.Data sensorData = new GSensorBean.Data(postureX, postureY, postureZ, magnitude, activity);
            datas.add(sensorData);
            //每条记录9字节
            offset += 8;
        }
        return datas;
    }

    /**
     * The result is the raw data[3], widened to long.
     */
    public void parseGSensorDelete(int[] data, MrdReadRequest request) {
        int index = data[2];
        long result = data[3];
        GSensorBean gSensorBean = new GSensorBean(index, result);
        request.setMrdReadEnum(MrdReadEnum.GSensor_data_delete);
        beanToString(gSensorBean, request);
    }

    public void parseRRICount(int[] data, MrdReadRequest request) {
        int status = data[1];
        // The count is big-endian from data[2..3].
        int count = data[2] << 8 | data[3];
        RRIBean rriBean = new RRIBean(status, count);
        request.setMrdReadEnum(MrdReadEnum.RRI_history_count);
        beanToString(rriBean, request);
    }

    public void parseRRISummary(int[] data, MrdReadRequest request) {
        int status = data[1];
        int matchNum = data[2];
        // The start comes from data[3..8] via BitUtil.time2Long. The length is 32-bit big-endian
        // from data[9..12].
        long start = BitUtil.time2Long(data[3], data[4], data[5], data[6], data[7], data[8]);
        int length = (data[9] << 24 | data[10] << 16) | (data[11] << 8 | data[12]);
        RRIBean rriBean = new RRIBean(status, matchNum, start, length);
        request.setMrdReadEnum(MrdReadEnum.RRI_data_summary);
        beanToString(rriBean, request);
    }

    public void parseRRIDetail(int[] data, MrdReadRequest request) {
        int status = data[1];
        int length = data[2] << 8 | data[3];
        int index = data[4] << 8 | data[5];
        int dataLength = data[6];
        List<Integer> datas = new ArrayList<>();
        int offset = 7;
        if (dataLength > 0) {
            for (int i = 0; i < dataLength; i++) {
                // offset and i each grow by one, so pair i sits at data[7 + 2i] and data[8 + 2i],
                // high byte first. A length of n needs 7 + 2n elements.
                int interval = data[offset + i] << 8 | data[offset + i + 1];
                offset++;
                datas.add(interval);
            }
        }
        RRIBean rriBean = new RRIBean(status, length, index, dataLength, datas);
        request.setMrdReadEnum(MrdReadEnum.RRI_data_detail);
        beanToNumberString(rriBean, request);
    }

    /**
     * Both bytes are passed through unchanged.
     */
    public void parseHelpWarning(int[] data, MrdReadRequest request) {
        int status = data[1];
        int state = data[2];
        HelpWarningModel helpWarningModel = new HelpWarningModel(status, state);
        request.setMrdReadEnum(MrdReadEnum.Help_warning);
        request.setStatus(1);
        beanToString(helpWarningModel, request);
    }

    /**
     * data[2..18] are copied, so data needs 19 elements.
     */
    public void parseSettingUserInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.UserInfo);
        MrdUserInfo bean = new MrdUserInfo();
        int[] dst = new int[17];
        System.arraycopy(data, 2, dst, 0, 17);
        bean.setWeight(dst[0] & 0xff);
        bean.setHeight(dst[1] & 0xff);
        bean.setSex(dst[2] & 0xff);
        bean.setAge(dst[3]);
        // Walk and run are set only when dst[4] equals 0x55. Age is the only field not masked with
        // 0xff.
        if (dst[4] == 0x55) {
            bean.setWalk(dst[5] & 0xff);
            bean.setRun(dst[6] & 0xff);
        }
        beanToString(bean, request);
    }

    public void parseSettingTargetInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.SettingSportTarget);
        GetSportTargetBean bean = new GetSportTargetBean();
        // Each target is 24-bit big-endian, so 0x00,0x27,0x10 gives 10000. data[2] is not read.
        int mainTarget = (data[3] & 0xff) * 65536 + (data[4] & 0xff) * 256 + (data[5] & 0xff);
        int singTarget = (data[6] & 0xff) * 65536 + (data[7] & 0xff) * 256 + (data[8] & 0xff);
        int distanceTarget = (data[9] & 0xff) * 65536 + (data[10] & 0xff) * 256 + (data[11] & 0xff);
        bean.setMainTarget(mainTarget);
        bean.setSingleTarget(singTarget);
        bean.setTargetMileage(distanceTarget);
        beanToString(bean, request);
    }

    /**
     * dst[0] and dst[1] are data[2] and data[3]. The copy requires 19 elements.
     */
    public void parseSettingUnitInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.SettingUnit);
        int[] dst = new int[17];
        System.arraycopy(data, 2, dst, 0, 17);
        UnitBean bean = new UnitBean();
        bean.setUnit(dst[0]);
        bean.setTempUnit(dst[1]);
        beanToString(bean, request);
    }

    /**
     * The hour format is dst[0], which is data[2]. The 17-byte copy requires data to have 19
     * elements.
     */
    public void parseSettingTimeUnitInfo(int[] data, MrdReadRequest request) {
        int[] dst = new int[17];
        System.arraycopy(data, 2, dst, 0, 17);
        request.setMrdReadEnum(MrdReadEnum.HourSelect);
        request.setStatus(1);
        request.setJson(putIntToJson(new String[]{"HourSelect"},new Integer[]{dst[0]}));
    }

    public void parseSettingSedentaryInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.SettingSedentaryInfo);
        SedentaryInfoBean bean = new SedentaryInfoBean();
        // turn is true when element 7 of BitUtil.getBitArray(data[2]) is nonzero.
        byte[] bit = BitUtil.getBitArray(data[2]);
        Log.i("CMD_TEST", "bit array is " + BitUtil.toHexString(bit));
        Log.i("CMD_TEST", "data array is " + BitUtil.toHexString(data));
        Log.i("CMD_TEST", "bit[7] is " + bit[7]);
        if (bit[7] == 0) {
            bean.setTurn(false);
        } else {
            bean.setTurn(true);
        }
        int startInterval = (data[3] & 0xff) * 256 + (data[4] & 0xff);
        // Time bytes are printed as hex and parsed as decimal, so 0x22 becomes 22. The interval
        // from data[3..4] and the threshold from data[13..14] are big-endian.
        int startHourDisturb = Integer.parseInt(Integer.toHexString(data[5]));
        int startMinuteDisturb = Integer.parseInt(Integer.toHexString(data[6]));
        int endHourDisturb = Integer.parseInt(Integer.toHexString(data[7]));
        int endMinuteDisturb = Integer.parseInt(Integer.toHexString(data[8]));
        int startHour = Integer.parseInt(Integer.toHexString(data[9]));
        int startMinute = Integer.parseInt(Integer.toHexString(data[10]));
        int endHour = Integer.parseInt(Integer.toHexString(data[11]));
        int endMinute = Integer.parseInt(Integer.toHexString(data[12]));
        int stepThresholdv = (data[13] & 0xff) * 256 + (data[14] & 0xff);
        bean.setStartHourDisturb(startHourDisturb);
        bean.setStartMinuteDisturb(startMinuteDisturb);
        bean.setEndHourDisturb(endHourDisturb);
        bean.setEndMinuteDisturb(endMinuteDisturb);
        bean.setStartHour(startHour);
        bean.setStartMinute(startMinute);
        bean.setEndHour(endHour);
        bean.setEndMinute(endMinute);
        bean.setInterval(startInterval);
        bean.setStepThresholdv(stepThresholdv);
        beanToString(bean, request);
    }

    public void parseControlAudioStatus(int[] data, MrdReadRequest request) {
        // Codes 1..5 map to playback and volume actions. Any other code leaves the request
        // untouched, status included.
        switch (data[2]) {
            case 0x01:
                request.setMrdReadEnum(MrdReadEnum.Start_Or_Pause);
                request.setStatus(1);
                break;
            case 0x02:
                request.setMrdReadEnum(MrdReadEnum.Music_Previous);
                request.setStatus(1);
                break;
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.Music_Next);
                request.setStatus(1);
                break;
            case 0x04:
                request.setMrdReadEnum(MrdReadEnum.Volume_Increase);
                request.setStatus(1);
                break;
            case 0x05:
                request.setMrdReadEnum(MrdReadEnum.Volume_Decrease);
                request.setStatus(1);
                break;
            default:
                break;
        }
    }

    public void parseCallPhoneStatus(int[] data, MrdReadRequest request) {
        // Acts only when data[2] is 0x03. data[3] values 0, 1 and 2 mean hang up, answer and mute,
        // and any other value changes nothing.
        if (data[2] == 0x03) {
            switch (data[3]) {
                case 0x00:
                    request.setMrdReadEnum(MrdReadEnum.HangUpPhone);
                    request.setStatus(1);
                    break;
                case 0x01:
                    request.setMrdReadEnum(MrdReadEnum.AnswerPhone);
                    request.setStatus(1);
                    break;
                case 0x02:
                    request.setMrdReadEnum(MrdReadEnum.MutePhone);
                    request.setStatus(1);
                    break;
                default:
                    break;
            }
        }
    }

    public void parseDialIndex(int[] data, MrdReadRequest request) {
        // 0x00 reports a dial change with no JSON. Any other sub-type except 0x03 changes nothing.
        switch (data[1]) {
            case 0x00:
                request.setMrdReadEnum(MrdReadEnum.Chance_Dial_Index);
                request.setStatus(1);
                break;
            case 0x03:
                request.setMrdReadEnum(MrdReadEnum.Dial_Index);
                request.setStatus(1);
                DialIndexBean bean = new DialIndexBean();
                bean.setHasEnableInstalledDial(data[3] == 0x01);
                bean.setCurrentDialIndex(data[2]);
                // The current index is data[2], and the installed flag is true when data[3] is 1.
                // The installed index is data[4] * 100 + data[5], so 1 and 5 give 105.
                bean.setInstalledDialIndex(data[4] * 100 + data[5]);
                beanToString(bean, request);
                break;
            default:
                break;
        }
    }

    public void parseEvent(int[] data, MrdReadRequest request) {
        // Status 1 is set for every call. data[1] 0 means clear, and 1 carries the id data[2] and
        // the time data[8..9]. Any other value sets no enum.
        request.setStatus(1);
        if (data[1] == 0) {
            request.setMrdReadEnum(MrdReadEnum.Event_Clock_Clean);
        } else if (data[1] == 1) {
            request.setMrdReadEnum(MrdReadEnum.Event_Clock_Time);
            EventClockBean bean = new EventClockBean();
            bean.setId(data[2] & 0xff);
            bean.setHour(data[8] & 0xff);
            bean.setMinute(data[9] & 0xff);
            beanToString(bean, request);
        }
    }

    public void parseDrinkReminderInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.Drink_Reminder_Info);
        request.setStatus(1);
        DrinkReminderBean bean = new DrinkReminderBean();
        // When data[1] is 0x04 the frame has an extra byte: the boot mask moves to data[2] and
        // each field sits one index later. Mask bit 0 is drink and bit 1 is ignore, so 3 sets
        // both. Values above 3 set neither.
        if (data[1] == 0x04) {
            bean.setInterval(data[4]);
            bean.setStartIngoreTime(String.format("%02X", data[5]) + ":" + String.format("%02X", data[6]));
            bean.setEndIngoreTime(String.format("%02X", data[7]) + ":" + String.format("%02X", data[8]));
            bean.setStartDrinkTime(String.format("%02X", data[9]) + ":" + String.format("%02X", data[10]));
            bean.setEndDrinkTime(String.format("%02X", data[11]) + ":" + String.format("%02X", data[12]));
            switch (data[2]) {
                case 0x00:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(false);
                    break;
                case 0x01:
                    bean.setBootDrink(true);
                    bean.setBootIgnore(false);
                    break;
                case 0x02:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(true);
                    break;
                case 0x03:
                    bean.setBootDrink(true);
                    bean.setBootIgnore(true);
                    break;
                default:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(false);
                    break;
            }
        } else {
            // This is the unshifted layout, with the mask in data[1] and the interval in data[3].
            // Times are %02X text, so 0x08,0x00 gives "08:00".
            bean.setInterval(data[3]);
            bean.setStartIngoreTime(String.format("%02X", data[4]) + ":" + String.format("%02X", data[5]));
            bean.setEndIngoreTime(String.format("%02X", data[6]) + ":" + String.format("%02X", data[7]));
            bean.setStartDrinkTime(String.format("%02X", data[8]) + ":" + String.format("%02X", data[9]));
            bean.setEndDrinkTime(String.format("%02X", data[10]) + ":" + String.format("%02X", data[11]));
            switch (data[1]) {
                case 0x00:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(false);
                    break;
                case 0x01:
                    bean.setBootDrink(true);
                    bean.setBootIgnore(false);
                    break;
                case 0x02:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(true);
                    break;
                case 0x03:
                    bean.setBootDrink(true);
                    bean.setBootIgnore(true);
                    break;
                default:
                    bean.setBootDrink(false);
                    bean.setBootIgnore(false);
                    break;
            }
        }
        beanToString(bean, request);
    }

    public void parseUiVersion(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.UI_VERSION);
        request.setStatus(1);
        UiVersionBean bean = new UiVersionBean();
        // Three raw bytes are joined by dots, so 1, 0, 7 gives "1.0.7". The up flag is true only
        // when data[5] is 1.
        bean.setUiVersion(data[2] + "." + data[3] + "." + data[4]);
        bean.setUp(data[5]==1);
        beanToString(bean, request);
    }

    /**
     * High and low values are raw data[2] and data[3]. The enable flag is true only when data[4]
     * is 1.
     */
    public void parseCalibrationBpInfo(int[] data, MrdReadRequest request) {
        request.setMrdReadEnum(MrdReadEnum.Bp_Calibration);
        request.setStatus(1);
        BpCalibrationBean bean = new BpCalibrationBean();
        bean.setHp(data[2]);
        bean.setLp(data[3]);
        bean.setEnable(data[4] == 1);
        beanToString(bean, request);
    }

    public void parseFemaleInfo(int[] data, MrdReadRequest request) {
        // 1, 2 and 4 are acknowledgements that set only the enum. 3 carries the pregnancy flag
        // data[2] == 1, date bytes data[3..5] and raw day counts data[6..7]. Other values leave
        // the request untouched.
        switch (data[1]) {
            case 0x01:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.FEMALE_DUE_DATE);
                break;
            case 0x02:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.FEMALE_MENSTRUATION);
                break;
            case 0x03:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.FEMALE_DUE_INFO);
                FemalePhysiologyInfoBean bean = new FemalePhysiologyInfoBean();
                bean.setPregnancy(data[2] == 1);
                bean.setYear(data[3]);
                bean.setMonth(data[4]);
                bean.setDay(data[5]);
                bean.setDayOfMenstrual(data[6]);
                bean.setDayOfMenstrualPeriod(data[7]);
                beanToString(bean, request);
                break;
            case 0x04:
                request.setStatus(1);
                request.setMrdReadEnum(MrdReadEnum.FEMALE_DUE_INFO_CLEAN);
                break;
        }
    }

    public void factory(int[] datas, MrdReadRequest request) {
        // 19 bytes are copied from datas[1], so datas needs 20 elements and data[k] is datas[k +
        // 1]. A tag other than 0x04 or 0x05 does nothing.
        int[] data = new int[19];
        System.arraycopy(datas, 1, data, 0, 19);
        int ty = data[0];
        switch (ty) {
            case 0x04:
                // PPG frames hold five big-endian 16-bit samples at data[2..11], the sample number
                // data[1] and the heart rate data[18]. The time is the phone clock at parse time.
                ArrayList<Integer> list = new ArrayList<Integer>();
                list.add(((data[2]&0xff) << 8) + (data[3]&0xff));
                list.add(((data[4]&0xff) << 8) + (data[5]&0xff));
                list.add(((data[6]&0xff) << 8) + (data[7]&0xff));
                list.add(((data[8]&0xff) << 8) + (data[9]&0xff));
                list.add(((data[10]&0xff) << 8) + (data[11]&0xff));
                PpgBean bean = new PpgBean();
                bean.setTime(new Date().getTime());
                bean.setHr(data[18] & 0xff);
                bean.setNumber(data[1] & 0xff);
                bean.setPpgList(list);
                request.setMrdReadEnum(MrdReadEnum.Ppg_Data);
                beanToNumberString(bean,request);
                break;
            case 0x05:
                InstantSportBean instantSportBean = new InstantSportBean();
                // The sport type is data[2] and the steps are big-endian from data[6..7], for
                // example 0x01,0x2C gives 300. data[3..5] are not read.
                instantSportBean.setSoprtType(data[2]&0xff);
                instantSportBean.setStep(
                        (data[6]&0xff) * 256 +
                        (data[7]&0xff));
                request.setMrdReadEnum(MrdReadEnum.InstantSport);
                beanToString(instantSportBean,request);
                break;
            default:
                break;
        }
    }

}
