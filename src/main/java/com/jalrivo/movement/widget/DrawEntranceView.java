/*
 * Turns each touch gesture on this layout into one of three listener calls: click, swipe left or
 * swipe right. ACTION_DOWN records the start x and clears lastX, ACTION_MOVE keeps the latest x,
 * and ACTION_UP compares the two against a 5dp threshold.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.R;

public class DrawEntranceView extends RelativeLayout{
    /**
     * A value of 0 means no move event since the last down. A move ending exactly at x = 0
     * therefore also counts as a click.
     */
    public float lastX = 0.0f;
    public float downX;
    public OnSlideListener slideListener;
    public DrawEntranceView(Context context) {
        this(context, null);
    }

    public DrawEntranceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawEntranceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        BitmapFactory.decodeResource(getResources(), R.mipmap.draw_entrance);
        BitmapFactory.decodeResource(getResources(), R.mipmap.close_entrance);
    }

    public final void initView() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Asked on every event so the parent cannot take over the gesture; it is released again in
        // the up branch.
        getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                float downY = event.getY();
                lastX = 0.0f;
                Log.i("onTouch", "down");
                break;
            case MotionEvent.ACTION_MOVE:
                lastX = event.getX();
                float lastY = event.getY();
                Log.i("onTouch", "move");
                break;
            case MotionEvent.ACTION_UP:
                // 没有移动过视为点击
                if (lastX == 0) {
                    if (slideListener != null) {
                        slideListener.onClick();
                    }
                } else {
                    // Moving toward smaller x by more than 5dp calls onSwipeRight, and the
                    // opposite direction calls onSwipeLeft. If 5dp converts to 15px, a down at 100
                    // and a last move at 80 differ by 20 and call onSwipeRight. Smaller moves
                    // count as clicks.
                    if ((downX - lastX) > DensityUtils.dpToPx(getContext(), 5.0F)) {
                        if (slideListener != null) {
                            slideListener.onSwipeRight();
                        }
                    } else if ((downX - lastX) < -DensityUtils.dpToPx(getContext(), 5.0F)) {
                        if (slideListener != null) {
                            slideListener.onSwipeLeft();
                        }
                    } else {
                        if (slideListener != null) {
                            slideListener.onClick();
                        }
                    }
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                Log.i("onTouch", "up");
                break;
        }
        // Returning true for every action, including down, keeps the rest of the gesture coming to
        // this view.
        return true;
    }


    public void setOnSlideListener(OnSlideListener l) {
        this.slideListener = l;
    }

    public interface OnSlideListener {
        void onSwipeLeft();
        void onSwipeRight();
        void onClick();
    }
}
