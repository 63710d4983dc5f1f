package com.jalrivo.movement;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.widget.ImageView;

public class ViewTargetFactory {

    /**
     * Wraps the view in a bitmap target for {@link Bitmap} and in a drawable target for any
     * {@link Drawable} type.
     *
     * @param view  The view to wrap.
     * @param clazz The decoded resource type.
     * @throws IllegalArgumentException if the class is neither a {@link Bitmap} nor a {@link Drawable}.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public <Z> ViewBoundTarget<ImageView, Z> buildTarget(@NonNull ImageView view, @NonNull Class<Z> clazz) {
        // Bitmap must match exactly, while any Drawable subclass is accepted below.
        if (Bitmap.class.equals(clazz)) {
            return (ViewBoundTarget<ImageView, Z>) new BitmapViewTarget(view);
        } else if (Drawable.class.isAssignableFrom(clazz)) {
            return (ViewBoundTarget<ImageView, Z>) new DrawableViewTarget(view);
        } else {
            // Any other resource type fails at once; the message points the caller to transcoding.
            throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
        }
    }
}
