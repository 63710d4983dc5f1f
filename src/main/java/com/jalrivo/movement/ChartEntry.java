package com.jalrivo.movement;

import com.github.mikephil.charting.data.Entry;

/**
 * The entry type the chart data sets hand out; every concrete chart entry is one.
 */
public class ChartEntry extends Entry {

    public ChartEntry(float x, float y) {
        super(x, y);
    }
}
