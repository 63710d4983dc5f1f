package com.jalrivo.movement;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * Lottie's animatable float value.
 */
public class SwitchConfig extends AnimatableFloatValue {
    public SwitchConfig(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }
}
