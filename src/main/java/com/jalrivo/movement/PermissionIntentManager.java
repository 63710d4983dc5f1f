/*
 * Builds the Intent that opens the settings page for a permission type. Type 1 gets the overlay
 * page, while self start, lock-screen and background types get a vendor component or action chosen
 * through RomTypeDetector. Callers fall back to the app details page from getAppSettingsIntent.
 * The package name always comes from PermissionJumper's application context, and both public
 * builders add FLAG_ACTIVITY_NEW_TASK so the page can start from a non-activity context.
 */
package com.jalrivo.movement;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The settings pages where each permission type is turned on, per ROM family.
 */
public class PermissionIntentManager {
    /**
     * Created lazily in getInstance; the class has no per-instance fields.
     */
    public static PermissionIntentManager instance;
    /**
     * Set while the user has been sent to a settings page.
     */
    public static boolean settingStarted;

    public static synchronized PermissionIntentManager getInstance() {
        if (instance == null) {
            instance = new PermissionIntentManager();
        }
        return instance;
    }

    public static void setSettingStarted(boolean started) {
        settingStarted = started;
    }

    public String getPackageName() {
        return PermissionJumper.getInstance().getContext().getPackageName();
    }

    public Intent getAppSettingsIntent() {
        // The package: URI opens this app's own detail page instead of the list of apps.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * The page for the type on this ROM, or null when the ROM has none of its own.
     */
    public Intent getPermissionIntent(int type) {
        // Stays null for any type or ROM not matched below, which tells the caller to use the app
        // details page.
        Intent intent = null;
        if (type == 1) {
            intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
        } else if (type == 3) {
            // The ROM checks run in this order, so a device that matches several families gets the
            // first one that matches.
            if (RomTypeDetector.isXiaomi()) {
                intent = component("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
            } else if (RomTypeDetector.isHuawei()) {
                intent = component("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
            } else if (RomTypeDetector.isOppo()) {
                intent = component("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity");
            } else if (RomTypeDetector.isVivo()) {
                intent = component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity");
            } else if (RomTypeDetector.isMeizu()) {
                // Meizu's page is reached through an action, with the package in an extra, instead
                // of through a fixed component.
                intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                intent.putExtra("packageName", getPackageName());
            }
        } else if (type == 32 || type == 100) {
            if (RomTypeDetector.isXiaomi()) {
                intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
                intent.putExtra("extra_pkgname", getPackageName());
            } else if (RomTypeDetector.isVivo()) {
                intent = component("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                intent.putExtra("packagename", getPackageName());
            }
        }
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Targets an exact activity of another package, so startActivity throws when that activity is
     * missing; PermissionJumper catches this.
     */
    public Intent component(String pkg, String cls) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(pkg, cls));
        return intent;
    }
}
