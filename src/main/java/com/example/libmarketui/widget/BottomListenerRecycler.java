/*
 * Calls its listener when a scroll step moves the content downward and the list cannot scroll
 * further down after that step. Upward steps do nothing, and so does any step while no listener is
 * set.
 */
package com.example.libmarketui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that tells its listener when a downward scroll reaches the end of the list.
 */
public class BottomListenerRecycler extends RecyclerView {

    public OnBottomListener onBottomListener;

    public interface OnBottomListener {
        void onBottom();
    }

    public BottomListenerRecycler(Context context) {
        super(context);
    }

    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomListenerRecycler(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnBottomCallback(OnBottomListener listener) {
        onBottomListener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // dy > 0 limits the check to downward steps; canScrollVertically(1) being false means the
        // bottom edge has been reached.
        if (dy > 0 && !canScrollVertically(1) && onBottomListener != null) {
            onBottomListener.onBottom();
        }
    }
}
