package com.jalrivo.movement;

import android.app.Activity;

/**
 * An ad that shows itself full screen.
 */
public interface ShowableAd {
    void show(Activity activity);
}
