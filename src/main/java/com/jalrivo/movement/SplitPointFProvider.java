package com.jalrivo.movement;

import android.graphics.PointF;

/**
 * Converts separated PointFAnimatables into an Animatable PointF.
 */
public class SplitPointFProvider implements AnimatableValue<PointF, PointF> {
  public final SwitchConfig xAnimatable;
  public final SwitchConfig yAnimatable;

  public SplitPointFProvider(SwitchConfig xAnimatable,
      SwitchConfig yAnimatable) {
    this.xAnimatable = xAnimatable;
    this.yAnimatable = yAnimatable;
  }

  @Override
  public Animatable<PointF, PointF> createAnimation() {
    // Each call pairs a new x animation and a new y animation, so the two axes animate separately.
    return new SplitPointFAnimation(xAnimatable.createAnimation(), yAnimatable.createAnimation());
  }
}
