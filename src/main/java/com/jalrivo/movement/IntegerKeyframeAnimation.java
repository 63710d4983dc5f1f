/*
 * Computes an integer keyframe value at a progress within one keyframe. A registered value
 * callback may override the value; otherwise the code interpolates linearly between the keyframe's
 * start and end values.
 */
package com.jalrivo.movement;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimator<Integer> {

  public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Will cast the values of startValue and endValue to Integer.
   */
  @SuppressWarnings("UnnecessaryUnboxing")
  @Override
  public Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    int startValue = keyframe.startValue;
    int endValue = keyframe.endValue;

    if (valueCallback != null) {
      // A null result from the callback means no override, so the interpolation below still runs.
      Integer value = valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame,
          startValue, endValue, keyframeProgress, getInterpolatedKeyframeProgress(),
          getOverallProgress());
      if (value != null) {
        return value;
      }
    }
    // For start 10, end 20 and progress 0.5, this gives 15.
    return MiscUtils.lerp(startValue, endValue, keyframeProgress);
  }
}
