package com.jalrivo.movement;

/**
 * Marks a lottie keyframe animation built by an {@link AnimatableValue}.
 */
public interface Animatable<K, A> {
}
