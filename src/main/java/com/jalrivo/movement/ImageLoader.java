package com.jalrivo.movement;

import com.bumptech.glide.Glide;

/**
 * The image loader that a module registers its components with: Glide.
 */
public class ImageLoader {
    public final Glide glide;

    public ImageLoader(Glide glide) {
        this.glide = glide;
    }
}
