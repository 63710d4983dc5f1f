/*
 * Stores one weight per day in the step count table and draws the current week as seven bars with
 * an average. saveTodayWeight updates today's row, or inserts one keyed by getToday's midnight
 * milliseconds with a Monday-first weekday index. It then calls loadWeightData, which puts each
 * row of the week at its index and averages the nonzero days. The target weight is read and
 * written through WaterCupManager.
 */
package com.example.libmarketui.presenter;

import android.app.Activity;
import android.graphics.Color;

import com.example.libmarketui.model.StepCountModel;
import com.evvemex.base.framework.BasePresenter;
import com.github.mikephil.charting.data.BarEntry;
import com.jalrivo.movement.BarEntryCallback;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.StepCountBean;
import com.jalrivo.movement.WaterCupManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Weights by day in libmarketui's STEP_COUNT_BEAN table (date = ms of the day's start, dayOfWeek 0
 * Monday .. 6 Sunday) and the target weight in WaterCupManager.
 */
public class WeightPresenter extends BasePresenter<BarEntryCallback> {

    public String[] weekDays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    public WeightPresenter(Activity activity) {
        super(activity);
    }

    public String[] getXAxisLabels() {
        return weekDays;
    }

    public int getTargetWeight() {
        // The cast drops any fractional part of the stored target.
        return (int) WaterCupManager.getTargetWeight();
    }

    public void saveTargetWeight(float weight) {
        WaterCupManager.saveTargetWeight(weight);
    }

    /**
     * Local midnight of today in milliseconds. This is the key that both queryByDate calls and the
     * insert use, so the rows of one day share one key.
     */
    public final long getToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * 0 while today has no record.
     */
    public float getTodayWeight() {
        StepCountBean bean = StepCountModel.getInstance(getContext()).queryByDate(getToday());
        return bean == null ? 0f : bean.getWeight();
    }

    /**
     * Writes today's row (made on the first save of the day), then redraws the week.
     */
    public void saveTodayWeight(float weight) {
        long today = getToday();
        StepCountModel model = StepCountModel.getInstance(getContext());
        StepCountBean bean = model.queryByDate(today);
        if (bean == null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(today);
            bean = new StepCountBean();
            bean.setDate(today);
            // Calendar counts Sunday 1 .. Saturday 7. Adding 5 mod 7 maps Monday 2 to 0, Saturday
            // 7 to 5 and Sunday 1 to 6, matching the weekDays order.
            bean.setDayOfWeek((calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7);
            bean.setWeight(weight);
            model.insert(bean);
        } else {
            bean.setWeight(weight);
            model.update(bean);
        }
        loadWeightData();
    }

    /**
     * One bar per weekday (0 where nothing was recorded), then the average of the recorded days
     * (whole kg) and the week's dates.
     */
    public void loadWeightData() {
        BarEntryCallback view = getView();
        // With no view attached, nothing is queried or drawn.
        if (view == null) {
            return;
        }
        float[] weights = new float[7];
        List<StepCountBean> week = StepCountModel.getInstance(getContext()).queryByWeek(new Date());
        if (week != null) {
            for (StepCountBean bean : week) {
                // Each row's dayOfWeek picks its bar, so it must lie in 0..6; saveTodayWeight only
                // writes values in that range.
                weights[bean.getDayOfWeek()] = bean.getWeight();
            }
        }
        ArrayList<BarEntry> entries = new ArrayList<>();
        float sum = 0f;
        int days = 0;
        for (int i = 0; i < weights.length; i++) {
            entries.add(new BarEntry(i, weights[i]));
            // A day with weight 0 still gets a bar but is left out of the average. Weights of 60
            // and 62 on two days average 61, not 122/7.
            if (weights[i] > 0) {
                sum += weights[i];
                days++;
            }
        }
        view.onBarsLoaded(entries, Color.parseColor("#37DCAE"));
        String first = DateUtils.format(DateUtils.getWeekBound(new Date(), true), "MM.dd");
        String last = DateUtils.format(DateUtils.getWeekBound(new Date(), false), "MM.dd");
        // The average is cut to a whole number: 60.5 and 61 give 60.75, which shows as 60. With no
        // recorded day it is 0.
        view.showWeekAverage(days == 0 ? 0 : (int) (sum / days), "本周(" + first + "-" + last + ")平均体重");
    }
}
