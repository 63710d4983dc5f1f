package com.jalrivo.movement;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.widget.TextView;

/**
 * Frame animation clean-up and number count-ups.
 */
public class AnimHelper {

    public interface OnAnimEndListener {
        void onAnimEnd();
    }

    /**
     * Stops a frame animation and detaches its frames, so that they no longer hold the view.
     */
    public static void releaseFrames(AnimationDrawable animation) {
        if (animation == null) {
            return;
        }
        animation.stop();
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            animation.getFrame(i).setCallback(null);
        }
        animation.setCallback(null);
    }

    /**
     * Counts the number shown in the text view up (or down) to the target, then calls the
     * listener.
     */
    public static void animateNumber(final TextView textView, int target, long duration, final OnAnimEndListener listener) {
        int start;
        try {
            start = Integer.parseInt(textView.getText().toString().trim());
        } catch (NumberFormatException e) {
            start = 0;
        }
        ValueAnimator animator = ValueAnimator.ofInt(start, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                textView.setText(String.valueOf(animation.getAnimatedValue()));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }
        });
        animator.start();
    }
}
