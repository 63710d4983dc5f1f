package com.jalrivo.movement;

import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Lottie's value callback, asked for a keyframe's value with the frame and progress details.
 */
public class KfCallback<T> extends LottieValueCallback<T> {
    public KfCallback() {
    }

    public KfCallback(T staticValue) {
        super(staticValue);
    }

    public T getValue(float startFrame, float endFrame, T startValue, T endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValueInternal(startFrame, endFrame, startValue, endValue,
                linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress);
    }
}
