package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

/**
 * Today's steps as the server last received them.
 */
public class StepInfoResponse extends BaseEntity {

    public int stepNum;

    public int getStepNum() {
        return stepNum;
    }
}
