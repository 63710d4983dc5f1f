package com.jalrivo.movement;

import android.graphics.PathEffect;

/**
 * How StrokeRenderer draws its lines: colour, width, dash effect, and which of the vertical and
 * horizontal lines it draws.
 */
public class StrokeStyle {
    public int color;
    public float strokeWidth;
    public PathEffect pathEffect;
    public boolean verticalLine;
    public boolean horizontalLine;

    public int getColor() {
        return color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public PathEffect getPathEffect() {
        return pathEffect;
    }

    public boolean hasVerticalLine() {
        return verticalLine;
    }

    public boolean hasHorizontalLine() {
        return horizontalLine;
    }
}
