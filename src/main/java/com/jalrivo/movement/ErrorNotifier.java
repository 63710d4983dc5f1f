package com.jalrivo.movement;

import android.support.v4.app.Fragment;

/**
 * Reports a fragment's message (an error, or the name of the page it shows) to the statistics,
 * with the fragment's class.
 */
public class ErrorNotifier {
    public ErrorNotifier(Fragment fragment, String message) {
        StatisticsTracker.trackEvent("pageError", "page", fragment.getClass().getSimpleName(), "message", message);
    }
}
