/*
 * Turns a progress fraction into a point along a keyframe's path. The path is measured once per
 * keyframe, and the point at that fraction of its length is returned. A non-null value from the
 * value callback takes priority, and a keyframe without a path yields its start value. The path
 * branch returns one shared PointF that is refilled on each call, so callers must copy it to keep
 * a value.
 */
package com.jalrivo.movement;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathPointEvaluator extends KeyframeAnimator<PointF> {

    public final PointF point = new PointF();
    public final float[] position = new float[2];
    public PathMeasure pathMeasure;
    public PathKeyframe lastKeyframe;

    public PathPointEvaluator(List<? extends Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float progress) {
        // Every keyframe passed in must be a PathKeyframe, or the cast throws ClassCastException.
        final PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        final Path path = pathKeyframe.getPath();
        if (path == null) {
            return keyframe.startValue;
        }

        if (this.valueCallback != null) {
            final PointF value = this.valueCallback.getValueInternal(pathKeyframe.startFrame,
                    pathKeyframe.endFrame, pathKeyframe.startValue, pathKeyframe.endValue,
                    getLinearProgress(), progress, getProgress());
            if (value != null) {
                return value;
            }
        }

        // Rebuild the measure only when the keyframe changes
        if (lastKeyframe != pathKeyframe) {
            pathMeasure = new PathMeasure(path, false);
            lastKeyframe = pathKeyframe;
        }
        // Progress 0.25 on a path of length 200 gives a distance of 50.
        final float distance = progress * pathMeasure.getLength();
        pathMeasure.getPosTan(distance, position, null);
        point.set(position[0], position[1]);
        return point;
    }
}
