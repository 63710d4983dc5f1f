/*
 * Turns a sized resource of one type into another using Glide's Options; it may return null.
 */
package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.Options;

public interface ResourceTranscoder<Z, R> {
    @Nullable
    SizedResource<R> transcode(@NonNull SizedResource<Z> toTranscode, @NonNull Options options);
}
