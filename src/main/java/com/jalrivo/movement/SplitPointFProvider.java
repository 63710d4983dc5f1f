/*
 * Combines separate x and y float animatables into one PointF animatable; each createAnimation
 * call builds new animations from both and pairs them in a SplitPointFAnimation.
 */
package com.jalrivo.movement;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

/**
 * Converts separated PointFAnimatables into an Animatable PointF.
 */
public class SplitPointFProvider implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue xAnimatable;
  public final AnimatableFloatValue yAnimatable;

  public SplitPointFProvider(AnimatableFloatValue xAnimatable,
      AnimatableFloatValue yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public Animatable<PointF, PointF> createAnimation() {
    return new SplitPointFAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }
}
