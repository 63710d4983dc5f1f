/*
 * ViewPager whose swiping can be switched off. While slideEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor handles touches and its children receive them
 * instead.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewPagerSlideForbidExercise extends ViewPager {

    /**
     * Starts false, so swiping stays off until setSlide(true) is called.
     */
    public boolean slideEnabled = false;

    public void setSlide(boolean slideEnabled) {
        this.slideEnabled = slideEnabled;
    }

    public ViewPagerSlideForbidExercise(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public ViewPagerSlideForbidExercise(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return slideEnabled ? super.onInterceptTouchEvent(event) : slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return slideEnabled ? super.onTouchEvent(event) : slideEnabled;
    }

}
