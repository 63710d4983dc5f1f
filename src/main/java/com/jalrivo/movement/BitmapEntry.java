/*
 * Pairs an identifying key and a file path, both fixed at construction, with a bitmap slot that
 * starts null and can be set or cleared later. The constructor keeps only id and path.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.support.annotation.RestrictTo;

public class BitmapEntry {
    public final String key;
    public final String path;

    @Nullable
    public Bitmap bitmap;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public BitmapEntry(int width, int height, String id, String path, String dirName) {
        super();
        this.key = id;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getKey() {
        return key;
    }

    @Nullable
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(@Nullable Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
