/*
 * Carries a target step count, set in the constructor and read through getmTargetNumber. The field
 * stays public and writable.
 */
package com.jalrivo.movement.bean.event;

import com.evvemex.base.framework.BaseEntity;

/**
 * 编辑完目标步数返回
 */
public class EventChangeStepTarget extends BaseEntity {
    public int mTargetNumber;

    public EventChangeStepTarget(int mTargetNumber) {
        this.mTargetNumber = mTargetNumber;
    }

    public int getmTargetNumber() {
        return mTargetNumber;
    }
}
