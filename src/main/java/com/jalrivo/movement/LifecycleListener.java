package com.jalrivo.movement;

import android.app.Activity;

/**
 * Glide's lifecycle listener (start, stop, destroy), which the target tracker implements, joined
 * with the activity resume and pause hooks that LifecycleTracker calls; each implementer overrides
 * the callbacks it needs.
 */
public interface LifecycleListener extends com.bumptech.glide.manager.LifecycleListener {
    @Override
    default void onStart() {
    }

    @Override
    default void onStop() {
    }

    @Override
    default void onDestroy() {
    }

    default void onResume(Activity activity) {
    }

    default void onPause(Activity activity) {
    }
}
