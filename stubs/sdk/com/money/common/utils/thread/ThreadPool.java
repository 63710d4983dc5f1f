// Stand-in for the maker SDK's ThreadPool: UI tasks are posted to the main looper, now or after a delay.
package com.money.common.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class ThreadPool {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static void runUITask(Runnable task) {
        UI_HANDLER.post(task);
    }

    public static void runUITask(Runnable task, long delayMillis) {
        UI_HANDLER.postDelayed(task, delayMillis);
    }

    /** Removes the pending posts of this very runnable. */
    public static void removeUITaskCallbacks(Runnable task) {
        UI_HANDLER.removeCallbacks(task);
    }
}
