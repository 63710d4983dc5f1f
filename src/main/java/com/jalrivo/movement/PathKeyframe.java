package com.jalrivo.movement;

import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;

/**
 * A position keyframe that moves along the curve from its start to its end point, bent by the
 * keyframe's control points; no path when both points are equal.
 */
public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    public final Path path;

    public PathKeyframe(@Nullable LottieComposition composition, Keyframe<PointF> keyframe) {
        super(composition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        boolean same = endValue != null && startValue != null && startValue.equals(endValue.x, endValue.y);
        path = endValue == null || same ? null : Utils.createPath(startValue, endValue, keyframe.pathCp1, keyframe.pathCp2);
    }

    @Nullable
    public Path getPath() {
        return path;
    }
}
