/*
 * Writes debug messages under the fixed Oaid tag.
 */
package com.jalrivo.movement;

import android.util.Log;

public class OaidLogger {
    public static final String TAG = "Oaid";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
