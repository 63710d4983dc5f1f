package com.jalrivo.movement;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.model.KeyPathElement;

import java.util.List;

public final class KeyPathUtils {
    /**
     * Adds the resolved key path to the accumulator when the key path fully resolves to the
     * content's name at this depth.
     */
    public static <E extends Content & KeyPathElement> void resolveKeyPath(KeyPath keyPath, int depth,
            List<KeyPath> accumulator, KeyPath currentPartialKeyPath, E content) {
        if (keyPath.fullyResolvesTo(content.getName(), depth)) {
            currentPartialKeyPath = currentPartialKeyPath.addKey(content.getName());
            accumulator.add(currentPartialKeyPath.resolve(content));
        }
    }
}
