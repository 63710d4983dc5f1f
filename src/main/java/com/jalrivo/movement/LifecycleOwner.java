package com.jalrivo.movement;

import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

public interface LifecycleOwner {
    /**
     * Returns the Lifecycle of the provider.
     *
     * @return The lifecycle of the provider.
     */
    @NonNull
    Lifecycle getLifecycle();
}
