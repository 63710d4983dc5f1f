// Stand-in for the debug switch of the UROI statistics SDK.
package com.jalrivo.movement;

public class DebugSwitch {
    public static boolean debug;

    public static void setDebug(boolean debug) {
        DebugSwitch.debug = debug;
    }
}
