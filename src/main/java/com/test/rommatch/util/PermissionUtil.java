/*
 * Decides which special permissions to show for the current ROM type, checks their state and
 * provides a transparent activity that requests runtime permissions and reports the result through
 * one static callback. The list of AutoPermission entries and summaryText are built once when the
 * class loads, while checkPermissionStates applies the same ROM conditions again on every call, so
 * both must keep the same type codes under the same conditions. startPermissionList stores title
 * and subtitle in static fields before opening the list screen, which reads them back through the
 * getters. Every field is static and shared by all callers.
 */
package com.test.rommatch.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.blankj.utilcode.util.Utils;
import com.jalrivo.movement.PermissionWindowHelper;
import com.jalrivo.movement.PermissionChecker;
import com.jalrivo.movement.RomTypeDetector;
import com.jalrivo.movement.PermissionJumper;
import com.test.rommatch.R;
import com.test.rommatch.activity.PermissionListActivity;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类功能：权限辅助类
 */
public class PermissionUtil {

  /**
   * Receives the outcome of one PermissionActivity request: onGranted only when every requested
   * permission was granted, otherwise onDenied.
   */
  public interface PermissionCallback {
    void onGranted();

    void onDenied();
  }

  /**
   * Requests the runtime permissions passed in the "permissions" string array extra, then reports
   * to PermissionUtil.callback and finishes, so it lasts for one request only.
   */
  public static class PermissionActivity extends AppCompatActivity {
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

      // The flags are added before super.onCreate, so the window takes no touches and the
      // permission dialog is the only thing the user interacts with.
      final int flags =
          WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
              | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

      getWindow().addFlags(flags);
      super.onCreate(savedInstanceState);

      final Intent intent = getIntent();

      // With no intent there is nothing to request, so the activity closes without calling the
      // callback.
      if (intent == null) {
        finish();
        return;
      }

      String[] permissions = intent.getStringArrayExtra("permissions");

      // Request code 0 is fixed and onRequestPermissionsResult ignores it, so only one request at
      // a time can be told apart.
      ActivityCompat.requestPermissions(this, permissions, 0);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // An empty grantResults array leaves this false and is reported as denied.
        boolean isAllGranted = grantResults.length > 0;

        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isAllGranted = false;
                break;
            }
        }

			// The callback is read from the shared static field at result time, so a callback
			// replaced while the dialog is open gets the result; a null callback only leads to
			// finish.
			if (PermissionUtil.getCallback() != null) {
				if (isAllGranted) {
					PermissionUtil.getCallback().onGranted();
				} else {
					PermissionUtil.getCallback().onDenied();
				}
			}
			finish();
    }
  }

  /**
   * Set by startPermissionList and read by the list screen through getTitle and getSubtitle; they
   * stay null until that method first runs.
   */
  public static String subtitle;
  public static String title;
  public static String summaryText;
  /**
   * No setter is shown; callers assign it directly before starting PermissionActivity.
   */
  public static PermissionCallback callback;
  /**
   * This empty list is replaced in the static block by buildPermissionList, so the ROM checks run
   * once, when the class loads.
   */
  public static ArrayList<AutoPermission> permissions = new ArrayList<>();

  public static Map<String, List<String>> permissionGroups = new HashMap<>();

  static {
    permissions = buildPermissionList();

    StringBuilder sb = new StringBuilder();

    // Appends one fixed name per type code with no separator; with types 1 and 3 the result is
    // "floatWindowPermissionselfStartPermission". Codes other than 1, 3, 32 and 100 add nothing.
    for (AutoPermission p : permissions) {
      switch (p.getType()) {
        case 1:
          sb.append("floatWindowPermission");
          break;
        case 3:
          sb.append("selfStartPermission");
          break;
        case 32:
          sb.append("lockScreenShowPermission");
          break;
        case 100:
          sb.append("backgroundPopupPermission");
          break;
      }
    }

    summaryText = sb.toString();

    // Maps each platform permission group name to its member permissions; the phone list gets two
    // more entries on API 26 and above.
    List<String> storage = new ArrayList<>();
    storage.add(Manifest.permission.READ_EXTERNAL_STORAGE);
    storage.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    permissionGroups.put(Manifest.permission_group.STORAGE, storage);

    List<String> phone = new ArrayList<>();
    phone.add(Manifest.permission.READ_CALL_LOG);
    phone.add(Manifest.permission.WRITE_CALL_LOG);
    phone.add(Manifest.permission.READ_PHONE_STATE);
    phone.add(Manifest.permission.CALL_PHONE);
    phone.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      phone.add(Manifest.permission.READ_PHONE_NUMBERS);
      phone.add(Manifest.permission.ANSWER_PHONE_CALLS);
    }
    permissionGroups.put(Manifest.permission_group.PHONE, phone);

    List<String> contacts = new ArrayList<>();
    contacts.add(Manifest.permission.GET_ACCOUNTS);
    contacts.add(Manifest.permission.READ_CONTACTS);
    contacts.add(Manifest.permission.WRITE_CONTACTS);
    permissionGroups.put(Manifest.permission_group.CONTACTS, contacts);
  }

  public static String getTitle() {
    return title;
  }

  /**
   * Reads the states fresh from the application context and returns false as soon as any checked
   * type is off; the map always holds type 1, so it is never empty.
   */
  public static boolean isAllGranted() {
    boolean isAllGranted = true;
    Map<Integer, Boolean> map = checkPermissionStates(Utils.getApp());

      for (Map.Entry<Integer, Boolean> permissionInteger : map.entrySet()) {
          if (permissionInteger.getValue() == false) {
              isAllGranted = false;
              break;
          }
      }
    return isAllGranted;
  }

  public static String getSummaryText() {
    return summaryText;
  }

  public static ArrayList<AutoPermission> getPermissions() {
    return permissions;
  }

  /**
   * Type 1 is always added; type 3 is added on any of the five ROM matches, and types 32 and 100
   * are added together only on the two lock-screen ROM matches, so a lock-screen ROM gets all four
   * entries.
   */
  public static ArrayList<AutoPermission> buildPermissionList() {
    ArrayList<AutoPermission> permissionFlagList = new ArrayList<>();

    AutoPermission floatPermission = new AutoPermission(1);
    floatPermission.setTitle("(悬浮窗) 红包领取提示");
    floatPermission.setIcon(R.mipmap.ic_permission_list_float);

    permissionFlagList.add(floatPermission);
    if (RomTypeDetector.isLockScreenRom() || RomTypeDetector.isOtherLockScreenRom() || RomTypeDetector.isSelfStartRom() || RomTypeDetector.isOtherSelfStartRom() || RomTypeDetector.isThirdSelfStartRom()) {
      AutoPermission pedometerPermission = new AutoPermission(3);
      pedometerPermission.setTitle("(自启动) 精确获取步数");
      pedometerPermission.setIcon(R.mipmap.ic_permission_list_launch);
      permissionFlagList.add(pedometerPermission);
    }

    if (RomTypeDetector.isLockScreenRom() || RomTypeDetector.isOtherLockScreenRom()) {
      AutoPermission lockScreenPermission = new AutoPermission(32);
      lockScreenPermission.setTitle("(锁屏显示) 丰厚福利不错过");
      lockScreenPermission.setIcon(R.mipmap.ic_lockscreen);
      permissionFlagList.add(lockScreenPermission);

      AutoPermission backgroundPermission = new AutoPermission(100);
      backgroundPermission.setTitle("(后台弹出) 后台自动抢红包");
      backgroundPermission.setIcon(R.mipmap.ic_permission_list_background_jump);

      permissionFlagList.add(backgroundPermission);
    }

    return permissionFlagList;
  }

  public static String getSubtitle() {
    return subtitle;
  }

  public static PermissionUtil.PermissionCallback getCallback() {
    return callback;
  }

  /**
   * Stores the texts before opening PermissionListActivity with the shared list, so the screen
   * must not read the getters before this call.
   */
  public static void startPermissionList(Activity activity, String title, String subtitle) {
    PermissionUtil.title = title;
    PermissionUtil.subtitle = subtitle;

    PermissionListActivity.start(activity, permissions, false);
  }

  /**
   * Returns a type-code-to-granted map whose keys follow the same ROM conditions as
   * buildPermissionList, for example keys 1 and 3 on a self-start-only ROM.
   */
  public static Map<Integer, Boolean> checkPermissionStates(Context context) {
    Map<Integer, Boolean> map = new HashMap<>();
    boolean isFloatPermissionOn = PermissionChecker.hasFloatWindowPermission(context);
    map.put(1, isFloatPermissionOn);

    if (RomTypeDetector.isLockScreenRom() || RomTypeDetector.isOtherLockScreenRom() || RomTypeDetector.isSelfStartRom() || RomTypeDetector.isOtherSelfStartRom() || RomTypeDetector.isThirdSelfStartRom()) {
      boolean isNewPedometerPermissionOn = PermissionChecker.hasSelfStartPermission();
      map.put(3, isNewPedometerPermissionOn);
    }

    if (RomTypeDetector.isLockScreenRom() || RomTypeDetector.isOtherLockScreenRom()) {
      // The window helper is initialized for this context before the lock-screen and
      // background-popup checks run.
      PermissionWindowHelper.getInstance(context).init(context);

      boolean isLockScreenPermissionOn = PermissionChecker.hasLockScreenShowPermission(context);
      map.put(32, isLockScreenPermissionOn);
      boolean isBackgroundPermissionOn = PermissionChecker.hasBackgroundPopupPermission(context);
      map.put(100, isBackgroundPermissionOn);
    }

    return map;
  }

  /**
   * Passes the whole shared list, not just the denied entries, to the settings jumper.
   */
  public static void openPermissionSettings(Context context) {
    PermissionJumper.getInstance().jumpToSettings(context, permissions);
  }
}
