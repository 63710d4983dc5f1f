/*
 * Keeps a Boolean both in the WrappedValue base and as a primitive; a null argument throws on
 * unboxing.
 */
package com.jalrivo.movement;

public class BooleanWrapper extends WrappedValue implements BooleanValue {
    public final boolean value;

    public BooleanWrapper(Boolean value, TransformFunction fx) {
        super(value, fx, false);
        this.value = value;
    }

    @Override
    public boolean getAsBoolean() {
        return value;
    }
}
