/*
 * View callback for a bar chart screen: it receives the loaded bar entries with extra int
 * parameters, and a week's average value with its title.
 */
package com.jalrivo.movement;

import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;

public interface BarEntryCallback extends BaseView {
    void showWeekAverage(int averageWeight, String weekTitle);

    /***
     * 获取柱状图数据
     * @param entries
     * @param params
     */
    void onBarsLoaded(ArrayList<BarEntry> entries, int... params);
}
