/*
 * One Handler bound to the main looper, so posted runnables run on the UI thread after the delay.
 */
package com.jalrivo.movement;

import android.os.Handler;
import android.os.Looper;

public class MainHandler {
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
