/*
 * Wraps one non-null value as a SizedResource whose size is always 1 and whose recycle does
 * nothing, so releasing it leaves the value untouched.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

public class SimpleResource<T> implements SizedResource<T>{
    public final T value;

    public SimpleResource(@NonNull T value) {
        Preconditions.checkNotNull(value);
        this.value = value;
    }

    @NonNull
    @Override
    public final T get() {
        return value;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Class<T> getResourceClass() {
        // The runtime class, which may be a subclass of T.
        return (Class<T>) value.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
