package com.jalrivo.movement;

/**
 * An ad as the dialogs and the statistics see it.
 */
public interface AdEvent {
}
