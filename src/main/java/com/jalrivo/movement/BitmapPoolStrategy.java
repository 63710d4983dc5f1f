/*
 * Contract for a bitmap pool. put stores a bitmap, get may return one matching the width, height
 * and config or null, and removeLast evicts one.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;

public interface BitmapPoolStrategy {

    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);

    void put(Bitmap bitmap);

    @Nullable
    Bitmap removeLast();

    int getBitmapSize(Bitmap bitmap);

    String getBitmapKey(Bitmap bitmap);
    String getKey(int width, int height, Bitmap.Config config);

}
