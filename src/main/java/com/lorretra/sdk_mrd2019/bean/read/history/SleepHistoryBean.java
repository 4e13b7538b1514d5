/*
 * Holds a sleep history as a list of SleepItem stretches, each with its start and end split into
 * int fields, a duration and a type code. The outer bean only owns the list, and its setter keeps
 * the caller's list rather than copying entries.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 睡眠历史.
 */
public class SleepHistoryBean extends MrdBean {
    /**
     * Starts empty, so a bean whose setter is never called yields an empty list rather than null.
     */
    private ArrayList<SleepItem> sleepList = new ArrayList<>();

    public void setSleepList(ArrayList<SleepItem> sleepList) {
        this.sleepList = sleepList;
    }

    /**
     * One sleep stretch: start and end (year of the century to minute), duration and type.
     */
    public static class SleepItem extends MrdBean {
        /**
         * Each timestamp is five separate ints with no combined value, so comparing or ordering
         * stretches means reading all five fields.
         */
        private int startYear;
        private int startMonth;
        private int startDay;
        private int startHour;
        private int startMinute;
        private int endYear;
        private int endMonth;
        private int endDay;
        private int endHour;
        private int endMinute;
        /**
         * Duration is stored apart from the start and end fields, so nothing here keeps it equal
         * to their difference.
         */
        private int duration;
        private int type;

        public void setStartYear(int startYear) {
            this.startYear = startYear;
        }

        public void setStartMonth(int startMonth) {
            this.startMonth = startMonth;
        }

        public void setStartDay(int startDay) {
            this.startDay = startDay;
        }

        public void setStartHour(int startHour) {
            this.startHour = startHour;
        }

        public void setStartMinute(int startMinute) {
            this.startMinute = startMinute;
        }

        public void setEndYear(int endYear) {
            this.endYear = endYear;
        }

        public void setEndMonth(int endMonth) {
            this.endMonth = endMonth;
        }

        public void setEndDay(int endDay) {
            this.endDay = endDay;
        }

        public void setEndHour(int endHour) {
            this.endHour = endHour;
        }

        public void setEndMinute(int endMinute) {
            this.endMinute = endMinute;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
