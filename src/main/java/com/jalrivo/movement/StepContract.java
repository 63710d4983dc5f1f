package com.jalrivo.movement;

import com.jalrivo.movement.bean.db.StepCountBean;

/**
 * Shows a day's step record.
 */
public interface StepContract extends BaseView {
    void showStepCount(StepCountBean bean);
}
