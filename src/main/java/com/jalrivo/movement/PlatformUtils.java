/*
 * Gives the Android API level of the running device from Build.VERSION.
 */
package com.jalrivo.movement;

import android.os.Build;

/**
 * The device's platform.
 */
public class PlatformUtils {

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
