/*
 * Shows a full-screen overlay window that lists permissions from PermissionUtil, with a ticker
 * showing the percentage granted. show builds the list, inflates the layout, counts granted
 * entries, fills the RecyclerView, sets the percentage and adds the view through WindowManager;
 * dismiss removes it. rootView doubles as the shown flag, so show does nothing while a view is
 * attached and dismiss does nothing when none is.
 */
package com.jalrivo.movement;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.Utils;
import com.robinhood.ticker.TickerView;
import com.test.rommatch.entity.AutoPermission;
import com.test.rommatch.util.PermissionUtil;

import java.util.List;
import java.util.Locale;

public class PermissionProgressDialog {
    public View rootView;
    public RecyclerView recyclerView;
    public List<AutoPermission> permissions;
    public PermissionAdapter adapter;
    public WindowManager windowManager;
    /**
     * Recounted from zero by updateGrantedCount; the percentage is based on it.
     */
    public int grantedCount = 0;
    public TickerView ticker;

    public void show() {

        // ROMs that both match and are supported get no overlay at all.
        if (shouldSkipShow()) {
            return;
        }

        // A non-null rootView means the overlay is already attached; going on would add a second
        // window.
        if (rootView != null) {
            return;
        }

        permissions = PermissionUtil.buildPermissionList();
        windowManager = (WindowManager) Utils.on().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;

        rootView = LayoutInflater.from(Utils.on()).inflate(com.test.rommatch.R.layout.dialog_permissionopenprogress, null);

        recyclerView = rootView.findViewById(com.test.rommatch.R.id.permissionopenprogress_list);

        ticker = rootView.findViewById(com.test.rommatch.R.id.permissionopenprogress_schedule);
        // Only digits scroll in the ticker; the percent sign is not animated.
        ticker.setCharacterLists("0123456789");
        ticker.setAnimationInterpolator(new OvershootInterpolator());
        ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.ANY);

        LottieAnimationView animationView = rootView.findViewById(com.test.rommatch.R.id.permissionopenprogress_animationview);

        onSetupViews();

        // Runs before the adapter is built, so permission statuses are already updated when the
        // list binds.
        updateGrantedCount();

        setupRecyclerView();

        updateProgressText();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();

        // Overlay windows must use TYPE_APPLICATION_OVERLAY from Android O on; older versions use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen edges, and FLAG_FULLSCREEN
        // hides the status bar while it is shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL//可以点击它后面的布局
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE //不获取焦点，后退键可以直接返回
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // A format with an alpha channel lets the transparent parts of the layout show through.
        params.format = PixelFormat.RGBA_8888;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        //添加悬浮view到Window上
        windowManager.addView(rootView, params);

        // Logs the show with the guide title, device manufacturer and permission summary.
        StatisticsTracker.trackAdEvent("fakePageShow", new String[]{"permissionguideEntrance", PermissionUtil.getTitle(),
                "phoneBrand", Build.MANUFACTURER, "permissionName", PermissionUtil.getSummaryText()});
    }

    public boolean shouldSkipShow() {
        // Check if the ROM matches and is supported
        return RomBrandCheck.isRomMatched() && RomBrandCheck.isBrandSupported();
    }

    public final void onSetupViews() {

    }

    public final void setupRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        adapter = new PermissionAdapter(permissions);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Clearing rootView lets a later show build a new overlay.
     */
    public void dismiss() {
        if (rootView != null) {
            windowManager.removeView(rootView);
            rootView = null;
        }
    }


    public final void updateProgressText() {
        updateGrantedCount();
        // The percentage is truncated: 2 of 3 granted gives 66.66..., shown as 66%. An empty list
        // gives 0.0/0 = NaN, which the int cast turns into 0.
        double v = grantedCount * 100.0 / permissions.size();
        int progress = (int) v;

        // The doubled %% prints a literal percent sign, e.g. "66%".
        ticker.setText(String.format(Locale.CHINA, "%d%%", progress));
    }

    public final void updateGrantedCount() {
        // Reset so that repeated calls recount rather than accumulate.
        grantedCount = 0;
        for (AutoPermission permission : permissions) {
            // Status 1 counts as granted; other entries are checked live with PermissionChecker,
            // and a result of 3 marks them as status 1 so later passes skip the check.
            if (permission.getStatus() == 1) {
                grantedCount++;
                permission.setStatus(1);
            } else {
                int check = PermissionChecker.checkState(Utils.on(), permission.getType(), 1);
                if (check == 3) {
                    permission.setStatus(1);
                    grantedCount++;
                }
            }
        }
    }

}
