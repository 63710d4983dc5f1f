package com.jalrivo.movement;

import com.bumptech.glide.TransitionOptions;

/**
 * Glide's transition options, kept per resource class in {@link GlideContext}.
 */
public abstract class ModelLoader<C extends ModelLoader<C, T>, T> extends TransitionOptions<C, T> {
}
