/*
 * Glide lifecycle listener whose start, stop and destroy callbacks all do nothing.
 */
package com.jalrivo.movement;

public class NoOpLifecycleListener implements com.bumptech.glide.manager.LifecycleListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
