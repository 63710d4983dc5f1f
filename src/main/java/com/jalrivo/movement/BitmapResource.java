/*
 * Wraps a non-null bitmap together with the Glide BitmapPool that takes it back, so Glide can
 * measure the bitmap and release it as a resource.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

/**
 * A bitmap held as a resource; recycling returns it to its pool.
 */
public class BitmapResource implements SizedResource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(@NonNull Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // Glide's checkNotNull throws a NullPointerException here if either argument is null.
        this.bitmap = Preconditions.checkNotNull(bitmap);
        this.bitmapPool = Preconditions.checkNotNull(bitmapPool);
    }

    @Nullable
    public static BitmapResource obtain(@Nullable Bitmap bitmap, @NonNull BitmapPool bitmapPool) {
        // A null bitmap gives a null resource instead of an exception.
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @NonNull
    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @NonNull
    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Glide computes the size in bytes from the bitmap's width, height and config.
        return Util.getBitmapByteSize(bitmap);
    }

    @Override
    public void recycle() {
        // The bitmap goes back to the pool for reuse, so it must not be drawn after this.
        bitmapPool.put(bitmap);
    }
}
