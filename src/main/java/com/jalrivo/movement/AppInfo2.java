package com.jalrivo.movement;

import android.content.Context;

/**
 * The application context and the app name sent as the "appname" request field.
 */
public class AppInfo2 {
    public static Context context;

    public static void setContext(Context context) {
        AppInfo2.context = context;
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        return context.getString(R.string.app_name);
    }
}
