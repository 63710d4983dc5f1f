/*
 * Mutable holder for a single int, readable through getValue.
 */
package com.jalrivo.movement;

public class ValueHolder2 {
    public int value;

    public ValueHolder2(int value) { this.value = value; }
    public int getValue() { return value; }
}
