package com.jalrivo.movement;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;

import java.lang.reflect.Method;

/**
 * Reads MIUI's own app-op switches (10020 show on lock screen, 10021 start in background).
 */
public class PermissionWindowHelper {
    public static PermissionWindowHelper instance;

    public Context context;
    public AppOpsManager appOps;

    public static synchronized PermissionWindowHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PermissionWindowHelper();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        appOps = (AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE);
    }

    /**
     * True when the op is allowed; an op the system does not know counts as allowed.
     */
    public boolean isOpAllowed(int op) {
        try {
            Method check = AppOpsManager.class.getMethod("checkOpNoThrow", int.class, int.class, String.class);
            int mode = (Integer) check.invoke(appOps, op, Binder.getCallingUid(), context.getPackageName());
            return mode == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            return true;
        }
    }
}
