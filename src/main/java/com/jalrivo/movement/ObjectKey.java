package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.Preconditions;

import java.security.MessageDigest;

/**
 * A cache key made of one object, compared by equals; its toString goes into the digest.
 */
public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(@NonNull Object object) {
        this.object = Preconditions.checkNotNull(object);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectKey && object.equals(((ObjectKey) o).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
