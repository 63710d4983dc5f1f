/*
 * Static shortcut to the singleton NetworkMonitor's connectivity check.
 */
package com.jalrivo.movement;

public class NetworkUtil {
    public static boolean isNetworkAvailable() {
        return NetworkMonitor.getInstance().isConnected();
    }
}
