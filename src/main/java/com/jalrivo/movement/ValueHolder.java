/*
 * A fieldless class whose constructor only runs Object's constructor.
 */
package com.jalrivo.movement;

public class ValueHolder {
    public ValueHolder(int index) {
        super();
    }
}
