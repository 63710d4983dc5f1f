/*
 * Holds one shared progress value and derives everything else from it. getValue asks
 * getCurrentKeyframe for the active keyframe and asks getInterpolatedKeyframeProgress, which
 * builds on getLinearProgress, for the progress within it. It then hands both to the subclass's
 * getValue. Every read uses the stored progress, so setProgress comes first.
 */
package com.jalrivo.movement;

import android.support.annotation.Nullable;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Animates a value across keyframes as lottie's keyframe animations do: the progress (0 to 1)
 * selects the keyframe, whose interpolator shapes the progress inside it.
 */
public abstract class KeyframeAnimator<T> {
    public final List<? extends Keyframe<T>> keyframes;
    public float progress;
    @Nullable
    public LottieValueCallback<T> valueCallback;

    public KeyframeAnimator(List<? extends Keyframe<T>> keyframes) {
        this.keyframes = keyframes;
    }

    public abstract T getValue(Keyframe<T> keyframe, float keyframeProgress);

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public float getOverallProgress() {
        return progress;
    }

    public Keyframe<T> getCurrentKeyframe() {
        // Falls back to the last keyframe when none contains the progress; an empty list throws
        // here.
        Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
        for (int i = 0; i < keyframes.size(); i++) {
            // The first match wins, so overlapping keyframes resolve to the earlier one.
            if (keyframes.get(i).containsProgress(progress)) {
                keyframe = keyframes.get(i);
                break;
            }
        }
        return keyframe;
    }

    /**
     * Progress within the current keyframe, 0 at its start and 1 at its end.
     */
    public float getLinearProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: start 0.2, end 0.6 and progress 0.3 give (0.3 - 0.2) / (0.6 - 0.2) = 0.25.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public float getInterpolatedKeyframeProgress() {
        Keyframe<T> keyframe = getCurrentKeyframe();
        // Without an interpolator the linear progress is used unchanged.
        if (keyframe.isStatic() || keyframe.interpolator == null) {
            return getLinearProgress();
        }
        return keyframe.interpolator.getInterpolation(getLinearProgress());
    }

    public T getValue() {
        return getValue(getCurrentKeyframe(), getInterpolatedKeyframeProgress());
    }
}
