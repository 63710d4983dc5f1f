package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide's {@link BitmapTransformation} whose transform takes the app's {@link BitmapCache}.
 */
public abstract class BitmapTransformBase extends BitmapTransformation {
    public abstract Bitmap transform(@NonNull BitmapCache pool, @NonNull Bitmap toTransform, int outWidth, int outHeight);

    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(pool instanceof BitmapCache ? (BitmapCache) pool : new BitmapCache(pool), toTransform, outWidth, outHeight);
    }
}
