package com.jalrivo.movement;

import android.util.Log;

/**
 * Logs a message with its Throwable, which may be null.
 */
public class Logger3 {
    public static final String TAG = "Logger3";

    public static void log(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
