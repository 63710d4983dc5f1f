// Stand-in for MPAndroidChart's LimitLine: a horizontal line at one value of an axis, with an optional label.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class LimitLine extends ComponentBase {
    public final float limit;
    public final String label;
    /** In dp. */
    public float lineWidth = 2f;
    public int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /** The line width in dp, kept between 0.2 and 12. */
    public void on(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    /** The line colour. */
    public void on(int color) {
        lineColor = color;
    }
}
