/*
 * Reports a stored timeout to a listener when run. It does not wait on its own, so the caller
 * decides when it runs.
 */
package com.jalrivo.movement;

/**
 * Runnable with timeout callback.
 */

public final class TimeoutRunnable implements Runnable {
    public final long timeoutMillis;
    public final TimeoutListener listener;


    public TimeoutRunnable(long timeoutMillis, TimeoutListener listener) {
        this.timeoutMillis = timeoutMillis;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onTimeout(timeoutMillis);
    }
}
