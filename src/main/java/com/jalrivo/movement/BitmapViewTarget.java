/*
 * Glide's ImageView bitmap target, also typed as a ViewBoundTarget of ImageView and Bitmap.
 */
package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BitmapViewTarget extends BitmapImageViewTarget implements ViewBoundTarget<ImageView, Bitmap> {
    public BitmapViewTarget(ImageView view) {
        super(view);
    }
}
