package com.jalrivo.movement;

import android.view.View;

/**
 * Records a click target of a page for the statistics.
 */
public class ClickTracker {
    public static void track(Object page, int index, View view) {
        if (view != null) {
            Logger4.d("ClickTracker", page.getClass().getSimpleName() + "#" + index + " " + view.getId());
        }
    }
}
