/*
 * Mutable int box that lets callers share and update one integer.
 */
package com.jalrivo.movement;

public class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
