package com.lorretra.sdk_mrd2019.read;

/**
 * 文件描述：指令返回枚举</p>
 *
 */
public enum MrdReadEnum {
    /**
     * Constants are grouped by feature, not by command byte.
     */
    Failure,
    // 算法参数1修改
    AlgorithmParameters,
    // 算法参数2修改
    AlgorithmParameters2,
    /**
     * The algorithm-parameter values share names with the parsers MrdRead picks by sub-codes 0x02,
     * 0x04 and 0x06.
     */
    AlgorithmParameters3,
    // 广播码修改以及平台晒出信息选择配置
    advertisement,
    brightness,
    // 固件版本
    version,
    // 电池
    battery,
    // 清除数据
    clearData,
    // 关机
    shutDown,
    // 表盘信息
    WatchScreenInfo,
    // 心率校准开启
    HrCorrectingOpen,
    // 心率校准关闭
    HrCorrectingClose,
    // 历史步数
    Step_history,
    // 历史步数数量
    Step_history_num,
    // 实时步数
    Step_realTime,
    // 历史分钟
    StepSection_history,
    // 历史分钟数量
    StepSection_history_num,
    //步数清零
    Step_reset,
    // 历史运动
    Sport_history,
    // 历史运动数量
    Sport_history_num,
    // 实时运动
    Sport_realTime,
    // 测试模式运动
    InstantSport,
    // Ppg运动数据
    Ppg_Data,
    // 设置时间
    SetTime,
    // 设置闹钟
    SetClock,
    // 获取闹钟
    GetClock,
    // 用户信息
    UserInfo,
    // 运动目标
    SportTarget,
    // 测量停止
    TestStop,
    // 测试开始
    TestHRStart,
    // 测试单次
    TestHRSingle,
    // 测试停止
    TestECGStop,
    // 测试开始
    TestECGStart,
    /**
     * Start results for the other measurement types, next to the HR and ECG ones above.
     */
    TestBPStart,
    TestBOStart,
    TestTEMPStart,
    TestGLUStart,
    TestStressStart,
    // 最新心率
    HrLast,
    // 历史心率
    HrHistory,
    // 历史心率数量
    HrNum,
    // 心率测量开关
    HrTest,
    // 最新hrv
    HrvLast,
    // 历史hrv
    HrvHistory,
    // 历史hrv数量
    HrvNum,
    // hrv测量开关
    HrvTest,
    // 最新Ecg心率
    EcgHrLast,
    // 历史Ecg心率
    EcgHrHistory,
    // 历史Ecg心率数量
    EcgHrNum,
    // Ecg心率测量开关
    EcgHrTest,
    // 最新血氧
    BoLast,
    BoHistory,
    BoNum,
    // 血氧测量开关
    BoTest,
    ZCareSetting,
    // 最新血压
    BpLast,
    // 历史血压
    BpHistory,
    // 历史血压数量
    BpNum,
    // 血压测量开关
    BpTest,
    // 体温最新
    TempLast,
    // 历史体温
    TempHistory,
    // 历史体温数量
    TempNum,
    // 体温测量开关
    TempTest,
    // Ecg开关，仅单次
    EcgTest,
    // Ecg心率
    EcgSpeed,
    // Ecg波形
    EcgSignal,
    // Ecg bfl
    EcgBlf,
    // Ecg lpf
    EcgLpf,
    // Ecg nmt
    EcgNmt,
    EcgConnection,

    // 最新睡眠
    SleepLast,
    // 历史睡眠
    SleepHistory,
    // 历史睡眠数量
    SleepNum,
    // 天睡眠
    SleepDay,
    //久坐
    Sedentary,
    //抬腕亮屏
    Wrist,
    //公英制单位
    Unit,
    //12小时和24小时切换
    HourSelect,
    //拍照视图
    CameraView,
    //定时心率测量
    TimingHrTest,
    //定时体温测量
    TimingTempTest,
    //屏幕背光时间
    LightTime,
    //天气
    Weather,
    //勿扰模式
    DoNotDisturbCmd,
    //心率血氧报警
    HeartBloodAlert,
    //语言
    language,
    //APP推送消息名称
    AppPushName,
    //APP推送消息内容
    AppPushContent,
    //寻找手环
    FindLostDevice,
    //接听电话
    AnswerPhone,
    //挂断电话
    HangUpPhone,
    //是否静音
    MutePhone,
    //开始或暂停
    Start_Or_Pause,
    //播放上一首音乐
    Music_Previous,
    //播放下一首音乐
    Music_Next,
    //增大音量
    Volume_Increase,
    //减小音量
    Volume_Decrease,

    //设置单位/血压/时间/系统
    SettingUnit,
    //查询运动目标返回结果
    SettingSportTarget,
    //设置久坐
    SettingSedentaryInfo,
    //设置抬腕亮屏
    GET_SETTING_WRIST_INFO,
    //女性生理信息设置
    FEMALE_DUE_DATE,
    //女性生理设置清除
    FEMALE_DUE_INFO_CLEAN,
    //获取女性生理周期信息
    FEMALE_MENSTRUATION,
    //获取女性生理和孕期信息
    FEMALE_DUE_INFO,

    //历史数据读取*4
    Hr_History_Data,
    /**
     * History results come in Data and Count pairs per measurement type. MrdRead sends
     * CALL_HISTORY frames to the count parser when byte 2 is 1 and to the data parser when it is
     * 2.
     */
    Hr_History_Count,
    Bp_History_Data,
    Bp_History_Count,
    Bo_History_Data,
    Bo_History_Count,
    Step_History_Data,
    Step_History_Count,
    Sleep_History_Data,
    Sleep_History_Count,
    Temp_History_Data,
    Temp_History_Count,
    Mett_History_Data,
    Mett_History_Count,
    Pressure_History_Data,
    Pressure_History_Count,
    Sport_History_Data,
    Sport_History_Count,
    //事件闹钟
    Event_Clock_Time,
    Event_Clock_Clean,
    // 竖屏暗黑表盘设置
    Chance_Dial_Index,
    Dial_Index,
    //界面UI版本
    UI_VERSION,
    //饮水提醒
    Drink_Reminder_Info,
    //血压校准
    Bp_Calibration,
    //GPS运动
    GPS_Sport_Data,
    //实时在线数据
    Real_Sport_Data,
    /**
     * Shares its name with the parser for algorithm sub-code 0x08.
     */
    Vitals_Override,
    //心率变异性历史数据
    Hrv_History_Data,
    //睡眠报告
    Sleep_Report,
    //HID
    Hid,
    // GSensorStatus
    GSensor_status,
    /**
     * Named like the GSensor parsers chosen by byte 2: 0x00 status, 0x01 count, 0x02 summary, 0x03
     * detail, 0x04 delete.
     */
    GSensor_history_count,
    GSensor_data_summary,
    GSensor_data_detail,
    GSensor_data_delete,
    BoInterval,
    //RRI
    RRI_history_count,
    RRI_data_summary,
    RRI_data_detail,
    /**
     * The semicolon closes the constant list, so new values go before it.
     */
    Help_warning;


}
