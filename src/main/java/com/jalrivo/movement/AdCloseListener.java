package com.jalrivo.movement;

/**
 * Told when an ad offer is closed, released or updated.
 */
public interface AdCloseListener {
    void onAdClose();

    void onRelease(AdItem adItem);

    void onUpdate(AdItem adItem, int eventCode, int remCount);
}
