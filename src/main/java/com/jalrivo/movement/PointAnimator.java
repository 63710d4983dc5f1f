/*
 * Animatable value whose keyframes hold ScratchHolder values; createAnimation builds a
 * ScratchHolderAnimation over the stored keyframes, and the no-argument form starts from
 * ScratchHolder(1f, 1f).
 */
package com.jalrivo.movement;

import java.util.List;

// 以ScratchHolder为关键帧值的动画数值，可创建对应的Animatable
public class PointAnimator extends AnimatableValueBase<ScratchHolder, ScratchHolder> {

    public PointAnimator() {
        this(new ScratchHolder(1f, 1f));
    }

    public PointAnimator(List<Keyframe<ScratchHolder>> list) {
        super(list);
    }

    public PointAnimator(ScratchHolder startValue){
        super(startValue);
    }

    @Override
    public Animatable<ScratchHolder, ScratchHolder> createAnimation() {
        return new ScratchHolderAnimation(keyframes);
    }
}
