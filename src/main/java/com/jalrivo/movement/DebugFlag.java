package com.jalrivo.movement;

/**
 * Whether this is a debug build; a release build keeps it false.
 */
public class DebugFlag {
    public static boolean debug;

    public static boolean isDebug() {
        return debug;
    }
}
