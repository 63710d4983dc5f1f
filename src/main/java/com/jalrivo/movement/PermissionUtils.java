/*
 * Checks the two storage permissions in REQUIRED for the splash, one at a time.
 */
package com.jalrivo.movement;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionUtils {
    /**
     * The permissions the splash asks for before its ad.
     */
    public static final String[] REQUIRED = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Stops at the first permission not granted. For example, with read granted and write denied,
     * the loop returns false on the second entry.
     */
    public static boolean hasAllPermissions(Context context) {
        for (String permission : REQUIRED) {
            if (!isGranted(permission, context)) {
                return false;
            }
        }
        return true;
    }
}
