/*
 * Periodic task named "up" that, when syncing is on, sends a request through SyncManager only if
 * the current config's hashCode differs from the last one sent successfully. A successful callback
 * stores that hash, so unchanged config is not sent again. A failed request leaves the stored hash
 * alone, so a later run tries again.
 */
package com.jalrivo.movement;

import org.json.JSONObject;

public class SyncTask extends BaseTask {
    /**
     * Starts at 0 and changes only in the success callback, which may run after sync has returned.
     */
    public int lastSyncHash;

    public SyncTask(TaskContext context) {
        super(context);
    }

    @Override
    public String getTaskName() {
        return "up";
    }

    @Override
    public long getPeriod() {
        return 60000;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public long[] createBuffer() {
        // Allocates a new 60000-element long array on each call.
        return new long[60000];
    }

    @Override
    public boolean sync() {
        try {
            SyncSettings settings = context.syncSettings;
            final JSONObject config = ConfigStore.getConfig();
            // Sync mode 0 counts as successfully done without touching the network.
            if (settings.getSyncMode() == 0) {
                return true;
            }

            if (config != null && lastSyncHash != config.hashCode()) {
                SyncManager.request(context, 1, new JSONObject(), new SyncCallback() {
                    @Override
                    public void onSuccess() {
                        lastSyncHash = config.hashCode();
                    }

                    @Override
                    public void onError(int code) {
                        Logger3.log("sync error: " + code, null);
                    }
                }, null, true);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including a null syncSettings, is printed and reported as a failed
            // run.
            return false;
        }
    }
}
