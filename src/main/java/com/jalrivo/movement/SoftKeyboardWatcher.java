/*
 * Detects the soft keyboard showing or hiding by watching the window's visible height on each
 * global layout of the activity's decor view. The first layout only records a baseline. Later
 * drops of more than 200 pixels report the keyboard shown, and rises of more than 200 report it
 * hidden; each report moves the baseline.
 */
package com.jalrivo.movement;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @描述：键盘显示隐藏监听
 */
public class SoftKeyboardWatcher {

    public View decorView;
    public int lastVisibleHeight;
    public KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardShown(int shown);

        void onKeyboardHidden(int hidden);
    }

    public SoftKeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                // Zero means no baseline yet, so the first layout only records one.
                if (lastVisibleHeight == 0) {
                    lastVisibleHeight = visibleHeight;
                    return;
                }
                if (lastVisibleHeight == visibleHeight) {
                    return;
                }
                // With a baseline of 1800 and a visible height of 1000, onKeyboardShown gets 800
                // and the baseline becomes 1000. Changes of 200 or less leave the baseline as it
                // was.
                if (lastVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastVisibleHeight - visibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                    return;
                }

                if (visibleHeight - lastVisibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastVisibleHeight);
                    }
                    lastVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * The caller keeps no reference; the watcher stays reachable through the layout listener
     * registered on the view tree observer.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        new SoftKeyboardWatcher(activity).setListener(listener);
    }


}
