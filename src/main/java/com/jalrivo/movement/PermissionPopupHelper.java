/*
 * Drives a fragment's RecyclerView list of auto-permissions. It opens the system screen for an
 * ungranted permission, overlays a guide activity, and later re-checks every state.
 * pendingPermission links these steps: startPermissionSetting sets it and checkPendingPermission
 * reads it. Status 1 marks a model as done and 3 as missing. onAllEnabled runs when a refresh
 * finds nothing missing.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.activity.PermissionGuideActivity;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtil;

import java.util.ArrayList;

public class PermissionPopupHelper {
    public RecyclerView.Adapter adapter;
    public Fragment fragment;
    public Activity activity;

    public Runnable onAllEnabled;
    public AutoPermission pendingPermission;

    /**
     * activity is captured once from the fragment here and later used by the dialog and the state
     * checks, so the fragment should already be attached.
     */
    public PermissionPopupHelper(RecyclerView.Adapter adapter, Fragment fragment, Runnable onAllEnabled) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.onAllEnabled = onAllEnabled;
        this.activity = fragment.getActivity();
    }

    /**
     * Returns true for an empty list; stops at the first model whose isGranted is false.
     */
    public boolean allGranted(ArrayList<AutoPermission> models) {
        for (AutoPermission info : models) {
            if (!info.isGranted()) {
                return false;
            }
        }
        return true;
    }

    public final void showAutoStartDialog(final ArrayList<AutoPermission> models) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage("是否开启了自启动权限？");
        builder.setPositiveButton("已开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming saves the auto-start flag and marks every type 3 model done; the
                // adapter refreshes after each match.
                AppPreferences.getInstance(activity).update(activity);
                AppPreferences.getInstance(activity).putBoolean(PermissionChecker.KEY_AUTO_START, true);
                for (AutoPermission model : models) {
                    // 类型 3 为自启动权限
                    if (model.getPermissionType() == 3) {
                        model.setStatus(1);
                        adapter.notifyDataSetChanged();
                    }
                }
                EventReporter.report("permissionCheckPopupClickYes",
                        new String[]{"permissionguideEntrance", PermissionUtil.getTitle(),
                                "phoneBrand", Build.MANUFACTURER,
                                "permissionName", PermissionUtil.getSummaryText()});
            }
        });
        // The dismiss listener ends the page tracking started after show, whichever button or back
        // press closed the dialog.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                PageTracker.onPageHide();
            }
        });
        builder.setNegativeButton("未开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This dismiss leaves statuses unchanged; the dismiss listener above still fires.
                dialog.dismiss();
                EventReporter.report("permissionCheckPopupClickNo",
                        new String[]{"permissionguideEntrance", PermissionUtil.getTitle(),
                                "phoneBrand", Build.MANUFACTURER,
                                "permissionName", PermissionUtil.getSummaryText()});
            }
        });
        builder.show();
        // Tracking starts after show, so onPageShow comes before the onPageHide fired on dismiss.
        PageTracker.onPageShow("permissionCheckPage");
        EventReporter.report("permissionCheckPopupShow",
                new String[]{"permissionguideEntrance", PermissionUtil.getTitle(),
                        "phoneBrand", Build.MANUFACTURER,
                        "permissionName", PermissionUtil.getSummaryText()});
    }

    public final void openHuaweiSettings() {
        try {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Opens a vendor permission-manager activity by explicit component and passes this
            // app's package name.
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
            intent.putExtra("packageName", Utils.getApp().getPackageName());
            fragment.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // If that component is missing or fails to start, falls back to the app's own system
            // settings screen.
            fragment.startActivity(PermissionIntentManager.getInstance().getAppSettingsIntent());
        }
    }

    public boolean startNextPermission(ArrayList<AutoPermission> models) {
        // Picks the first model not yet at status 1, e.g. statuses [1,3,3] start the second;
        // returns false when all are 1 or the list is empty.
        for (AutoPermission model: models) {
            if (model.getStatus() == 1) {
                continue;
            }
            startPermissionSetting(model);
            return true;
        }
        return false;
    }

    public AutoPermission getCurrentPermission() {
        return pendingPermission;
    }

    public void startPermissionSetting(final AutoPermission permission) {
        // The flag is set even when the permission is already done and nothing is launched.
        PermissionIntentManager.setSettingStarted(true);
        Log.i("PermissionListFragment", "startPermissionSetting");
        if (permission.getStatus() != 1) {
            // Remembered so that checkPendingPermission can ask about auto-start after the user
            // returns.
            pendingPermission = permission;
            // The intent is chosen by permission type; a null intent means there is no dedicated
            // screen, so vendor or generic settings are used.
            Intent intent = PermissionIntentManager.getInstance().getPermissionIntent(permission.getPermissionType());

            if (intent != null) {

                try {
                    fragment.startActivity(intent);
                } catch (Exception e) {
                    // A launch failure falls back to the app settings screen.
                    fragment.startActivity(PermissionIntentManager.getInstance().getAppSettingsIntent());
                }
            } else if (RomChecker.isHuawei()) {
                openHuaweiSettings();
            } else {
                fragment.startActivity(PermissionIntentManager.getInstance().getAppSettingsIntent());
            }
            // Waits 300 ms so the guide activity starts after the settings screen launched above.
            MainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    PermissionGuideActivity.start(permission.getPermissionType(), fragment.getActivity());
                }
            }, 300);
        }
    }

    public void checkPendingPermission(final ArrayList<AutoPermission> models) {
        // Only auto-start (type 3) triggers the question dialog. Clearing pendingPermission stops
        // it showing again on the next check, while other types stay pending.
        if (pendingPermission != null && pendingPermission.getPermissionType() == 3) {
            showAutoStartDialog(models);
            pendingPermission = null;
        }
    }

    public void refreshPermissionStates(ArrayList<AutoPermission> models) {
        int permissionNum = 0;
        for (AutoPermission model : models) {

            // A checkState result of 3 counts as granted and maps to status 1; any other result
            // maps to status 3 and counts as missing.
            int state = PermissionStateChecker.checkState(activity, model.getPermissionType(), 1);
            if (state == 3) {
                model.setStatus(1);
            } else {
                permissionNum++;
                model.setStatus(3);
            }
        }
        // E.g. three models all returning 3 leave permissionNum 0 and run onAllEnabled, while one
        // other result leaves 1 and skips it. An empty list also runs it. Statuses set by the
        // auto-start dialog are overwritten here too.
        if (permissionNum == 0) {
            onAllEnabled.run();
        }
        adapter.notifyDataSetChanged();
    }
}
