package com.jalrivo.movement;

/**
 * Something that posts delayed tasks on the main thread and can cancel them all.
 */
public interface DelayedTaskHost {
    void cancelAllTasks();

    boolean postDelayed(Runnable runnable, long delay);

    boolean postDelayedSafely(Runnable runnable, long delay);
}
