package com.jalrivo.movement;

/**
 * ToastUtil, also taking a string resource.
 */
public class ToastUtil2 extends ToastUtil {
    public static void show(int resId) {
        show(AppInfo2.getContext().getString(resId));
    }
}
