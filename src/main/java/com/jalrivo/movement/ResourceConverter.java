package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Turns one resource into another. Implementers override transcode or transform; each forwards to
 * the other.
 */
public interface ResourceConverter<Z, R> {
    @Nullable
    default SizedResource<R> transcode(@NonNull SizedResource<Z> resource, @NonNull TranscodeOptions options) {
        return transform(resource, new DecodeOptions());
    }

    @Nullable
    default SizedResource<R> transform(@NonNull SizedResource<Z> resource, @NonNull DecodeOptions options) {
        return transcode(resource, new TranscodeOptions());
    }
}
