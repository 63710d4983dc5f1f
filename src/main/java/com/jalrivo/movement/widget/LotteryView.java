/*
 * Draws eight boxes around the edge of a 3x3 grid, with the middle cell left empty, and animates a
 * highlight that steps clockwise one box every STEP_MILLIS ms. start works out how many steps
 * reach the target after two full laps. stepTask then moves the highlight on, redraws and reposts
 * itself until that count runs out. At that point it clears running and reports the box it stopped
 * on.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

/**
 * 抽奖转盘：八个格子围成一圈（3x3 去掉中间），高亮格一步步转过去，停在抽中的格子上。
 */
public class LotteryView extends View {

    public static final int SLOTS = 8;
    public static final int STEP_MILLIS = 80;
    /** Row and column of each slot, clockwise from the top left. */
    public static final int[][] CELLS = {{0, 0}, {0, 1}, {0, 2}, {1, 2}, {2, 2}, {2, 1}, {2, 0}, {1, 0}};

    public Paint cellPaint;
    public Paint highlightPaint;
    public Paint textPaint;
    public String[] labels = new String[SLOTS];

    public int highlight = -1;
    public int stepsLeft;
    public boolean running;
    public OnLotteryListener listener;

    public final Runnable stepTask = new Runnable() {
        @Override
        public void run() {
            highlight = (highlight + 1) % SLOTS;
            invalidate();
            if (--stepsLeft > 0) {
                postDelayed(this, STEP_MILLIS);
            } else {
                running = false;
                if (listener != null) {
                    listener.onLotteryEnd(highlight);
                }
            }
        }
    };

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cellPaint.setColor(Color.parseColor("#FFE0B2"));
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(Color.parseColor("#FC6949"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36);
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
        invalidate();
    }

    /**
     * Turns two full rounds and on to the target slot, then tells the listener.
     */
    public void start(int target, OnLotteryListener listener) {
        this.listener = listener;
        // Before the first turn no slot is lit (-1), so the first step lights slot 0.
        stepsLeft = SLOTS * 2 + (target - highlight + SLOTS) % SLOTS;
        running = true;
        // Cancels a run already under way so its pending step does not keep counting next to the
        // new one. The count above starts from whichever box is lit now.
        removeCallbacks(stepTask);
        postDelayed(stepTask, STEP_MILLIS);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        for (int i = 0; i < SLOTS; i++) {
            // CELLS gives row then column, so the column sets x and the row sets y. Each box is
            // inset by 4 px on every side to leave a gap between boxes.
            float left = CELLS[i][1] * cellWidth;
            float top = CELLS[i][0] * cellHeight;
            canvas.drawRect(left + 4, top + 4, left + cellWidth - 4, top + cellHeight - 4, i == highlight ? highlightPaint : cellPaint);
            // Boxes without a label are drawn empty.
            if (labels[i] != null) {
                canvas.drawText(labels[i], left + cellWidth / 2, top + cellHeight / 2, textPaint);
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Drops pending steps so the runnable stops reposting to a detached view. A run cut off
        // here never reaches its end callback.
        removeCallbacks(stepTask);
        running = false;
        super.onDetachedFromWindow();
    }

    public interface OnLotteryListener {
        void onLotteryEnd(int index);
    }
}
