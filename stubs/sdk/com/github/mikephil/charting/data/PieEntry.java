// Stand-in for MPAndroidChart's PieEntry: one slice of a pie.
package com.github.mikephil.charting.data;

import com.jalrivo.movement.ChartEntry;

public class PieEntry extends ChartEntry {
    public PieEntry(float x, float y) {
        super(x, y);
    }
}
