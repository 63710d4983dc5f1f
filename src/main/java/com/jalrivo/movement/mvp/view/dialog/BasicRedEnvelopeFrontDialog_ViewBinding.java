/*
 * Binds the Lottie animation view, the countdown text and the progress row of
 * BasicRedEnvelopeFrontDialog, and clears them on unbind. These fields stay null until this
 * constructor has run, and onViewsReady reads mProgressLayout and mProgressRedEnvelopeTimes
 * directly.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrivo.movement.R;

public class BasicRedEnvelopeFrontDialog_ViewBinding implements Unbinder {
    public BasicRedEnvelopeFrontDialog target;

    @UiThread
    public BasicRedEnvelopeFrontDialog_ViewBinding(BasicRedEnvelopeFrontDialog target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw, with the field name in the
        // message.
        target.mLottieAnim = Utils.findRequiredViewAsType(source, R.id.mLottieAnim, "field 'mLottieAnim'", LottieAnimationView.class);
        target.mProgressRedEnvelopeTimes = Utils.findRequiredViewAsType(source, R.id.mProgressRedEnvelopeTimes, "field 'mProgressRedEnvelopeTimes'", TextView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.mProgressLayout, "field 'mProgressLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasicRedEnvelopeFrontDialog target = this.target;
        // The first unbind nulls target, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLottieAnim = null;
        target.mProgressRedEnvelopeTimes = null;
        target.mProgressLayout = null;
    }
}
