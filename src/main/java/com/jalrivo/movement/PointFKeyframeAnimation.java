/*
 * Interpolates a PointF between a keyframe's start and end points, or returns a value callback's
 * override when the callback yields one.
 */
package com.jalrivo.movement;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointFKeyframeAnimation extends KeyframeAnimator<PointF> {

  /**
   * One point is reused as the result of every interpolated call, so each call overwrites what the
   * previous one returned. Callers must copy it to keep the value.
   */
  public final PointF valuePoint = new PointF();

  public PointFKeyframeAnimation(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    PointF startValue = keyframe.startValue;
    PointF endValue = keyframe.endValue;

    if (valueCallback != null) {
      PointF value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          startValue, endValue, keyframeProgress, getInterpolatedKeyframeProgress(),
          getOverallProgress());
      if (value != null) {
        return value;
      }
    }
    // Each axis is interpolated on its own: from (0,0) to (100,50) at progress 0.5 gives (50,25).
    valuePoint.set(startValue.x + (keyframeProgress * (endValue.x - startValue.x)),
        startValue.y + (keyframeProgress * (endValue.y - startValue.y)));
    return valuePoint;
  }
}
