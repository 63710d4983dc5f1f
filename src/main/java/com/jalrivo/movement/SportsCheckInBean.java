/*
 * A greenDAO entity that holds one row per date; the unique date column makes a second insert for
 * the same day fail. Three sets of accessors, the plain ones, SportsPresenter's and the
 * fragments', read and write the same nine fields, so a value set under one name is seen under
 * every other.
 */
package com.jalrivo.movement;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One day's check-in ("yyyy.MM.dd"): total seconds, and per sport the remaining seconds and the
 * punch state (0 or 1). SportsPresenter and the fragments reach the same columns under their own
 * names: mode 2 / rope is skipping, mode 1 / swim is swimming, mode 0 / go is brisk walking.
 */
@Entity
public class SportsCheckInBean {
    /**
     * The id is a Long, not a long, so a new row can leave it null and take its value from the
     * autoincrement.
     */
    @Id(autoincrement = true)
    public Long id;
    @Unique
    public String date;
    /**
     * The day's total is also read as getStepCount and getAllSeconds.
     */
    public int totalExerciseTime;
    public int skippingTime;
    public int swimmingTime;
    public int briskWalkingTime;
    public int skippingPunchState;
    public int swimmingPunchState;
    public int briskWalkingPunchState;

    /**
     * Sets all nine columns at once. The arguments run skipping, swimming, brisk walking, which is
     * mode 2, 1, 0 in SportsPresenter's naming.
     */
    public SportsCheckInBean(Long id, String date, int totalExerciseTime, int skippingTime, int swimmingTime,
            int briskWalkingTime, int skippingPunchState, int swimmingPunchState, int briskWalkingPunchState) {
        this.id = id;
        this.date = date;
        this.totalExerciseTime = totalExerciseTime;
        this.skippingTime = skippingTime;
        this.swimmingTime = swimmingTime;
        this.briskWalkingTime = briskWalkingTime;
        this.skippingPunchState = skippingPunchState;
        this.swimmingPunchState = swimmingPunchState;
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

    /**
     * Leaves id null and every time and punch state at 0.
     */
    public SportsCheckInBean() {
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

    public int getTotalExerciseTime() {
        return totalExerciseTime;
    }

    public void setTotalExerciseTime(int totalExerciseTime) {
        this.totalExerciseTime = totalExerciseTime;
    }

    public int getSkippingTime() {
        return skippingTime;
    }

    public void setSkippingTime(int skippingTime) {
        this.skippingTime = skippingTime;
    }

    public int getSwimmingTime() {
        return swimmingTime;
    }

    public void setSwimmingTime(int swimmingTime) {
        this.swimmingTime = swimmingTime;
    }

    public int getBriskWalkingTime() {
        return briskWalkingTime;
    }

    public void setBriskWalkingTime(int briskWalkingTime) {
        this.briskWalkingTime = briskWalkingTime;
    }

    public int getSkippingPunchState() {
        return skippingPunchState;
    }

    public void setSkippingPunchState(int skippingPunchState) {
        this.skippingPunchState = skippingPunchState;
    }

    public int getSwimmingPunchState() {
        return swimmingPunchState;
    }

    public void setSwimmingPunchState(int swimmingPunchState) {
        this.swimmingPunchState = swimmingPunchState;
    }

    public int getBriskWalkingPunchState() {
        return briskWalkingPunchState;
    }

    public void setBriskWalkingPunchState(int briskWalkingPunchState) {
        this.briskWalkingPunchState = briskWalkingPunchState;
    }

    // SportsPresenter's names

    public int getStepCount() {
        // Despite its name, the step count is the total exercise time column, not a separate
        // field.
        return totalExerciseTime;
    }

    /**
     * Writing a step count overwrites the total seconds that getAllSeconds and
     * getTotalExerciseTime return.
     */
    public void setStepCount(int stepCount) {
        totalExerciseTime = stepCount;
    }

    /**
     * For each mode, the First setter writes the sport's seconds and the Second setter writes its
     * punch state.
     */
    public void setMode0First(int value) {
        briskWalkingTime = value;
    }

    public void setMode0Second(int value) {
        briskWalkingPunchState = value;
    }

    public void setMode1First(int value) {
        swimmingTime = value;
    }

    public void setMode1Second(int value) {
        swimmingPunchState = value;
    }

    public void setMode2First(int value) {
        skippingTime = value;
    }

    public void setMode2Second(int value) {
        skippingPunchState = value;
    }

    // The fragments' names

    public int getAllSeconds() {
        // The fragments' getters have no matching setters, so writes go through the plain setters
        // or SportsPresenter's setters. This one reads the same column as getStepCount.
        return totalExerciseTime;
    }

    public int getRopeSeconds() {
        return skippingTime;
    }

    public int getRopePunch() {
        return skippingPunchState;
    }

    public int getSwimSeconds() {
        return swimmingTime;
    }

    public int getSwimPunch() {
        return swimmingPunchState;
    }

    public int getGoSeconds() {
        return briskWalkingTime;
    }

    public int getGoPunch() {
        return briskWalkingPunchState;
    }
}
