/*
 * Declares the pie-specific settings a chart data set of PieEntry values exposes, such as slice
 * spacing, selection shift, value placement, value-line lengths and width, highlight colour and
 * value text size.
 */
package com.jalrivo.movement;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

public interface ChartPieDataSet extends ChartDataSet<PieEntry> {

    float getSliceSpace();

    float getSelectionShift();

    boolean isUsingSliceColorAsLineColor();

    PieDataSet.ValuePosition getValuePosition();

    PieDataSet.ValuePosition getYValuePosition();

    float getValueLinePart1Length();

    int getHighlightColor2();

    boolean isValueLineVariable();

    boolean isDrawingValues();

    float getValueLinePart2Length();

    float getValueLineWidth();

    float getValueTextSize2();

}
