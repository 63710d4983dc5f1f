package com.jalrivo.movement;

import android.content.Context;

/**
 * The application context, the one AppInfo2 holds.
 */
public class ContextHolder {
    public static Context getContext() {
        return AppInfo2.getContext();
    }
}
