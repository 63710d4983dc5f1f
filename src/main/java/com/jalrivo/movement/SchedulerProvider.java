package com.jalrivo.movement;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public class SchedulerProvider {

    /**
     * The scheduler for blocking work (disk, network).
     */
    public static Scheduler background() {
        return Schedulers.io();
    }
}
