/*
 * Seek bar drawn upright by swapping width and height when measuring and sizing, then rotating the
 * canvas before the stock horizontal drawing runs. Touches are mapped to progress from their
 * vertical position.
 */
package com.example.exerciseui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class VerticalSeekBar extends AppCompatSeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {

    }

    @Override
    public void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by -height lays the horizontal track along the
        // upright view, with the minimum at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        Log.i("getHeight()", getHeight() + "");
        super.onDraw(c);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec,
                                       int heightMeasureSpec) {
        // Measuring with the specs swapped, then swapping the result, makes the parent's height
        // constraint set the bar's length.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        // Re-running onSizeChanged with the current size makes the superclass lay out the thumb
        // again for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                // The top edge gives max and the bottom edge 0. With max 100 and height 400, a
                // touch at y 100 gives 100 - 25 = 75. Touches past the edges go outside 0..max,
                // and setProgress clamps them.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                setProgress(progress);
                Log.i("Progress", getProgress() + "");
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                Log.i("getWidth()", getWidth() + "");
                Log.i("getHeight()", getHeight() + "");
                break;
            default:
                break;
        }
        // Returning true for every action, including unhandled ones, keeps the whole gesture with
        // this view while it is enabled.
        return true;
    }
}
