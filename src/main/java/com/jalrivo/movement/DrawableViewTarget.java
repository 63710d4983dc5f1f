/*
 * Glide's DrawableImageViewTarget for an ImageView, also typed as a ViewBoundTarget; it adds no
 * behavior.
 */
package com.jalrivo.movement;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

public class DrawableViewTarget extends DrawableImageViewTarget implements ViewBoundTarget<ImageView, Drawable> {
    public DrawableViewTarget(ImageView view) {
        super(view);
    }
}
