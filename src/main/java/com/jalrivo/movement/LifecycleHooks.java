package com.jalrivo.movement;

public interface LifecycleHooks extends com.bumptech.glide.manager.LifecycleListener {
}
