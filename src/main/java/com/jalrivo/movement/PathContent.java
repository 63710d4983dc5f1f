package com.jalrivo.movement;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;

/**
 * Lottie content that draws as a path.
 */
public interface PathContent extends Content {
    Path getPath();
}
