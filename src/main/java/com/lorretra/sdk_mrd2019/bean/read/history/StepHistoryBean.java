/*
 * Holds the step history as a list of StepItem records, each with step count, calories and mileage
 * set one by one as ints. The list setter keeps the caller's list itself.
 */
package com.lorretra.sdk_mrd2019.bean.read.history;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

import java.util.ArrayList;

/**
 * 计步历史.
 */
public class StepHistoryBean extends MrdBean {
    /**
     * Empty until setStepList replaces it, never null before then.
     */
    private ArrayList<StepItem> stepList = new ArrayList<>();

    public void setStepList(ArrayList<StepItem> stepList) {
        this.stepList = stepList;
    }

    /**
     * One record: steps, calories and mileage.
     */
    public static class StepItem extends MrdBean {
        private int stepCount;
        private int calories;
        private int mileage;

        public void setStepCount(int stepCount) {
            this.stepCount = stepCount;
        }

        public void setCalories(int calories) {
            this.calories = calories;
        }

        public void setMileage(int mileage) {
            this.mileage = mileage;
        }
    }
}
