/*
 * Implements every request builder of MrdSendCallback without reading any argument. Each method
 * returns a newly constructed MrdSendRequest, or MrdSendListRequest for the two list-returning
 * operations, through the no-argument constructor. MrdSendCallback.getInstance hands out this
 * class when EncryptSendUtils.verification fails for the given Context and MrdSend otherwise, so
 * callers see the same method surface either way. The class has no fields, so it holds no state
 * and its methods can be called in any order.
 */
package com.lorretra.sdk_mrd2019.send;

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

import java.util.ArrayList;
import java.util.Calendar;

/**
 * A new request object is built on each call, so two calls never return the same instance and
 * changing one result leaves the others as they were.
 */
public class MrdSendError extends MrdSendCallback {

	@Override
	public MrdSendRequest getSystem(SystemEnum type) {
		// The type argument is ignored, so every SystemEnum value, and null, yields the same kind
		// of empty-constructed request.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSystem(SystemEnum type, int id) {
		// This gives the same result as the one-argument overload; the id is not read, so no id
		// range is enforced here.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setTime(Calendar calendar) {
		// The Calendar is never read, so a null calendar does not throw here; the no-argument
		// setTime below ends the same way.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getAlgorithmParameters() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setAlgorithmParameters(int sendData, int receiverData, int encryData, int year, int month, int day) {
		// None of the six values is checked, so an impossible date such as month 13 still yields a
		// new request.
		return new MrdSendRequest();
	}

	/**
	 * The second and third algorithm parameter sets follow the same pattern: each getter and
	 * setter returns a new request and ignores its integers.
	 */
	@Override
	public MrdSendRequest setAlgorithmParameters2(int sendData, int receiverData, int encryData, int tempCompensate, int hrMinHeight, int hrMinDistance, int height, int weight) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getAlgorithmParameters2() {
		return new MrdSendRequest();
	}



	@Override
	public MrdSendRequest setAlgorithmParameters3(int encData, int hidleHr, int pixelHr, int glassHr) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getAlgorithmParameters3() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setAdvertisement(int action, int data) {
		// Neither action nor data is read; the abstract contract documents data as 1 to enable and
		// 0 to close, but nothing here checks that.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getAdvertisement() {
		return new MrdSendRequest();
	}
	@Override
	public MrdSendRequest setTime() {
		// The compiler picks between the two setTime overloads from the argument list, and both
		// end in an empty-constructed request.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest broadcastVitalSignsData() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest broadcastAlgorithmDebugData() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getVitalsOverrideParams() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setClock(MrdClocks mrdClocks) {
		// A null MrdClocks is accepted, since the argument is never dereferenced.
		return new MrdSendRequest();
	}

    @Override
    public MrdSendRequest cleanClock() {
        return new MrdSendRequest();
    }

    @Override
	public MrdSendRequest setClockCycle(MrdClock mrdClock) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getClock() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendListRequest setEventClock(ArrayList<MrdEventClock> list) {
		// This is one of the two list-returning methods; it builds MrdSendListRequest to match the
		// return type declared in MrdSendCallback.
		return new MrdSendListRequest();
	}

	@Override
	public MrdSendRequest getStep(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getStepHistoryNum() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getStepHistoryNum(int year, int month, int day) {
		// Year, month and day are not used, so this returns the same kind of request as the
		// no-argument getStepHistoryNum.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getStepHistoryData() {
		return new MrdSendRequest();
	}

	@Override
    public MrdSendRequest getStepHistoryData(int year, int month, int day) {
        // As with getStepHistoryNum, the date overload and the no-argument overload are
        // indistinguishable in their result.
        return new MrdSendRequest();
    }

    @Override
	public MrdSendRequest setUserInfo(MrdUserInfo mrdUserInfo) {
		// The fields of mrdUserInfo are not read, so they need not be filled in for this call to
		// return.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setSportTarget(int sportTarget, int calorieTarget) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setSportTarget(int sportTarget, int calorieTarget, int meetTarget, int meetCalorieTarget, int meetDistanceTarget) {
		// The five-target overload ignores all of its values, just like the two-value overload
		// above.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setHrTest(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHrData(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHrvData(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getEcgHrData(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getBpData(int id) {
		// A negative id returns a request just as id 0 would, because the index is never examined.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getBoData(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setBoInterval(boolean start, int day0, int day1, int day2, int day3, int day4) {
		// The start flag and the five day values go unchecked.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getBoInterval() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSleep(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendListRequest appPush(AppPush mrdAppPush) {
		// appPush is the second list-returning method, and the AppPush summary is not read.
		return new MrdSendListRequest();
	}

	@Override
	public MrdSendRequest findDevice(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setLostDeviceAlert(boolean onOff, int item) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest queryLostDeviceAlert() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setWristOnOff(boolean action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setWristTime(int startHour, int startMinute, int endHour, int endMinute) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest loadWristStatus() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setSedentary(MrdSedentary mrdSedentary) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setUnit(int unit, int selectFlag) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setHourSelect(int hourSelect) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setCameraViewOnOff(int on) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setTimingHrTest(boolean start, int Interval, boolean isWorkDay) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getTimingHrTest() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setTimingTempTest(boolean start, int Interval) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getTimingTempTest() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setLightTime(int seconds) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getLightTime() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setWeather(ArrayList<MrdWeather> mrdWeathers) {
		// An empty or null weather list gives the same result as a full one, because the list is
		// never iterated.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setFullWeather(ArrayList<MrdWeather> mrdWeathers) {
		// The full-weather variant ignores its list in the same way.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setDoNotDisturbCmd(MrdNotDisturb disturb) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getDoNotDisturbCmd() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setHeartBloodAlert(MrdHeartBloodAlert alert) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setlanguage(int position) {
		// The parameter is named position here and language in the abstract class; the value is
		// ignored either way.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getlanguage() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getStepSectionHistroy() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getStepSectionNum() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest stepReset() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSport() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSportHistoryNum() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSportHistoryData() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest sportControl(int sportModel, boolean sportStatus, boolean isFold, boolean isGD) {
		// None of the four sportControl arguments changes the outcome.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getTempData(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getUserInfo() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSportTarget() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getUnit() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHourSelect() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getSedentaryInfo() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getWristStatus() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setDueDate(int action, int statusDay, int breakDays) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setMenstruation(int action, int protectOnOff, int statusDay, int breakDays, int notifyDay) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getDueInfo() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest cleanDueInfo() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHistoryData(int item, boolean unUse, int hrItemId, int rriItemId, int tmpItemId) {
		// The item, the unUse flag and all three item ids are ignored.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest controlAudio(int action) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getInstalledDialIndex() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setDrinkReminderInfo(DrinkReminderBean drinkReminderBean) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getDrinkReminderInfo() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest chanceLocalDial(int position) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getBpCalibration() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setBpCalibration(int sbp, int dbp, boolean calibration) {
		// sbp and dbp are neither compared nor range-checked, so an sbp below dbp still returns a
		// request.
		return new MrdSendRequest();
	}
	@Override
	public MrdSendRequest setZcare(int action) {
		return new MrdSendRequest();
	}

    @Override
    public MrdSendRequest getUiVersion() {
        return new MrdSendRequest();
    }

    @Override
	public MrdSendRequest stopTest() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getGPSSportData() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHRVHistory(int item) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest openHid(HidTouchType type) {
		// The HidTouchType argument is not read, so a null type does not throw here.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest closeHid() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setGSensor(boolean onOff) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getGSensor() {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getGSensorCount() {
		return new MrdSendRequest();
	}

	/**
	 * The packet id is ignored by the summary, detail and delete calls alike, so any id, including
	 * negative ones, gets a request.
	 */
	@Override
	public MrdSendRequest getGSensorSummary(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getGSensorDetail(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest deleteGSensor(int id) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getRRI(int action, int itemId) {
		// getRRI ignores both action and itemId.
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest setHelpWarningOnOff(boolean onOff) {
		return new MrdSendRequest();
	}

	@Override
	public MrdSendRequest getHelpWarningOnOff() {
		// Every method in this class ends in a constructor call, with no branch, loop or thrown
		// exception.
		return new MrdSendRequest();
	}
}
