package com.jalrivo.movement;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Before each Robolectric test, ButterKnife's click guard is switched back on: a test that ends
 * right after a click drops the main-looper post that would do it, and every later ButterKnife
 * click in the JVM would be ignored.
 */
public class ButterKnifeClickReset implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }
}
