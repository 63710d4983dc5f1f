package com.jalrivo.movement;

import android.widget.Toast;

/**
 * Shows a short toast over the application context, from a string or a string resource.
 */
public class ToastUtil {
    public static void show(String message) {
        Toast.makeText(AppInfo2.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void show(int resId) {
        show(AppInfo2.getContext().getString(resId));
    }
}
