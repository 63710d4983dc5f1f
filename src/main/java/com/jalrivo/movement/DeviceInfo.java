package com.jalrivo.movement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class DeviceInfo {
    public static int openCount = -1;

    /**
     * How many times the app has been opened; this process counts once, on the first call.
     */
    public static synchronized int getCount(Context context) {
        if (openCount < 0) {
            SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
            openCount = sp.getInt("app_open", 0) + 1;
            sp.edit().putInt("app_open", openCount).apply();
        }
        return openCount;
    }

    public static String getDeviceId(Context context) {
        return DeviceIdUtils.getDeviceCode(context, "");
    }

    public static String getModel(Context context) {
        return Build.MODEL;
    }
}
