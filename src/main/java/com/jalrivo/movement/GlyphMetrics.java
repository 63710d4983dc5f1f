package com.jalrivo.movement;

import android.graphics.Paint;

/**
 * Measures glyphs with the paint it is given.
 */
public class GlyphMetrics {
    public final Paint paint;

    public GlyphMetrics(Paint paint) {
        this.paint = paint;
    }

    /**
     * The empty character {@link Character#MIN_VALUE} takes no width.
     */
    public float getCharWidth(char c) {
        return c == Character.MIN_VALUE ? 0f : paint.measureText(String.valueOf(c));
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }
}
