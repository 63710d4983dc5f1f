// Stand-in for blankj utilcode's Utils: the served 1.30.7 is built on androidx (its init breaks every activity of this support-library app) and has no on(); this one only holds the Application.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    /** The Application given to init, or else the process's current one. */
    public static Application getApp() {
        if (app == null) {
            try {
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Utils is not initialised", e);
            }
        }
        return app;
    }

    /** The same Application as getApp(). */
    public static Application on() {
        return getApp();
    }
}
