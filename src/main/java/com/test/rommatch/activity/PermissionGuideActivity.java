package com.test.rommatch.activity;

import android.app.Activity;

/**
 * The guide overlay shown over a permission's settings page; it is the app's guide, reached by
 * permission type.
 */
public class PermissionGuideActivity extends com.jalrivo.movement.mvp.view.activity.PermissionGuideActivity {

  /**
   * Lock-screen show gets the lock and back hints (1001), the floating window its own hint
   * (1002), the others the back hint (1003).
   */
  public static void start(int type, Activity activity) {
    if (activity == null) {
      return;
    }
    int step = type == 32 ? 1001 : type == 1 ? 1002 : 1003;
    start(activity, step);
  }
}
