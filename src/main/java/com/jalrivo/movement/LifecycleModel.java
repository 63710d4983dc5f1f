package com.jalrivo.movement;

import android.arch.lifecycle.LifecycleRegistry;
import android.support.annotation.NonNull;

public class LifecycleModel extends LifecycleRegistry {
    public LifecycleModel(@NonNull android.arch.lifecycle.LifecycleOwner provider) {
        super(provider);
    }
}
