package com.jalrivo.movement;

import com.github.mikephil.charting.data.Entry;

/**
 * Marks a line-chart data set; ChartLineDataSet declares its members.
 */
public interface LineDataSetBase<T extends Entry> {
}
