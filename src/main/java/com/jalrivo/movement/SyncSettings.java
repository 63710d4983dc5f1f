package com.jalrivo.movement;

/**
 * How tasks sync; mode 0 turns syncing off.
 */
public class SyncSettings {
    public int syncMode;

    public int getSyncMode() {
        return syncMode;
    }
}
