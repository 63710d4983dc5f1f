/*
 * Holds a device step count, a message and an on/off flag from the three-argument constructor. The
 * target step count is filled only by setTargetStep, so it stays 0 unless that is called.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 步数接口返回
 */
public class StepCountNotityBean extends BaseEntity {
    /**
     * 当前设备步数
     */
    public int stepCount;
    public String message;
    public boolean onOff;
    /**
     * 目标步数
     */
    public int targetStep;

    public StepCountNotityBean(int stepCount, String message, boolean onOff) {
        this.stepCount = stepCount;
        this.message = message;
        this.onOff = onOff;
    }

    public String getMessage() {
        return message;
    }

    public int getStepCount() {
        return stepCount;
    }

    public int getTargetStep() {
        return targetStep;
    }

    public boolean isOnOff() {
        return onOff;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnOff(boolean onOff) {
        this.onOff = onOff;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    public void setTargetStep(int targetStep) {
        this.targetStep = targetStep;
    }

    /**
     * Leaves every field at its default: counts 0, flag false, message null.
     */
    public StepCountNotityBean() {
    }
}
