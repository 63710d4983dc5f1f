/*
 * A greenDAO entity with public fields and matching getters and setters. The id is the
 * auto-incremented key and date is unique, so the table holds at most one row per date value.
 * getSteps and getCount both read count.
 */
package com.jalrivo.movement;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * One day's steps and weight in DbManager's database (date = ms of the day), table
 * STEP_COUNT_BEAN of com.example.libmarketui.bean.StepCountBeanDao.
 */
@Entity
public class StepCountBean {
    /**
     * A boxed Long, so a null id lets greenDAO assign the next autoincrement value when the row is
     * inserted.
     */
    @Id(autoincrement = true)
    public Long id;
    /**
     * A second row with the same date value violates this constraint instead of being added beside
     * the first.
     */
    @Unique
    public Long date;
    public int dayOfWeek;
    public int count;
    public int isFinishTarget;
    public float weight;
    public int countCompare;
    public float weightCompare;

    /**
     * Sets every column, id included. Pass null as id for a row that is not stored yet.
     */
    public StepCountBean(Long id, Long date, int dayOfWeek, int count, int isFinishTarget, float weight,
            int countCompare, float weightCompare) {
        this.id = id;
        this.date = date;
        this.dayOfWeek = dayOfWeek;
        this.count = count;
        this.isFinishTarget = isFinishTarget;
        this.weight = weight;
        this.countCompare = countCompare;
        this.weightCompare = weightCompare;
    }

    public StepCountBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(int dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public int getCount() {
        return count;
    }

    /**
     * Alias of getCount. Both read the same field, so setCount changes the result of both.
     */
    public int getSteps() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getIsFinishTarget() {
        return isFinishTarget;
    }

    public void setIsFinishTarget(int isFinishTarget) {
        this.isFinishTarget = isFinishTarget;
    }

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public int getCountCompare() {
        return countCompare;
    }

    public void setCountCompare(int countCompare) {
        this.countCompare = countCompare;
    }

    public float getWeightCompare() {
        return weightCompare;
    }

    public void setWeightCompare(float weightCompare) {
        this.weightCompare = weightCompare;
    }
}
