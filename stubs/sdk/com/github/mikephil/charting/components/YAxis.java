// Stand-in for MPAndroidChart's YAxis: a vertical axis, left or right of the chart.
package com.github.mikephil.charting.components;

import com.jalrivo.movement.ChartAxis;

public class YAxis extends ChartAxis {
    public final AxisDependency side;
    /** The least step between two labels. */
    public float granularity;

    public YAxis(AxisDependency side) {
        this.side = side;
    }

    /** Which axis a data set is plotted against. */
    public enum AxisDependency {
        LEFT, RIGHT
    }

    /** The least step between two labels. */
    public void ZG(float granularity) {
        this.granularity = granularity;
    }

    /** The colour of the axis line. */
    public void Gu(int color) {
        axisLineColor = color;
    }
}
