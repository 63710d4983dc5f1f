// Stand-in for gyf ImmersionBar: applies the status and navigation bar settings the app asks for to the real window.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {

    /** The keyboard watcher each window's decor view has, so a second init replaces the first. */
    private static final Map<View, ViewTreeObserver.OnGlobalLayoutListener> KEYBOARD_WATCHERS = new WeakHashMap<>();

    private final Window window;
    private final Fragment fragment;
    private boolean darkFont;
    private boolean transparentNavigationBar;
    private boolean keyboardEnable;
    private BarHide barHide;
    private View statusBarView;
    private int statusBarViewId;
    private OnKeyboardListener keyboardListener;

    private ImmersionBar(Window window, Fragment fragment) {
        this.window = window;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity.getWindow(), null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity().getWindow(), fragment);
    }

    /** A dialog fragment's bars are those of its dialog's window. */
    public static ImmersionBar with(DialogFragment fragment) {
        return new ImmersionBar(fragment.getDialog().getWindow(), fragment);
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    /**
     * The alpha darkens the bar where dark icons are not supported; every API level this app runs
     * on supports them, so only the flag is kept.
     */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float statusAlpha) {
        return statusBarDarkFont(darkFont);
    }

    /** The status bar is transparent after init anyway; this says so explicitly. */
    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        transparentNavigationBar = true;
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        this.barHide = barHide;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarViewId = viewId;
        return this;
    }

    public ImmersionBar statusBarView(View view) {
        statusBarView = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        keyboardEnable = enable;
        return this;
    }

    public ImmersionBar setOnKeyboardListener(OnKeyboardListener listener) {
        keyboardListener = listener;
        return this;
    }

    /** Applies the settings: content is laid out under a transparent status bar. */
    public void init() {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (transparentNavigationBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (barHide == BarHide.FLAG_HIDE_STATUS_BAR) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(flags);

        View barView = statusBarView;
        if (barView == null && statusBarViewId != 0) {
            View root = fragment != null && fragment.getView() != null ? fragment.getView() : decor;
            barView = root.findViewById(statusBarViewId);
        }
        if (barView != null) {
            fitStatusBarHeight(barView);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            watchKeyboard(decor);
        }
    }

    /** Gives the placeholder view the height of the status bar. */
    public static void setStatusBarView(Fragment fragment, View view) {
        fitStatusBarHeight(view);
    }

    public static int getNavigationBarHeight(Activity activity) {
        boolean portrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        return systemDimen(portrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
    }

    private static void fitStatusBarHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp != null) {
            lp.height = systemDimen("status_bar_height");
            view.setLayoutParams(lp);
        }
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    private void watchKeyboard(final View decor) {
        ViewTreeObserver.OnGlobalLayoutListener old = KEYBOARD_WATCHERS.remove(decor);
        if (old != null) {
            decor.getViewTreeObserver().removeOnGlobalLayoutListener(old);
        }
        final OnKeyboardListener listener = keyboardListener;
        if (listener == null) {
            return;
        }
        ViewTreeObserver.OnGlobalLayoutListener watcher = new ViewTreeObserver.OnGlobalLayoutListener() {
            boolean shown;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                decor.getWindowVisibleDisplayFrame(visible);
                int keyboardHeight = Math.max(0, decor.getHeight() - visible.bottom);
                // Only a cover of more than a fifth of the window is a keyboard, not a navigation bar.
                boolean popup = keyboardHeight > decor.getHeight() / 5;
                if (popup != shown) {
                    shown = popup;
                    listener.onKeyboardChange(popup, popup ? keyboardHeight : 0);
                }
            }
        };
        KEYBOARD_WATCHERS.put(decor, watcher);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(watcher);
    }
}
