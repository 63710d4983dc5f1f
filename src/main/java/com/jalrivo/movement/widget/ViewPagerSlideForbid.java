/*
 * ViewPager whose swiping can be turned off. While slideEnabled is false, both touch methods
 * return false without running the ViewPager code, so drags neither change pages nor are consumed;
 * setSlide(true) restores normal behaviour.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 这是一个继承自ViewPager的类
 */
public class ViewPagerSlideForbid extends ViewPager {

    /**
     * Off by default, so swiping is disabled until setSlide(true).
     */
    public boolean slideEnabled = false;

    public ViewPagerSlideForbid(Context context) {
        super(context);
    }

    public ViewPagerSlideForbid(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        return slideEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (slideEnabled) {
            return super.onTouchEvent(event);
        }

        return slideEnabled;
    }

    public void setSlide(boolean slide) {
        slideEnabled = slide;
    }
}
