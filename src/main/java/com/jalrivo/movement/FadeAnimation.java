/*
 * Item animation returning one ObjectAnimator that takes the view's alpha from startAlpha to fully
 * opaque; the no-argument constructor starts at 0.
 */
package com.jalrivo.movement;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimation implements ItemAnimation {

	public final float startAlpha;

	public FadeAnimation()
	{
		this(0.0f);
	}

	public FadeAnimation(float startAlpha)
	{
		this.startAlpha = startAlpha;
	}

	@Override
	public Animator[] createAnimators(View view)
	{
		return new Animator[] { ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1.0f) };
	}

}
