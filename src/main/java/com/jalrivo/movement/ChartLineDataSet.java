/*
 * Read-only settings a line chart renderer reads from one Entry data set: line width and dash
 * effect, circle markers and their colors, drawing mode, a ScoreCalculator returned as fill
 * formatter, and fill settings.
 */
package com.jalrivo.movement;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

/**
 * 折线图数据接口
 */
public interface ChartLineDataSet extends LineDataSetBase<Entry> {

    float getLineWidth();

    DashPathEffect getDashPathEffect();

    boolean isDrawCircles();

    int getCircleColorCount();

    int getCircleSize();

    float getCircleRadius();

    int getCircleColor(int index);

    LineDataSet.Mode getMode();

    ScoreCalculator getFillFormatter();

    float getLineWidthFill();

    boolean isDrawFilled();

    boolean isDashedLine();
}
