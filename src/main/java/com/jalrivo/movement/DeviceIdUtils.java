package com.jalrivo.movement;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

public class DeviceIdUtils {
    /**
     * The device's ANDROID_ID, or the given fallback when the system has none.
     */
    public static String getDeviceCode(Context context, String fallback) {
        String androidId = null;
        if (context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return TextUtils.isEmpty(androidId) ? fallback : androidId;
    }
}
