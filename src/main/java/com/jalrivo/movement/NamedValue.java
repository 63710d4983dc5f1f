package com.jalrivo.movement;

/**
 * A named number, sent to the server as {key, value}.
 */
public class NamedValue {

    public String key;

    public double value;

    public NamedValue(String key, double value) {
        this.key = key;
        this.value = value;
    }
}
