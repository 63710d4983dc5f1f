package com.jalrivo.movement;

import java.util.List;

/**
 * The data a bar chart draws: its data sets and the bar width in x units.
 */
public class BarChartData {

    public List<ChartDataSet<?>> dataSets;
    public float barWidth = 0.85f;

    public BarChartData(List<ChartDataSet<?>> dataSets) {
        this.dataSets = dataSets;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    /** Applies to every data set that can switch its highlight. */
    public void setHighlightEnabled(boolean enabled) {
        for (ChartDataSet<?> set : dataSets) {
            if (set instanceof BarEntryDataSet) {
                ((BarEntryDataSet) set).setHighlightEnabled(enabled);
            }
        }
    }
}
