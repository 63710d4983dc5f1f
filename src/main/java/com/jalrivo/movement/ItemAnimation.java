/*
 * Produces the animators to run on a given item view.
 */
package com.jalrivo.movement;

import android.animation.Animator;
import android.view.View;

public interface ItemAnimation {
    Animator[] createAnimators(View view);
}
