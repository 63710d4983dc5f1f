/*
 * Pairs a check on whether a source is handled with building a sized resource from it.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;

public interface LoaderFactory<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options);

    SizedResource<Z> build(@NonNull T source, int width, int height, @NonNull Options options);
}
