package com.jalrivo.movement;

public interface LifecycleProvider extends android.arch.lifecycle.LifecycleOwner {
}
