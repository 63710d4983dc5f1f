/*
 * Lottie's split-dimension point animation, driven by separate x and y float animations and
 * exposed through the app's Animatable interface of PointF values.
 */
package com.jalrivo.movement;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

public class SplitPointFAnimation extends SplitDimensionPathKeyframeAnimation implements Animatable<PointF, PointF> {
    public SplitPointFAnimation(BaseKeyframeAnimation<Float, Float> xAnimation, BaseKeyframeAnimation<Float, Float> yAnimation) {
        super(xAnimation, yAnimation);
    }
}
