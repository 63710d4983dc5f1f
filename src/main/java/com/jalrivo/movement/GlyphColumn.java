/*
 * Holds the current and target character of one column, with widths measured through GlyphMetrics.
 * setTargetChar followed by reset switches the shown character, and setSize remeasures both
 * characters.
 */
package com.jalrivo.movement;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * One character column of a {@link GlyphLine}: it shows its current character and moves to the
 * target character on {@link #reset()}.
 */
public class GlyphColumn {
    public final CharacterList[] characterLists;
    public final GlyphMetrics metrics;
    /**
     * Character.MIN_VALUE means empty: it has zero width and nothing is drawn for it.
     */
    public char currentChar = Character.MIN_VALUE;
    public char targetChar = Character.MIN_VALUE;
    public float currentWidth;
    public float targetWidth;

    public GlyphColumn(CharacterList[] characterLists, GlyphMetrics metrics) {
        this.characterLists = characterLists;
        this.metrics = metrics;
    }

    public void setTargetChar(char targetChar) {
        this.targetChar = targetChar;
        this.targetWidth = metrics.getCharWidth(targetChar);
    }

    public char getTargetChar() {
        return targetChar;
    }

    public float getTargetWidth() {
        return targetWidth;
    }

    public float getCurrentWidth() {
        return currentWidth;
    }

    public void reset() {
        currentChar = targetChar;
        currentWidth = targetWidth;
    }

    /**
     * Sets the text size on the metrics' paint, then remeasures both widths so they match the new
     * size.
     */
    public void setSize(float size) {
        metrics.setTextSize(size);
        currentWidth = metrics.getCharWidth(currentChar);
        targetWidth = metrics.getCharWidth(targetChar);
    }

    public void draw(Canvas canvas, Paint paint) {
        if (currentChar != Character.MIN_VALUE) {
            // A baseline at -ascent puts the glyph's top at y 0 of the canvas.
            canvas.drawText(String.valueOf(currentChar), 0, -paint.ascent(), paint);
        }
    }
}
