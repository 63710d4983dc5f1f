/*
 * Asks whether a source is handled, then decodes it at the given width and height.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;

public interface ModelLoaderFactory<T, Z> {
    boolean handles(@NonNull T source, @NonNull Options options);

    /**
     * Nullable, so callers must check the result.
     */
    @Nullable
    SizedResource<Z> decode(@NonNull T source, int width, int height, @NonNull Options options);
}
