package com.jalrivo.movement;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

/**
 * The layer a content's animations are added to, e.g. {@code baseLayer::addAnimation}.
 */
public interface LayerContainer {
    void addAnimation(BaseKeyframeAnimation<?, ?> animation);
}
