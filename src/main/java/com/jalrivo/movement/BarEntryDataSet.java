/*
 * Implements ChartDataSet over a list of bar entries and scans that list linearly for range,
 * lookup and maximum queries. The constructor computes the x and y bounds once. setLimits later
 * narrows only the y bounds to an x window, and calcMinMax restores the full range. Colours cycle
 * by index, and most style getters return fixed values.
 */
package com.jalrivo.movement;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.DataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A bar chart's data set: the bars' entries with their colours and how their values show.
 */
public class BarEntryDataSet implements ChartDataSet<BarEntry> {

    public List<BarEntry> entries;
    public String label;
    public List<Integer> colors = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public boolean drawValues = true;
    public boolean highlightEnabled = true;
    /** In dp. */
    public float valueTextSize = 12f;
    public float yMin;
    public float yMax;
    public float xMin;
    public float xMax;

    public BarEntryDataSet(List<BarEntry> entries, String label) {
        // A null list becomes an empty one, so the loops and calcMinMax need no null checks.
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label;
        // One default colour lets getColor and getColorAt answer before setColors is called.
        colors.add(Color.rgb(140, 234, 255));
        calcMinMax();
    }

    /** The x and y range of the entries; all 0 without entries. */
    public final void calcMinMax() {
        if (entries.isEmpty()) {
            yMin = yMax = xMin = xMax = 0;
            return;
        }
        // Starting from the opposite extremes lets the first entry set every bound.
        // -Float.MAX_VALUE is used because Float.MIN_VALUE is the smallest positive float.
        yMin = xMin = Float.MAX_VALUE;
        yMax = xMax = -Float.MAX_VALUE;
        for (BarEntry e : entries) {
            yMin = Math.min(yMin, e.rU());
            yMax = Math.max(yMax, e.rU());
            xMin = Math.min(xMin, e.getX());
            xMax = Math.max(xMax, e.getX());
        }
    }

    /** The bars take these colours in turn. */
    public void setColors(int... newColors) {
        // Pass at least one colour. An empty call leaves the list empty, and getColor then throws,
        // as does getColorAt through its modulo by zero.
        colors.clear();
        for (int c : newColors) {
            colors.add(c);
        }
    }

    public void setHighlightEnabled(boolean enabled) {
        highlightEnabled = enabled;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public void setValueFormatter(ValueFormatter f) {
        valueFormatter = f;
    }

    @Override
    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /**
     * The entry at xValue; with none there, the next one up, down or the closest as rounding
     * says. Among entries at the same x, the one whose y is closest to closestToY.
     */
    @Override
    public BarEntry getEntryForXYRounded(float xValue, float closestToY, DataSet.Rounding rounding) {
        // The first pass finds the x nearest xValue that the rounding allows, and ties keep the
        // earlier entry. For example, with entries at x 1, 3 and 5 and an xValue of 2.5, UP and
        // CLOSEST give 3 and DOWN gives 1.
        Float bestX = null;
        for (BarEntry e : entries) {
            float x = e.getX();
            boolean allowed = rounding == DataSet.Rounding.UP ? x >= xValue
                    : rounding == DataSet.Rounding.DOWN ? x <= xValue : true;
            if (allowed && (bestX == null || Math.abs(x - xValue) < Math.abs(bestX - xValue))) {
                bestX = x;
            }
        }
        BarEntry best = null;
        // The second pass picks, among entries at exactly bestX, the one whose rU() is nearest
        // closestToY. If no x qualified, bestX stays null and null is returned.
        for (BarEntry e : entries) {
            if (bestX != null && e.getX() == bestX
                    && (best == null || Math.abs(e.rU() - closestToY) < Math.abs(best.rU() - closestToY))) {
                best = e;
            }
        }
        return best;
    }

    @Override
    public BarEntry getEntryForXY(float xValue, float closestToY) {
        return getEntryForXYRounded(xValue, closestToY, DataSet.Rounding.CLOSEST);
    }

    @Override
    public List<BarEntry> getEntriesForXValue(float xValue) {
        // Matches by exact float equality, so an x carrying rounding error finds nothing.
        List<BarEntry> found = new ArrayList<>();
        for (BarEntry e : entries) {
            if (e.getX() == xValue) {
                found.add(e);
            }
        }
        return found;
    }

    @Override
    public ChartEntry getEntryForIndexAt(int index) {
        return entries.get(index);
    }

    @Override
    public int getEntryIndex(BarEntry e) {
        return entries.indexOf(e);
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public float getXMin() {
        return xMin;
    }

    @Override
    public float getXMax() {
        return xMax;
    }

    /** The y range of the entries whose x lies between min and max. */
    @Override
    public void setLimits(float min, float max) {
        // Only the y bounds change. With no entry in the range, yMin stays Float.MAX_VALUE and
        // yMax stays -Float.MAX_VALUE, unlike the zeros calcMinMax gives for an empty list.
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (BarEntry e : entries) {
            if (e.getX() >= min && e.getX() <= max) {
                yMin = Math.min(yMin, e.rU());
                yMax = Math.max(yMax, e.rU());
            }
        }
    }

    @Override
    public ChartEntry getMaxEntry() {
        // Only a strictly greater rU() replaces the current maximum, so ties keep the first entry;
        // an empty list gives null.
        BarEntry max = null;
        for (BarEntry e : entries) {
            if (max == null || e.rU() > max.rU()) {
                max = e;
            }
        }
        return max;
    }

    @Override
    public float getValueTextSize() {
        return valueTextSize;
    }

    @Override
    public float getFormSize() {
        return 8f;
    }

    /** Bars have no line. */
    @Override
    public float getLineWidth() {
        return 0f;
    }

    @Override
    public int getHighlightColor() {
        return Color.BLACK;
    }

    @Override
    public boolean isDrawValues() {
        return drawValues;
    }

    @Override
    public Typeface getValueTypeface() {
        return null;
    }

    @Override
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public int getColorAt(int index) {
        // Colours repeat by index: with three colours, index 4 takes the colour at index 1.
        return colors.get(index % colors.size());
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return null;
    }

    @Override
    public boolean isDashedLine() {
        return false;
    }

    @Override
    public Legend.LegendForm getForm() {
        return Legend.LegendForm.DEFAULT;
    }

    /** Bars are not filled to a line. */
    @Override
    public FillFormatter getFillFormatter() {
        return null;
    }

    @Override
    public boolean isStacked() {
        return false;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return YAxis.AxisDependency.LEFT;
    }

    @Override
    public int getColor() {
        return colors.get(0);
    }

    @Override
    public int getFillColorAt(int index) {
        return getColorAt(index);
    }

    @Override
    public List<Integer> getColors() {
        return colors;
    }

    @Override
    public List<ChartEntry> getEntries() {
        // A new list each call, so changing it leaves this set's own list as it was; the entry
        // objects are shared.
        return new ArrayList<ChartEntry>(entries);
    }
}
