/*
 * Holds the user's body and stride values as ints with paired getters and setters. Every field
 * stays 0 until set, and no setter checks its range.
 */
package com.lorretra.sdk_mrd2019.bean.send;

import com.lorretra.sdk_mrd2019.bean.MrdBean;

/**
 * User data in frame order: weight, height, sex, age, walk and run step length.
 */
public class MrdUserInfo extends MrdBean {
    private int weight;
    private int height;
    /**
     * sex is a plain int code, and this class does not define which value means which.
     */
    private int sex;
    private int age;
    /**
     * walk and run are separate step lengths, one per gait, each set on its own.
     */
    private int walk;
    private int run;

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getWalk() {
        return walk;
    }

    public void setWalk(int walk) {
        this.walk = walk;
    }

    public int getRun() {
        return run;
    }

    public void setRun(int run) {
        this.run = run;
    }
}
