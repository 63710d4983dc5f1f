package com.jalrivo.movement;

/**
 * What a fragment does for the immersive status bar and on a config change.
 */
public interface ImmersionCallback {
    void setupImmersionBar();

    void onConfigEvent(ConfigEvent configEvent);
}
