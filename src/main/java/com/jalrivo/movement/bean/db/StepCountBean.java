/*
 * Holds one row of STEP_COUNT_BEAN, at most one per date string. Each row carries the day's step
 * count and the measures stored beside it.
 */
package com.jalrivo.movement.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One day's record ("yyyy.MM.dd"): steps, calories, weight, BMI, sex and nutrient intake.
 */
@Entity
public class StepCountBean {
    /**
     * Null for a bean not yet stored; autoincrement lets SQLite choose the key.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * The UNIQUE constraint compares the date as text. The same day written with and without zero
     * padding therefore counts as two rows, so a fixed format is what keeps one row per day.
     */
    @Unique
    public String date;
    /**
     * The primitive fields from here on are never null. In a bean built with the no-argument
     * constructor they start at 0, so an unset value reads as 0, not as missing.
     */
    public int count;
    public float weight;
    public int totalCalories;
    public int runningCalories;
    public int briskWalkingCalories;
    public float bmi;
    public int sex;
    public int nutrientIntakeBumber;

    /**
     * Parameters follow the field order. With eight primitive arguments in a row, swapping two of
     * the same type still compiles, silently storing the values in the wrong fields.
     */
    public StepCountBean(Long id, String date, int count, float weight, int totalCalories, int runningCalories,
            int briskWalkingCalories, float bmi, int sex, int nutrientIntakeBumber) {
        this.id = id;
        this.date = date;
        this.count = count;
        this.weight = weight;
        this.totalCalories = totalCalories;
        this.runningCalories = runningCalories;
        this.briskWalkingCalories = briskWalkingCalories;
        this.bmi = bmi;
        this.sex = sex;
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }

    public StepCountBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getTotalCalories() {
        return totalCalories;
    }

    public void setTotalCalories(int totalCalories) {
        this.totalCalories = totalCalories;
    }

    public int getRunningCalories() {
        return runningCalories;
    }

    public void setRunningCalories(int runningCalories) {
        this.runningCalories = runningCalories;
    }

    public int getBriskWalkingCalories() {
        return briskWalkingCalories;
    }

    public void setBriskWalkingCalories(int briskWalkingCalories) {
        this.briskWalkingCalories = briskWalkingCalories;
    }

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNutrientIntakeBumber() {
        return nutrientIntakeBumber;
    }

    public void setNutrientIntakeBumber(int nutrientIntakeBumber) {
        this.nutrientIntakeBumber = nutrientIntakeBumber;
    }
}
