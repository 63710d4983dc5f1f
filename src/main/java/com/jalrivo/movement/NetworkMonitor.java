/*
 * Lazily made singleton that reports connectivity from the active network's state.
 */
package com.jalrivo.movement;

import android.net.NetworkInfo;

public class NetworkMonitor {
    public static NetworkMonitor instance;

    /**
     * Synchronized so that concurrent first calls share one instance.
     */
    public static synchronized NetworkMonitor getInstance() {
        if (instance == null) {
            instance = new NetworkMonitor();
        }
        return instance;
    }

    public boolean isConnected() {
        NetworkInfo info = NetworkUtils.getActiveNetwork();
        // No active network counts as disconnected.
        return info != null && info.isConnected();
    }
}
