/*
 * Supplies a fixed channel name string that never varies at runtime.
 */
package com.jalrivo.movement;

public class ChannelHolder {
    public static String getChannelName() {
        return "yyb";
    }
}
