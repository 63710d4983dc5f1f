package com.jalrivo.movement;

/**
 * Turns chart values into label text. The chart asks formatValue; by default that is
 * getFormattedValue, which by default is the plain number.
 */
public class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String formatValue(float value) {
        return getFormattedValue(value);
    }
}
