package com.jalrivo.movement;

import android.util.Log;

/**
 * Reports a failed call to a remote service.
 */
public class RemoteErrors {
    public static void report(Throwable e) {
        Log.w("RemoteErrors", "remote call failed", e);
    }
}
