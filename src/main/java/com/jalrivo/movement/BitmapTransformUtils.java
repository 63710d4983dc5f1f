package com.jalrivo.movement;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public final class BitmapTransformUtils {
    public static Bitmap centerInside(BitmapCache pool, Bitmap inBitmap, int width, int height) {
        return TransformationUtils.centerInside(pool, inBitmap, width, height);
    }
}
