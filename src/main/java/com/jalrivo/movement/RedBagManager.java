package com.jalrivo.movement;

/**
 * Tells the red-bag screens to refresh (RedBagRefreshEvent). While the app is in the
 * background a refresh waits until it comes back to the foreground.
 */
public class RedBagManager {

    private static final RedBagManager INSTANCE = new RedBagManager();

    private boolean foreground;
    private boolean refreshPending;

    public static RedBagManager getInstance() {
        return INSTANCE;
    }

    public void refresh() {
        if (foreground) {
            refreshPending = false;
            EventBus2.getDefault().post(new RedBagRefreshEvent());
        } else {
            refreshPending = true;
        }
    }

    public void onAppStarted() {
        foreground = true;
        if (refreshPending) {
            refresh();
        }
    }

    public void onAppStopped() {
        foreground = false;
    }

    public void reset() {
        refresh();
    }
}
