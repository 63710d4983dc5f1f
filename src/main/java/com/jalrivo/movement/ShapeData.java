package com.jalrivo.movement;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.CircleShape;

/**
 * Lottie's ellipse model.
 */
public class ShapeData extends CircleShape {
    public ShapeData(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean isReversed) {
        super(name, position, size, isReversed);
    }
}
