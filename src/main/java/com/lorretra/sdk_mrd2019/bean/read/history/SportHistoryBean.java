/*
 * Holds a list of SportItem records, each with a duration, type, status, step count, calories and
 * mileage as ints plus a sportDate stored as a long. The list starts empty, and setSportList
 * replaces the reference rather than copying it.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 运动历史对象
 */
public class SportHistoryBean extends MrdBean {

    public ArrayList<SportItem> sportList = new ArrayList<>();

    public ArrayList<SportItem> getSportList() {
        return sportList;
    }

    public void setSportList(ArrayList<SportItem> sportList) {
        this.sportList = sportList;
    }

    /**
     * Every field is public and also has a getter and setter, so values can be changed either way;
     * no units or allowed ranges are enforced here.
     */
    public static class SportItem extends MrdBean {

        public int duration;
        /**
         * sportDate is the only long field; this class sets no unit or epoch for it, and it
         * defaults to 0 until set.
         */
        public long sportDate;
        /**
         * sportType and sportStatus are plain ints with no list of accepted values in this class.
         */
        public int sportType;
        public int sportStatus;
        public int stepCount;
        public int calories;
        public int mileage;

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getSportDate() {
            return sportDate;
        }

        public void setSportDate(long sportDate) {
            this.sportDate = sportDate;
        }

        public int getSportType() {
            return sportType;
        }

        public void setSportType(int sportType) {
            this.sportType = sportType;
        }

        public int getSportStatus() {
            return sportStatus;
        }

        public void setSportStatus(int sportStatus) {
            this.sportStatus = sportStatus;
        }

        public int getStepCount() {
            return stepCount;
        }

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public int getCalories() {
            return calories;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public int getMileage() {
            return mileage;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }
    }
}
