package com.jalrivo.movement;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * The Android main thread as a scheduler; the four names are the same.
 */
public class MainThreadScheduler {

    public static Scheduler getInstance() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler get() {
        return getInstance();
    }

    public static Scheduler mainThread() {
        return getInstance();
    }

    public static Scheduler getMainScheduler() {
        return getInstance();
    }
}
