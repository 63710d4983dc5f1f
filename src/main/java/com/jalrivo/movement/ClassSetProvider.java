package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Set;

/**
 * Provides a set of classes.
 */
public abstract class ClassSetProvider extends BaseProvider {
    /**
     * Returns a set of classes.
     * @return a set of classes
     */
    @NonNull
    public abstract Set<Class<?>> getClasses();
    
    @Nullable
    public ProviderOptions.Builder getOptions() {
        return null;
    }
}
