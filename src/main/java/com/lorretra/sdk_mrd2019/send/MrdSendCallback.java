package com.lorretra.sdk_mrd2019.send;

import android.content.Context;

import com.lorretra.sdk_mrd2019.bean.common.DrinkReminderBean;
import com.lorretra.sdk_mrd2019.bean.send.AppPush;
import com.lorretra.sdk_mrd2019.bean.send.MrdClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdClocks;
import com.lorretra.sdk_mrd2019.bean.send.MrdEventClock;
import com.lorretra.sdk_mrd2019.bean.send.MrdHeartBloodAlert;
import com.lorretra.sdk_mrd2019.bean.send.MrdNotDisturb;
import com.lorretra.sdk_mrd2019.bean.send.MrdSedentary;
import com.lorretra.sdk_mrd2019.bean.send.MrdUserInfo;
import com.lorretra.sdk_mrd2019.bean.send.MrdWeather;
import com.lorretra.sdk_mrd2019.bean.send.SystemEnum;
import com.lorretra.sdk_mrd2019.utils.EncryptSendUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Send Protocol
 */
public abstract class MrdSendCallback {

    /**
     * Builds a new object on every call and caches nothing, so two calls return two distinct
     * instances. EncryptSendUtils.verification is run again each time for the given context, so
     * the result can differ between calls.
     */
    public static MrdSendCallback getInstance(Context mContext) {
        // The class-level lock only makes concurrent calls run verification one at a time. It does
        // not make the result a singleton.
        synchronized (MrdSendCallback.class) {
            if (EncryptSendUtils.verification(mContext)) {
                // Verification passed, so the MrdSend implementation is returned.
                return new MrdSend();
            }
            // Verification failed. Every command on this object returns a request made with the
            // no-argument constructor and no other setup. The caller gets no exception and no null
            // to tell it apart.
            return new MrdSendError();
        }
    }

    /**
     * Get hardware and software level
     * @param type system type
     * @return send request
     */
    public abstract MrdSendRequest getSystem(SystemEnum type);

    /**
     * Get hardware and software level
     * @param id request id
     * @param type system type
     * @return send request
     */
    public abstract MrdSendRequest getSystem(SystemEnum type, int id);

    /**
     * Set the device time to the given time.
     * @param calendar Receiving Calendar time
     * @return send request
     */
    public abstract MrdSendRequest setTime(Calendar calendar);

    /**
     * Get the algorithm parameters
     * @return send request
     */
    public abstract MrdSendRequest getAlgorithmParameters();

    /**
     * Set the algorithm parameters
     * @param sendData sendData
     * @param receiverData receiverData
     * @param encryData encryData
     * @param year year
     * @param month month
     * @param day day
     * @return send request
     */
    public abstract MrdSendRequest setAlgorithmParameters(int sendData, int receiverData, int encryData, int year, int month, int day);



    /**
     * Shares its three leading arguments with setAlgorithmParameters. The remaining five ints take
     * the place of the year, month and day there.
     */
    public abstract MrdSendRequest setAlgorithmParameters2(int sendData, int receiverData, int encryData, int tempCompensate,
                                                           int hrMinHeight, int hrMinDistance, int height, int weight);


    /**
     * Read counterpart of setAlgorithmParameters2. It takes no arguments.
     */
    public abstract MrdSendRequest getAlgorithmParameters2();

    /**
     * Takes four ints. Unlike the first two parameter sets, it has no sendData or receiverData
     * argument.
     */
    public abstract MrdSendRequest setAlgorithmParameters3(int encData, int hidleHr, int pixelHr, int glassHr);

    /**
     * Read counterpart of setAlgorithmParameters3. It takes no arguments.
     */
    public abstract MrdSendRequest getAlgorithmParameters3();

    /**
     * Set advertisement parameters
     * @param action api type
     * @param data 1 Enable 0 to close
     * @return send request
     */
    public abstract MrdSendRequest setAdvertisement(int action, int data);

    /**
     * Get advertisement parameters
     * @return send request
     */
    public abstract MrdSendRequest getAdvertisement();

    /**
     * Overload without a Calendar. The caller has no say in which time is sent, because the
     * implementation picks it.
     */
    public abstract MrdSendRequest setTime();
    /**
     * Broadcast vital signs data
     * @return send request
     */
    public abstract MrdSendRequest broadcastVitalSignsData();
    /**
     * Broadcast algorithm debug data
     * @return send request
     */
    public abstract MrdSendRequest broadcastAlgorithmDebugData();
    /**
     * Get vitals override parameters
     * @return send request
     */
    public abstract MrdSendRequest getVitalsOverrideParams();
    /**
     * setClock
     * Send the alarm clock settings to the watch.
     * @param mrdClocks mrdClocks
     * @return send request
     */
    public abstract MrdSendRequest setClock(MrdClocks mrdClocks);

    /**
     * Takes no argument, unlike setClock, so it cannot name a single alarm to remove.
     */
    public abstract MrdSendRequest cleanClock();
    /**
     * Set loop alarm
     * @param mrdClock mrdClock
     * @return send request
     */
    public abstract MrdSendRequest setClockCycle(MrdClock mrdClock);

    /**
     * GetClock
     * @return send request
     */
    public abstract MrdSendRequest getClock();

    /**
     * Returns a MrdSendListRequest rather than a MrdSendRequest, as appPush does. Callers must
     * handle that other type. The argument must be an ArrayList; a plain List will not compile.
     */
    public abstract MrdSendListRequest setEventClock(ArrayList<MrdEventClock> list);

    /**
     * get current step information
     * @param action step information
     * @return send request
     */
    public abstract MrdSendRequest getStep(int action);

    /**
     * get step packet
     * @return send request
     */
    public abstract MrdSendRequest getStepHistoryNum();


    /**
     * Obtain the historical step data interface of the number of historical step packets
     * @param year year
     * @param month month
     * @param day day
     * @return send request
     */
    public abstract MrdSendRequest getStepHistoryNum(int year, int month, int day);


    /**
     * Acquire historical step data interface
     * @return send request
     */
    public abstract MrdSendRequest getStepHistoryData();
    /**
     * Obtain historical step data interface
     * @param year year
     * @param month month
     * @param day day
     * @return send request
     */
    public abstract MrdSendRequest getStepHistoryData(int year, int month, int day);
    /**
     * UserInfo config
     * @param mrdUserInfo User Data Model
     * @return send request
     */
    public abstract MrdSendRequest setUserInfo(MrdUserInfo mrdUserInfo);

    /**
     *SportTarget Setting the Movement Goal
     * @param sportTarget sportTarget
     * @param calorieTarget calorieTarget
     * @return send request
     */
    public abstract MrdSendRequest setSportTarget(int sportTarget, int calorieTarget);
    /**
     * Its first two arguments match setSportTarget(int, int). The three meet values are added
     * after them.
     */
    public abstract MrdSendRequest setSportTarget(int sportTarget, int calorieTarget, int meetTarget, int meetCalorieTarget, int meetDistanceTarget);
    /**
     * setHrTest APP sends instructions to control the watch to turn on and off the heart rate for continuous testing
     * @param action start action
     * @return send request
     */
    public abstract MrdSendRequest setHrTest(int action);

    /**
     * Get heart rate data
     * @param id index
     * @return send request
     */
    public abstract MrdSendRequest getHrData(int id);

    /**
     * Get hrv data
     * @param id index
     * @return send request
     */
    public abstract MrdSendRequest getHrvData(int id);

    /**
     * Get ECG heart rate data
     * @param id index
     * @return send request
     */
    public abstract MrdSendRequest getEcgHrData(int id);

    /**
     * Get blood pressure data
     * @param id index
     * @return send request
     */
    public abstract MrdSendRequest getBpData(int id);

    /**
     * Get blood oxygen data
     * @param action reserve
     * @return send request
     */
    public abstract MrdSendRequest getBoData(int action);


    /**
     * Set the blood oxygen data detection cycle
     * @param start start
     * @param day0 day0
     * @param day1 day1
     * @param day2 day2
     * @param day3 day3
     * @param day4 day4
     * @return send request
     */
    public abstract MrdSendRequest setBoInterval(boolean start, int day0, int day1, int day2, int day3, int day4);

    /**
     * Read counterpart of setBoInterval. It takes no arguments.
     */
    public abstract MrdSendRequest getBoInterval();

    /**
     * Get sleep data
     * @param id itemId
     * @return send request
     */
    public abstract MrdSendRequest getSleep(int id);

    /**
     * Application Push
     * @param mrdAppPush summary setting
     * @return send request
     */
    public abstract MrdSendListRequest appPush(AppPush mrdAppPush);

    /**
     * Find a request for bracelet
     * @param action find action
     * @return send request
     */
    public abstract MrdSendRequest findDevice(int action);

    /**
     * Lost Alert
     * @param onOff onOff
     * @param item item
     * @return send request
     */
    public abstract MrdSendRequest setLostDeviceAlert(boolean onOff, int item);

    /**
     * Query whether the Lost Alert is on or off
     * @return send request
     */
    public abstract MrdSendRequest queryLostDeviceAlert();

    /**
     * Wrist mode
     * @param action action
     * @return send request
     */
    public abstract MrdSendRequest setWristOnOff(boolean action);

    /**
     * Wrist mode time
     * @param startHour start hour
     * @param startMinute minute
     * @param endHour end hour
     * @param endMinute minute
     * @return send request
     */
    public abstract MrdSendRequest setWristTime(int startHour, int startMinute, int endHour, int endMinute);

    /**
     * Load wrist mode state
     * @return send request
     */
    public abstract MrdSendRequest loadWristStatus();

    /**
     * Sedentary interface
     * @param mrdSedentary mrdSedentary
     * @return send request
     */
    public abstract MrdSendRequest setSedentary(MrdSedentary mrdSedentary);

    /**
     * Unit metric mode
     * @param unit unit
     * @param selectFlag selectFlag
     * @return send request
     */
    public abstract MrdSendRequest setUnit(int unit,int selectFlag);

    /**
     * Time format
     * @param hourSelect hour format
     * @return send request
     */
    public abstract MrdSendRequest setHourSelect(int hourSelect);

    /**
     * Photograph
     * @param on 1 is on 0 is off
     * @return send request
     */
    public abstract MrdSendRequest setCameraViewOnOff(int on);

    /**
     * Set timing heart rate
     * @param enabled true Enable false to close
     * @param interval interval
     * @param isworkday isworkday
     * @return send request
     */
    public abstract MrdSendRequest setTimingHrTest(boolean enabled, int interval, boolean isworkday);

    /**
     * Get Timing Heart Rate
     * @return send request
     */
    public abstract MrdSendRequest getTimingHrTest();

    /**
     *Set timed temperatures
     * @param enabled true to start false to stop
     * @param interval interval
     * @return send request
     */
    public abstract MrdSendRequest setTimingTempTest(boolean enabled, int interval);

    /**
     * Get Timing Temperature
     * @return send request
     */
    public abstract MrdSendRequest getTimingTempTest();

    /**
     * Delayed screen lighting
     * @param seconds Turn on the screen for several seconds
     * @return send request
     */
    public abstract MrdSendRequest setLightTime(int seconds);

    /**
     * Get screen lighting time
     * @return send request
     */
    public abstract MrdSendRequest getLightTime();

    /**
     * Weather
     * @param mrdWeathers mrdWeathers
     * @return send request
     */
    public abstract MrdSendRequest setWeather(ArrayList<MrdWeather> mrdWeathers);

    /**
     * Full weather
     * @param mrdWeathers mrdWeathers
     * @return send request
     */
    public abstract MrdSendRequest setFullWeather(ArrayList<MrdWeather> mrdWeathers);

    /**
     * Set do not disturb
     * @param disturb disturb
     * @return send request
     */
    public abstract MrdSendRequest setDoNotDisturbCmd(MrdNotDisturb disturb);

    /**
     * Get do not disturb
     * @return send request
     */
    public abstract MrdSendRequest getDoNotDisturbCmd();

    /**
     * High and low blood pressure and heart rate alarm
     * @param alert alert
     * @return send request
     */
    public abstract MrdSendRequest setHeartBloodAlert(MrdHeartBloodAlert alert);

    /**
     * setlanguage set language
     * @param language language
     * @return send request
     */
    public abstract MrdSendRequest setlanguage(int language);

    /**
     * getlanguage get language
     * @return send request
     */
    public abstract MrdSendRequest getlanguage();

    /**
     * Get minute historical step data
     * @return send request
     */
    public abstract MrdSendRequest getStepSectionHistroy();

    /**
     * getStepSectionNum get step section num
     * @return send request
     */
    public abstract MrdSendRequest getStepSectionNum();

    /**
     * stepReset step clear zero
     * @return send request
     */
    public abstract MrdSendRequest stepReset();

    /**
     * getSport get sport data
     * @return send request
     */
    public abstract MrdSendRequest getSport();

    /**
     * getSportHistoryNum get sport history num
     * @return send request
     */
    public abstract MrdSendRequest getSportHistoryNum();

    /**
     * getSportHistoryData get sport data
     * @return send request
     */
    public abstract MrdSendRequest getSportHistoryData();

    /**
     * sportControl sport control
     * @param sportModel sport model
     * @param sportStatus sport status
     * @param isFold isFold
     * @param isGD isGD
     * @return send request
     */
    public abstract MrdSendRequest sportControl(int sportModel, boolean sportStatus, boolean isFold, boolean isGD);

    /**
     * getTempData get temp historical data
     * @param action action
     * @return send request
     */
    public abstract MrdSendRequest getTempData(int action);


    /**
     * getUserInfo get user info
     * @return send request
     */
    public abstract MrdSendRequest getUserInfo();

    /**
     * getSportTarget get sport target
     * @return send request
     */
    public abstract MrdSendRequest getSportTarget();

    /**
     * getUnit get unit
     * @return send request
     */
    public abstract MrdSendRequest getUnit();

    /**
     * getHourSelect get hour select
     * @return send request
     */
    public abstract MrdSendRequest getHourSelect();

    /**
     * getSedentaryInfo get sedentary info
     * @return send request
     */
    public abstract MrdSendRequest getSedentaryInfo();

    /**
     * getWristStatus get wrist status
     * @return send request
     */
    public abstract MrdSendRequest getWristStatus();

    /**
     * setDueDate set due date
     * @param action action
     * @param statusDay status day
     * @param breakDays break days
     * @return send request
     */
    public abstract MrdSendRequest setDueDate(int action, int statusDay, int breakDays);

    /**
     * setMenstruation set menstruation
     * @param action action
     * @param protectOnOff protect on off
     * @param statusDay status day
     * @param breakDays break days
     * @param notifyDay notify day
     * @return send request
     */
    public abstract MrdSendRequest setMenstruation(int action, int protectOnOff, int statusDay, int breakDays, int notifyDay);

    /**
     * getDueInfo get due info
     * @return send request
     */
    public abstract MrdSendRequest getDueInfo();

    /**
     * cleanDueInfo clean due info
     * @return send request
     */
    public abstract MrdSendRequest cleanDueInfo();

    /**
     * getHistoryData get general history data
     * @param item item
     * @param unUse unUse
     * @param hrItemId hrItemId
     * @param rriItemId rriItemId
     * @param tmpItemId tmpItemId
     * @return send request
     */
    public abstract MrdSendRequest getHistoryData(int item, boolean unUse, int hrItemId, int rriItemId, int tmpItemId);

    /**
     * controlAudio control audio
     * @param action action
     * @return send request
     */
    public abstract MrdSendRequest controlAudio(int action);

    /**
     * getInstalledDialIndex get installed dial index
     * @return send request
     */
    public abstract MrdSendRequest getInstalledDialIndex();

    /**
     * setDrinkReminderInfo set drink reminder info
     * @param drinkReminderBean drink reminder bean
     * @return send request
     */
    public abstract MrdSendRequest setDrinkReminderInfo(DrinkReminderBean drinkReminderBean);

    /**
     * getDrinkReminderInfo get drink reminder info
     * @return send request
     */
    public abstract MrdSendRequest getDrinkReminderInfo();

    /**
     * chanceLocalDial change local dial
     * @param position position
     * @return send request
     */
    public abstract MrdSendRequest chanceLocalDial(int position);

    /**
     * getBpCalibration get bp calibration
     * @return send request
     */
    public abstract MrdSendRequest getBpCalibration();

    /**
     * setBpCalibration set bp calibration
     * @param sbp sbp
     * @param dbp dbp
     * @param calibration calibration
     * @return send request
     */
    public abstract MrdSendRequest setBpCalibration(int sbp, int dbp, boolean calibration);

    /**
     * setZcare set z care
     * @param action action
     * @return send request
     */
    public abstract MrdSendRequest setZcare(int action);

    /**
     * getUiVersion get ui version
     * @return send request
     */
    public abstract MrdSendRequest getUiVersion();

    /**
     * stopTest stop test
     * @return send request
     */
    public abstract MrdSendRequest stopTest();

    /**
     * Get GPS sport data
     * @return send request
     */
    public abstract MrdSendRequest getGPSSportData();

    /**
     * getHRVHistory get hrv history data
     * @param item item
     * @return send request
     */
    public abstract MrdSendRequest getHRVHistory(int item);

    /**
     * openHid open hidTouch
     * @param type type
     * @return send request
     */
    public abstract MrdSendRequest openHid(HidTouchType type);

    /**
     * closeHid close hidTouch
     * @return send request
     */
    public abstract MrdSendRequest closeHid();


    /**
     * setGSensor open g sensor data collect
     * @param onOff close/open
     * @return send request
     */
    public abstract MrdSendRequest setGSensor(boolean onOff);


    /**
     * getGSensor get gsensor state
     * @return send request
     */
    public abstract MrdSendRequest getGSensor();

    /**
     * Get gsensor packet count
     * @return send request
     */
    public abstract MrdSendRequest getGSensorCount();

    /**
     * The packet id gets the buffer summary data.
     * @param id packet id
     * @return send request
     */
    public abstract MrdSendRequest getGSensorSummary(int id);

    /**
     * The packet id gets detailed data from the buffer
     * @param id packet id
     * @return send request
     */
    public abstract MrdSendRequest getGSensorDetail(int id);

    /**
     * Delete the designated packet
     * @param id packet id
     * @return send request
     */
    public abstract MrdSendRequest deleteGSensor(int id);

    /**
     * Get RRI data
     * @param action action
     * @param itemId item id
     * @return send request
     */
    public abstract MrdSendRequest getRRI(int action, int itemId);

    /**
     * Set help warning
     * @param onOff onOff
     * @return send request
     */
    public abstract MrdSendRequest setHelpWarningOnOff(boolean onOff);

    /**
     * Get help warning
     * @return send request
     */
    public abstract MrdSendRequest getHelpWarningOnOff();

}
