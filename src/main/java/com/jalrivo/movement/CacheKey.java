package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * Glide's cache {@link Key} under the app's name: updateDigest is glide's updateDiskCacheKey.
 */
public interface CacheKey extends Key {
    void updateDigest(@NonNull MessageDigest messageDigest);

    @Override
    default void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        updateDigest(messageDigest);
    }
}
