package com.jalrivo.movement.widget;

import android.content.Context;
import android.os.SystemClock;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * A text countdown: shows the time left as HH:mm:ss, once a second, and tells the listener when
 * it reaches zero.
 */
public class ClockView extends TextView {

    public long endTime;
    public OnCountdownEndListener countdownEndListener;

    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public ClockView(Context context) {
        super(context);
    }

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnCountdownEndListener {
        void onCountdownEnd(ClockView view);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        this.countdownEndListener = listener;
    }

    /**
     * Counts down the given milliseconds from now; a running countdown is replaced.
     */
    public void start(long millisLeft) {
        stop();
        endTime = SystemClock.elapsedRealtime() + millisLeft;
        update();
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public final void update() {
        long left = endTime - SystemClock.elapsedRealtime();
        if (left <= 0) {
            setText("00:00:00");
            if (countdownEndListener != null) {
                countdownEndListener.onCountdownEnd(this);
            }
            return;
        }
        long seconds = (left + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        // The next tick falls on the next whole second left.
        postDelayed(tick, (left - 1) % 1000 + 1);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
