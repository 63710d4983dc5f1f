package com.jalrivo.movement;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Lottie's trim path content, with its type and listeners reachable from this package.
 */
public class TrimPath extends TrimPathContent {
    public final ShapeTrimPath.Type type;

    public TrimPath(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        this.type = trimPath.getType();
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    /**
     * The listener hears every change of the trim's start, end and offset.
     */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        getStart().addUpdateListener(listener);
        getEnd().addUpdateListener(listener);
        getOffset().addUpdateListener(listener);
    }

    public void addUpdateListener(BaseKeyframeAnimation.AnimationListener listener) {
        addListener(listener);
    }
}
