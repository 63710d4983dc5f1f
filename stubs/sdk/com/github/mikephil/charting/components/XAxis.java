// Stand-in for MPAndroidChart's XAxis: the horizontal axis; its labels go under or over the chart.
package com.github.mikephil.charting.components;

import com.jalrivo.movement.ChartAxis;

public class XAxis extends ChartAxis {
    public XAxisPosition position = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
