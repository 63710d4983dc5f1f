package com.jalrivo.movement;

import android.graphics.Color;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.LimitLine;

import java.util.ArrayList;
import java.util.List;

/**
 * What both chart axes share: grid lines, the axis line, the range, the labels and the limit
 * lines. A null minimum or maximum follows the data.
 */
public class ChartAxis extends ComponentBase {
    public boolean drawGridLines = true;
    public int gridColor = Color.rgb(160, 160, 164);
    public boolean drawAxisLine = true;
    public int axisLineColor = Color.rgb(160, 160, 164);
    public Float axisMinimum;
    public Float axisMaximum;
    public ValueFormatter valueFormatter;
    public int labelCount = 6;
    /** Exactly labelCount labels, evenly spread from the minimum to the maximum. */
    public boolean forceLabels;
    public List<LimitLine> limitLines = new ArrayList<>();

    /** Whether grid lines are drawn at the labels. */
    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    /** The grid line colour. */
    public void setGridColor(int color) {
        gridColor = color;
    }

    /** The axis minimum. */
    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }

    /** Whether the axis line is drawn. */
    public void setDrawAxisLine(boolean draw) {
        drawAxisLine = draw;
    }

    /** The axis maximum. */
    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    /** The formatter of this axis's labels. */
    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** Between 2 and 25 labels; force spreads them evenly over the whole range. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void addLimitLine(LimitLine line) {
        limitLines.add(line);
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }
}
