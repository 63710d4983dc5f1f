/*
 * withValues keeps none of its arguments and returns this same builder, so calls can chain.
 */
package com.jalrivo.movement;

import android.support.annotation.RestrictTo;

public class ChainBuilder<T> {

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public ChainBuilder<T> withValues(float radius, float slowPct, T startValue, T endValue, float endX, float endY, float tweenFactor) {
        return this;
    }

}
