package com.jalrivo.movement;

import android.os.CountDownTimer;

/**
 * Android's CountDownTimer: counts down the duration, calling onTick every interval and onFinish
 * at the end.
 */
public abstract class CountDownBase extends CountDownTimer {

    public CountDownBase(long duration, long interval) {
        super(duration, interval);
    }
}
