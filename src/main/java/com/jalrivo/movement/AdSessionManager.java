package com.jalrivo.movement;

/**
 * Whether the ad of the paused dialog had been shown.
 */
public class AdSessionManager {
    public static AdSessionManager instance;

    public boolean lastAdShown;

    public static synchronized AdSessionManager getInstance() {
        if (instance == null) {
            instance = new AdSessionManager();
        }
        return instance;
    }

    public void onAdPaused(boolean shown) {
        lastAdShown = shown;
    }
}
