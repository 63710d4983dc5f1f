// Stand-in for MPAndroidChart's BarEntry: one bar, at x, as high as y.
package com.github.mikephil.charting.data;

import com.jalrivo.movement.ChartEntry;

public class BarEntry extends ChartEntry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
