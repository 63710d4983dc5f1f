package com.jalrivo.movement;

/**
 * A lottie model value that builds its keyframe animation.
 */
public interface AnimatableValue<K, A> {
    Animatable<K, A> createAnimation();
}
