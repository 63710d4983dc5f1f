/*
 * Turns a permission type into an on/off state by sending each type to a check of its own. Vivo
 * devices ask PermissionChecker2, and other devices use the overlay setting or the app-op reads of
 * PermissionWindowHelper. Self start comes from a flag in AppPreferences stored under
 * KEY_AUTO_START. PermissionJumper uses checkState to find the first permission still off.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.provider.Settings;

/**
 * Whether each permission type of the guide is on.
 */
public class PermissionChecker {
    /**
     * A true value under this key marks self start as confirmed, and it is read with false as the
     * default.
     */
    public static final String KEY_AUTO_START = "cm_permission_auto_start";

    /**
     * 3 when the permission of the type is on, 2 when it is off.
     */
    public static int checkState(Context context, int type, int mode) {
        boolean on;
        // Type 1 is checked as the float window, 3 as self start, 32 as showing on the lock screen
        // and 100 as popups from the background. Any other type counts as off, so checkState
        // returns 2 for it.
        switch (type) {
            case 1:
                on = hasFloatWindowPermission(context);
                break;
            case 3:
                on = hasSelfStartPermission();
                break;
            case 32:
                on = hasLockScreenShowPermission(context);
                break;
            case 100:
                on = hasBackgroundPopupPermission(context);
                break;
            default:
                on = false;
        }
        return on ? 3 : 2;
    }

    public static boolean hasFloatWindowPermission(Context context) {
        if (RomTypeDetector.isVivo()) {
            return PermissionChecker2.isFloatWindowAllowed(context);
        }
        return Settings.canDrawOverlays(context);
    }

    /**
     * No ROM tells apps about self start: it is on once the user has said so in the guide.
     */
    public static boolean hasSelfStartPermission() {
        // The context comes from PermissionJumper's application context, so this check needs none
        // from the caller.
        Context context = PermissionJumper.getInstance().getContext();
        return AppPreferences.getInstance(context).getBoolean(KEY_AUTO_START, false);
    }

    public static boolean hasLockScreenShowPermission(Context context) {
        if (RomTypeDetector.isVivo()) {
            return PermissionChecker2.isLockedScreenActionAllowed(context);
        }
        // init runs on every check, so the shared helper always reads through the application
        // context of the context passed in.
        PermissionWindowHelper helper = PermissionWindowHelper.getInstance(context);
        helper.init(context);
        // Gives true when the app-op cannot be read, because isOpAllowed catches every exception
        // and answers true.
        return helper.isOpAllowed(10020);
    }

    public static boolean hasBackgroundPopupPermission(Context context) {
        if (RomTypeDetector.isVivo()) {
            return PermissionChecker2.isBackgroundStartAllowed(context);
        }
        PermissionWindowHelper helper = PermissionWindowHelper.getInstance(context);
        helper.init(context);
        return helper.isOpAllowed(10021);
    }
}
