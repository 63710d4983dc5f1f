/*
 * Declares what one chart data set over entries of type T must expose, using MPAndroidChart's
 * Entry, DataSet, YAxis and Legend types: entry lookups by index, by x value or by x and y, the x
 * and y ranges, value text and formatter, colours, dash and fill styling, stacking, axis side and
 * visibility.
 */
package com.jalrivo.movement;

import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ChartDataSet<T extends Entry> {

    String getLabel();

    void setValueFormatter(ValueFormatter f);

    ValueFormatter getValueFormatter();

    boolean isHighlightEnabled();

    T getEntryForIndex(int index);

    /**
     * The rounding argument is MPAndroidChart's DataSet.Rounding, one of UP, DOWN or CLOSEST.
     */
    T getEntryForXYRounded(float xValue, float closestToY, DataSet.Rounding rounding);

    T getEntryForXY(float xValue, float closestToY);

    List<T> getEntriesForXValue(float xValue);

    /**
     * getEntryForIndexAt, getMaxEntry and getEntries give ChartEntry values, while
     * getEntryForIndex gives the typed T.
     */
    ChartEntry getEntryForIndexAt(int index);

    int getEntryIndex(T e);

    float getYMin();

    float getYMax();

    float getXMin();

    float getXMax();

    void setLimits(float min, float max);

    ChartEntry getMaxEntry();

    float getValueTextSize();

    float getFormSize();

    float getLineWidth();

    int getHighlightColor();

    boolean isDrawValues();

    Typeface getValueTypeface();

    void setDrawValues(boolean enabled);

    void setColors(int... colors);

    int getColorAt(int index);

    boolean isVisible();

    DashPathEffect getDashPathEffect();

    boolean isDashedLine();

    Legend.LegendForm getForm();

    FillFormatter getFillFormatter();

    boolean isStacked();

    YAxis.AxisDependency getAxisDependency();

    int getColor();

    int getFillColorAt(int index);

    List<Integer> getColors();

    List<ChartEntry> getEntries();

}
