/*
 * Reads this app's own entries from system permission content providers and a launcher settings
 * provider to report whether background starts, floating windows, locked-screen actions and
 * shortcuts are permitted. Queries filter by the app's package name or scan rows for it, and each
 * path closes its Cursor, printing a close error instead of propagating it. Most failures resolve
 * to false; a Throwable raised while handling a failure is rethrown after the cursor is closed.
 * getLauncherShortcutPermission, and isFloatWindowAllowed when given null, take their Context from
 * PermissionJumper.getInstance().
 */
package com.jalrivo.movement;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

//用于检测Vivo手机中权限设置类
public class PermissionChecker2 {

    /**
     * Delegates to RomBrandCheck; hasPermissions returns the same value.
     */
    public static boolean hasVivoPermissions() {
        return RomBrandCheck.isVivo();
    }

    /**
     * Queries the start_bg_activity entry for this package and returns true only when the first
     * row's currentstate is 0; a null cursor, no rows, any other state or any Throwable gives
     * false, so a state of 1 returns false.
     */
    public static boolean isBackgroundStartAllowed(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity"),
                    new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (cursor != null && cursor.getCount() > 0) {
                // A fresh cursor sits before the first row, so it must be moved before getInt(0)
                // reads currentstate.
                cursor.moveToFirst();
                if (cursor.getInt(0) == 0) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    return true;
                }
            }
        } catch (Throwable e) {
            // Should printing or closing itself throw, the outer handler closes the cursor again
            // and rethrows that Throwable, so only the original failure turns into false.
            try {
                e.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable fatal) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw fatal;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                closeError.printStackTrace();
            }
        }
        return false;
    }


    /**
     * Checks two providers in order, pairing uris[i] with the status column columns[i]; the first
     * whose row reports mode 1 makes the result false at once, and a provider with no cursor or
     * row is passed over. An exception on the first provider returns false, while one on the
     * second is only printed, so with the first reporting 0 and the second throwing, the result is
     * true.
     */
    public static boolean canShowFloatWindow(Context context) {
        Uri[] uris = new Uri[]{Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps"), Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowFloatWindowApp")};
        // 与uris一一对应的状态列名
        String[] columns = new String[]{"currentmode", "currentlmode"};
        Cursor cursor = null;
        for (int i = 0; i < uris.length; i++) {
            // -1 marks that no row was read, so only a row holding exactly 1 denies the window.
            int enableAction = -1;
            try {
                cursor = context.getContentResolver().query(uris[i], null, "pkgname=?", new String[]{context.getPackageName()}, null);
                if (cursor != null && cursor.getCount() != 0 && cursor.moveToNext()) {
                    enableAction = cursor.getInt(cursor.getColumnIndex(columns[i]));
                }
                if (enableAction == 1) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    return false;
                }
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable e) {
                try {
                    e.printStackTrace();
                    if (i == 0) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable closeError) {
                                closeError.printStackTrace();
                            }
                        }
                        return false;
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                } catch (Throwable fatal) {
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Throwable closeError) {
                            closeError.printStackTrace();
                        }
                    }
                    throw fatal;
                }
            }
        }
        return true;
    }

    /**
     * True only when the launcher value scanned by getLauncherShortcutPermission is 0.
     */
    public static boolean isBgPopupBlocked() {
        return getLauncherShortcutPermission() == 0;
    }

    public static boolean hasPermissions() {
        return hasVivoPermissions();
    }

    /**
     * True whenever the start_bg_activity query returns a cursor, even one with no rows; a null
     * cursor or an exception gives false.
     */
    public static boolean isPermissionProviderPresent(Context context) {
        boolean present;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/start_bg_activity"),
                    new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            present = cursor != null;
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        } catch (Throwable e) {
            present = false;
            try {
                e.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
            } catch (Throwable fatal) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw fatal;
            }
        }
        return present;
    }

    /**
     * Returns true only when this package's currentstate in the first row is 0. The second
     * provider is tried only when the first query returns null, not when it returns an empty
     * cursor.
     */
    public static boolean isLockedScreenActionAllowed(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/control_locked_screen_action"),
                    new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (cursor == null) {
                cursor = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/control_locked_screen_action"),
                        new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            }
            if (cursor != null) {
                cursor.moveToFirst();
            }
            // getCount is checked before getInt(0), since moveToFirst on an empty cursor leaves no
            // row to read.
            if (cursor != null && cursor.getCount() > 0 && cursor.getInt(0) == 0) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                return true;
            }
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable fatal) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw fatal;
            }
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable closeError) {
                closeError.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns false when a found row's first column is non-zero or an Exception is thrown;
     * otherwise true, including when no row exists. strict matters only when the first query
     * returns null: then a null or empty fallback gives false with strict set and true without it.
     */
    public static boolean isBgStartUpForbidden(Context context, boolean strict) {
        Cursor query = null;
        try {
            query = context.getContentResolver().query(Uri.parse("content://com.vivo.permissionmanager.provider.permission/bg_start_up_apps"),
                    new String[]{"currentstate"}, "pkgname=?", new String[]{context.getPackageName()}, null);
            if (query == null) {
                // The fallback passes a null projection, so column 0 is whatever the provider
                // lists first rather than a named currentstate column.
                query = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/forbidbgstartappslist"),
                        null, "pkgname=?", new String[]{context.getPackageName()}, null);
                if (strict && (query == null || query.getCount() == 0)) {
                    return false;
                }
            }
            if (query != null && query.getCount() != 0) {
                query.moveToFirst();
                if (query.getInt(0) != 0) {
                    return false;
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here; an Error still propagates, and the finally block
            // closes the cursor on every path, early returns included.
            return false;
        } finally {
            if (query != null) {
                try {
                    query.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * Scans every row of the float-window table, with no selection, for a pkgname equal to this
     * package, and returns true when that row's currentlmode is 0; no match, a non-zero mode, a
     * null cursor or an exception gives false.
     */
    public static boolean isFloatWindowAllowed(Context context) {
        if (context == null) {
            context = PermissionJumper.getInstance().getContext();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp"), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (true) {
                    if (cursor.isAfterLast()) {
                        break;
                    }
                    String packageName = cursor.getString(cursor.getColumnIndex("pkgname"));
                    int mode = cursor.getInt(cursor.getColumnIndex("currentlmode"));
                    // compareTo returning 0 means the two names are equal character for character.
                    if (!TextUtils.isEmpty(packageName) && packageName.compareTo(context.getPackageName()) == 0) {
                        if (mode == 0) {
                            if (cursor != null) {
                                try {
                                    cursor.close();
                                } catch (Throwable closeError) {
                                    closeError.printStackTrace();
                                }
                            }
                            return true;
                        }
                    }
                    // Without this step the loop would re-read the same row forever; it ends once
                    // isAfterLast is true.
                    cursor.moveToNext();
                }
            }
            if (cursor == null) {
                return false;
            }
            try {
                cursor.close();
                return false;
            } catch (Throwable closeError) {
                closeError.printStackTrace();
                return false;
            }
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                return false;
            } catch (Throwable fatal) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw fatal;
            }
        }
    }

    /**
     * Scans the launcher's favorites table for rows whose intent starts with this package name and
     * returns the low four bits of that row's shortcutPermission. The scan stops at the first such
     * row giving 0; otherwise the last match wins, and 3 comes back when nothing matches, the
     * cursor is null or the query fails. For example, a row holding 18 gives 18 & 15 = 2 and the
     * scan goes on.
     */
    public static int getLauncherShortcutPermission() {
        Context context = PermissionJumper.getInstance().getContext();
        Cursor cursor = null;
        int i = 3;
        try {
            cursor = context.getContentResolver().query(Uri.parse("content://com.bbk.launcher2.settings/favorites?notify=false"), null, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                while (true) {
                    if (cursor.isAfterLast()) {
                        break;
                    }
                    String intentUri = cursor.getString(cursor.getColumnIndex("intent"));
                    int permission = cursor.getInt(cursor.getColumnIndex("shortcutPermission"));
                    if (!TextUtils.isEmpty(intentUri)) {
                        if (intentUri.startsWith(context.getPackageName())) {
                            i = permission & 15;
                        }
                        // i changes only on matching rows, so this stops the scan only after a
                        // matching row has produced 0.
                        if (i == 0) {
                            break;
                        }
                    }
                    cursor.moveToNext();
                }
            }
            if (cursor != null) {
                try {
                    cursor.close();
                    return i;
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    return i;
                }
            }
            return i;
        } catch (Throwable e) {
            try {
                e.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                // i is returned as it stood when the exception hit, so a value from rows already
                // scanned can come back.
                return i;
            } catch (Throwable fatal) {
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
                throw fatal;
            }
        }
    }

}
