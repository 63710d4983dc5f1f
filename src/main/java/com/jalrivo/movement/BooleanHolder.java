/*
 * Wraps one mutable boolean flag, readable through the public field or getter.
 */
package com.jalrivo.movement;

public class BooleanHolder {
    public boolean enabled;

    public BooleanHolder(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
