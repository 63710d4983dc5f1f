/*
 * Converts a drawable for Glide. It reuses a bitmap the drawable already holds. Otherwise it
 * renders the drawable at the target size into a bitmap taken from the given pool, and returns a
 * resource tied to that pool.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Turns a drawable into a bitmap resource: a BitmapDrawable's own bitmap (never put back into a
 * pool), else the drawable drawn into a pooled bitmap of the requested size.
 */
public final class DrawableConverter {
    @Nullable
    public static SizedResource<Bitmap> toBitmapResource(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent picks the drawable's shown state, so a state or level list is converted by
        // its current child.
        drawable = drawable.getCurrent();
        if (drawable instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), new BitmapPoolAdapter());
        }
        // An animated drawable yields null instead of a single frame.
        if (drawable instanceof Animatable) {
            return null;
        }
        // SIZE_ORIGINAL asks for the drawable's own size: a 48 x 32 drawable requested at
        // SIZE_ORIGINAL x 100 renders at 48 x 100.
        int targetWidth = width == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? drawable.getIntrinsicWidth() : width;
        int targetHeight = height == com.bumptech.glide.request.target.Target.SIZE_ORIGINAL ? drawable.getIntrinsicHeight() : height;
        // A drawable with no intrinsic size reports -1, so an original-size request for it ends
        // here with null.
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap result = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Drawing happens under Glide's bitmap-drawable lock, the same lock its own
        // transformations take when drawing into bitmaps.
        TransformationUtils.getBitmapDrawableLock().lock();
        try {
            Canvas canvas = new Canvas(result);
            drawable.setBounds(0, 0, targetWidth, targetHeight);
            drawable.draw(canvas);
            // Detaches the bitmap from the canvas before it is handed out.
            canvas.setBitmap(null);
        } finally {
            TransformationUtils.getBitmapDrawableLock().unlock();
        }
        return BitmapResource.obtain(result, bitmapPool);
    }
}
