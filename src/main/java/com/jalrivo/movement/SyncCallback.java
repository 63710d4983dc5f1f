package com.jalrivo.movement;

/**
 * The result of a sync request.
 */
public interface SyncCallback {
    void onSuccess();

    void onError(int code);
}
