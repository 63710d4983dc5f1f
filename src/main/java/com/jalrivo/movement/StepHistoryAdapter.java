/*
 * Binds a StepCountBean to a history row: the date as yyyy-MM-dd, the step count, and distance and
 * calories that scale linearly with steps.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.example.libmarketui.R;

import java.util.Date;

public class StepHistoryAdapter extends BaseListAdapter<StepCountBean, BaseViewHolder> {
    // 每步距离系数
    private final static double DISTANCE_PER_STEP = 0.500;
    // 每步卡路里系数
    private final static double UNIT_CAL_DEFAULT = 0.125;

    public StepHistoryAdapter() {
        super(R.layout.adapter_step_history_item_layout);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, StepCountBean item) {
        long time = item.getDate();
        Date date = new Date(time);
        helper.setText(R.id.tv_date,
                DateUtils.format(date, "yyyy-MM-dd"));
        int finalSteps = item.getSteps();
        helper.setText(R.id.tv_step, String.valueOf(finalSteps));
        // Distance is 0.5 per step with no decimals, and calories are 0.125 per step with one
        // decimal: 3000 steps show 1500 and 375.0. The decimal separator follows the default
        // locale.
        helper.setText(R.id.tv_distance, String.format("%.0f", finalSteps * DISTANCE_PER_STEP));
        helper.setText(R.id.tv_calories, String.format("%.1f", finalSteps * UNIT_CAL_DEFAULT));
    }
}
