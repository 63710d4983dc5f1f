package com.jalrivo.movement;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;

/**
 * Lottie's rectangle model.
 */
public class ShapeData2 extends RectangleShape {
    public ShapeData2(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, AnimatableFloatValue cornerRadius) {
        super(name, position, size, cornerRadius);
    }
}
