/*
 * A lazily created, synchronized singleton holding the wall-clock milliseconds of the last
 * recordLastBackground call; 0 until then.
 */
package com.jalrivo.movement;

/**
 * When the app last went to the background.
 */
public class BackgroundTimer {
    public static BackgroundTimer instance;

    public long lastBackgroundTime;

    public static synchronized BackgroundTimer getInstance() {
        if (instance == null) {
            instance = new BackgroundTimer();
        }
        return instance;
    }

    public void recordLastBackground() {
        lastBackgroundTime = System.currentTimeMillis();
    }
}
