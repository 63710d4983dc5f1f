package com.jalrivo.movement;

/**
 * Formats objects as text, by a format given at construction.
 */
public abstract class BaseFormatter {
    public final Object format;

    public BaseFormatter(Object format) {
        this.format = format;
    }

    public abstract String format(Object object);
}
