/*
 * Sends the user to the settings page of the first permission, in list order, that checkState does
 * not report as on. PermissionIntentManager builds that page. When every permission is on, or the
 * ROM has no page for that type, the app details page opens instead, and that page is also the
 * retry if the first start throws.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.entity.AutoPermission;

import java.util.List;

/**
 * Opens the settings page of the first permission that is still off.
 */
public class PermissionJumper {
    public static PermissionJumper instance;

    public static synchronized PermissionJumper getInstance() {
        if (instance == null) {
            instance = new PermissionJumper();
        }
        return instance;
    }

    public Context getContext() {
        // The application context from the utilcode Utils, also used by PermissionChecker and
        // PermissionIntentManager.
        return Utils.getApp();
    }

    public void jumpToSettings(Context context, List<AutoPermission> permissions) {
        Intent intent = null;
        for (AutoPermission permission : permissions) {
            // Only the first permission that is off is used. For example, with types 1 then 3 and
            // the overlay off, type 3 is never checked.
            if (PermissionChecker.checkState(context, permission.getPermissionType(), 1) != 3) {
                intent = PermissionIntentManager.getInstance().getPermissionIntent(permission.getPermissionType());
                break;
            }
        }
        if (intent == null) {
            intent = PermissionIntentManager.getInstance().getAppSettingsIntent();
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            context.startActivity(PermissionIntentManager.getInstance().getAppSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
