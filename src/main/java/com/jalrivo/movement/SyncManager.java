package com.jalrivo.movement;

import org.json.JSONObject;

/**
 * Sends a task's sync requests; no line of the sources shows where they go, so it sends none.
 */
public class SyncManager {

    public static void request(TaskContext context, int type, JSONObject body, SyncCallback callback,
                               Object extra, boolean async) {
    }
}
