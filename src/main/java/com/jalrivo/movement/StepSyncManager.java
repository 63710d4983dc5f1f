package com.jalrivo.movement;

/**
 * Whether the app is in the foreground, for syncing the steps.
 */
public class StepSyncManager {
    public static StepSyncManager instance;

    public boolean foreground;

    public static synchronized StepSyncManager getInstance() {
        if (instance == null) {
            instance = new StepSyncManager();
        }
        return instance;
    }

    public void onStart() {
        foreground = true;
    }

    public void onStop() {
        foreground = false;
    }
}
