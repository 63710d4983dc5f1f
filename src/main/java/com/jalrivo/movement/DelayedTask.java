package com.jalrivo.movement;

/**
 * A task handed to the UI thread or to an ad, which runs it when the ad is done.
 */
public abstract class DelayedTask implements Runnable {
    public final int delay;

    public DelayedTask(int delay) {
        this.delay = delay;
    }

    public void execute() {
        run();
    }
}
