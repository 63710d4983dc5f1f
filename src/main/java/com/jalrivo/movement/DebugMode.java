/*
 * Holds one global flag, false by default, read through isEnabled.
 */
package com.jalrivo.movement;

public class DebugMode {
    public static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }
}
