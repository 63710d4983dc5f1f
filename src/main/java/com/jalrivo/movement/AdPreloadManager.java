package com.jalrivo.movement;

/**
 * Whether the app is in the foreground, for preloading ads.
 */
public class AdPreloadManager {
    public static AdPreloadManager instance;

    public boolean foreground;

    public static synchronized AdPreloadManager getInstance() {
        if (instance == null) {
            instance = new AdPreloadManager();
        }
        return instance;
    }

    public void onStart() {
        foreground = true;
    }

    public void onStop() {
        foreground = false;
    }
}
