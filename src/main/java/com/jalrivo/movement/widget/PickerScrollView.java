/*
 * Draws a vertical wheel of Pickers values. The row at selectedIndex stays in the centre while the
 * list itself is rotated beneath it. Dragging adds to offset, and each time offset passes half a
 * row, one item moves between the list ends and offset shifts by a full row. Releasing schedules a
 * FlingTask on the Timer that posts to updateHandler every 10 ms; the handler eases offset back to
 * zero in 2 px steps, then reports the centred item to the OnSelectListener. Nothing is drawn
 * until onMeasure has set the row height that both drawing and dragging use.
 */
package com.jalrivo.movement.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {
    // Ordered so the item at selectedIndex is the one shown in the centre. It is the caller's list
    // from setData, rotated in place by remove and add calls.
    public List<Pickers> pickers;


    public int textColor;

    // Set to size / 2 by setData and by setSelected; dragging rotates the list rather than
    // changing this index.
    public int selectedIndex;

    public Paint paint;

    public Timer timer;
    // Runs on the thread that created the view and receives one message per FlingTask tick.
    // Example: offset 7 steps to 5, 3 and 1, then is below 2 and becomes 0; the task is cancelled
    // and the listener is notified once, because task is null on any later tick.
    public Handler updateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            if (Math.abs(offset) < 2.0F) {
                offset = 0;
                if (task != null) {
                    task.cancel();
                    task = null;
                    notifySelected();
                }
            } else {
                // 这里offset应该是一个渐变的过程，每次向0回弹2
                offset = offset - offset / Math.abs(offset) * 2.0F;
            }

            invalidate();
        }

    };

    public PickerScrollView(Context context) {
        super(context);
        init(context);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    // drawCenterText maps a scale of 1 to MAX_TEXT_ALPHA and a scale of 0 to MIN_TEXT_ALPHA,
    // linearly in between.
    public float MAX_TEXT_ALPHA = 255;

    public float MIN_TEXT_ALPHA = 0;//透明

    /**
     * Text location Y offset
     */
    public float offset = 0;

    /**
     * set once the view has been measured
     */
    public boolean completed = false;

    // Called from both constructors. After a detach the Timer is replaced in onAttachedToWindow,
    // since a cancelled Timer cannot schedule again.
    public final void init(Context context) {
        timer = new Timer();
        pickers = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        textColor = context.getResources().getColor(R.color.browns);
        paint.setColor(textColor);
    }

    // Keeps the caller's list rather than a copy and centres on its middle item, so 5 items give
    // selectedIndex 2. With an empty list, the next draw after measuring throws on get(0).
    public void setData(List<Pickers> pickers) {
        this.pickers = pickers;
        this.selectedIndex = pickers.size() / 2;
        invalidate();
    }

    // Rotates the list so the chosen item ends at index size / 2, keeping the centre position
    // fixed. Example: with 5 items and selected 4, distance is -2, so two head-to-tail moves bring
    // that item to index 2 and selectedIndex drops from 4 to 2. Offset is left as is and no
    // listener is called.
    public void setSelected(int selected) {
        selectedIndex = selected;
        int distance = pickers.size() / 2 - selectedIndex;
        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveHeadToTail();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveTailToHead();
                selectedIndex++;
            }
        }
        invalidate();
    }

    // Compares String.valueOf(showContent) with the text; the first match wins, and no match
    // leaves the selection unchanged.
    public void setSelected(String sellected) {
        for (int i = 0; i < pickers.size(); i++) {
            if (String.valueOf(pickers.get(i).getShowContent()).equals(sellected)) {
                setSelected(i);
                break;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // completed is set only by onMeasure, so nothing is drawn until the view size and row
        // height are known.
        if (completed) {
            drawCenterText(canvas);
        }
    }

    /**
     * Calculate picker's text alpha scale by current offset
     *
     * @param maxExtend the offset at which the scale reaches 0
     * @param offset the move Y offset,may be negative
     * @return scale between 0 and 1
     */
    public final float offsetToScale(float maxExtend, float offset) {
        // Example: maxExtend 100 and offset 50 give 1 - 0.25 = 0.75; any offset at or beyond plus
        // or minus maxExtend clamps to 0.
        float y = (float) (1.0 - Math.pow(offset / maxExtend, 2.0));
        return y < 0 ? 0 : y;
    }

    public final void drawCenterText(Canvas canvas) {

        // Example: viewHeight 400 gives maxExtend 100, so offset 50 gives scale 0.75 and alpha
        // 191.
        float scale = offsetToScale(viewHeight / 4f, offset);

        paint.setTextSize(DensityUtils.dp2px(28f)); //中央字
        paint.setColor(textColor);


        AssetManager mgr = AppInfo2.getContext().getAssets();
        // The typeface is loaded from assets on every draw. The shared paint keeps it, so the side
        // rows drawn afterwards use it too.
        Typeface tf = Typeface.createFromAsset(mgr, "fonts/DINCond-Black.otf");
        paint.setTypeface(tf);

        paint.setAlpha((int) ((MAX_TEXT_ALPHA - MIN_TEXT_ALPHA) * scale + MIN_TEXT_ALPHA));//随偏移从清晰到透明
        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + offset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centres the glyphs vertically on y instead of
        // resting them on it.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(String.valueOf(pickers.get(selectedIndex).getShowContent()), x, baseline, paint);
        // Draws every other item, not just the neighbours: i counts outward above the centre (type
        // -1) and below it (type 1) until the list ends.
        for (int i = 1; (selectedIndex - i) >= 0; i++) {
            drawOtherText(canvas, i, -1);
        }
        for (int i = 1; (selectedIndex + i) < pickers.size(); i++) {
            drawOtherText(canvas, i, 1);
        }
    }


    public final void drawOtherText(Canvas canvas, int position, int type) {
        // Both directions move with offset. For type -1, y becomes viewHeight/2 -
        // 2*halfItemHeight*position + offset; for type 1, it is viewHeight/2 +
        // 2*halfItemHeight*position + offset. Example: viewHeight 370 and a 100 px row put
        // position 1 at 85 and 285 when offset is 0.
        float d = halfItemHeight * 2.0F * position + offset * type;//这里其实还是根据offset
        paint.setTextSize(DensityUtils.dp2px(24f));

        // The colour string carries its own alpha, which replaces the alpha used for the centre
        // text; drawCenterText sets its colour again before drawing.
        paint.setColor(Color.parseColor("#40171F24"));

        float y = (float) (viewHeight / 2.0 + type * d);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));
        canvas.drawText(String.valueOf(pickers.get(selectedIndex + type * position).getShowContent()), (float) (viewWidth / 2.0), baseline, paint);
    }

    public int viewHeight;
    public int viewWidth;
    // Starting values only. onMeasure replaces them with viewHeight / 3.7 and half of that, so 370
    // px gives 100 and 50; halfItemHeight * 2 is the row spacing used everywhere.
    public float itemHeight = DensityUtils.dp2px(28f);
    public float halfItemHeight = DensityUtils.dp2px(24f);

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = this.getMeasuredHeight();
        viewWidth = this.getMeasuredWidth();
        itemHeight = viewHeight / 3.7f;
        halfItemHeight = itemHeight / 2;
        completed = true;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(event);
                break;

            case MotionEvent.ACTION_MOVE:
                onMove(event);
                break;

            case MotionEvent.ACTION_UP:
                startFling(event);
                break;

            default:
                break;
        }
        // Returning true for every event keeps the whole gesture coming to this view.
        return true;
    }

    public float lastTouchY;
    public FlingTask task;

    /**
     * 按下时停止回弹，并记录触点位置
     */
    public final void onDown(MotionEvent event) {
        // Cancelling here lets a press stop a running settle at its current offset.
        if (task != null) {
            task.cancel();
            task = null;
        }
        lastTouchY = event.getY();
    }

    // Only one row is rotated per move event. Example with a 100 px row: offset 55 passes 50, so
    // the last item moves to the head and offset becomes -45; the text stays under the finger
    // while selectedIndex now shows the new item.
    public final void onMove(MotionEvent event) {
        offset += (event.getY() - lastTouchY);

        if (offset > (halfItemHeight * 2) / 2) {
            // 往下滑超过离开距离

            moveTailToHead();
            offset -= halfItemHeight * 2;
        } else if (offset < (halfItemHeight * -2) / 2) {
            // 往上滑超过离开距离
            moveHeadToTail();
            offset += halfItemHeight * 2;
        }
        lastTouchY = event.getY();//记得更新lastTouch，不然同一个move里面attach一堆
        invalidate();
    }

    // The event is not read, which lets onAttachedToWindow pass null. An offset of about zero
    // returns without a task, and so without a selection callback; otherwise the task starts at
    // once and repeats every 10 ms.
    public final void startFling(MotionEvent event) {
        if (Math.abs(offset) < 0.0001) {
            offset = 0;
            return;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
        task = new FlingTask(updateHandler);
        timer.schedule(task, 0, 10);
    }

    /**
     * listener of selecting
     */
    public interface OnSelectListener {
        void onSelect(Pickers pickers);
    }

    public OnSelectListener selectListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // timer is null only after onDetachedFromWindow, so on re-attach this rebuilds it and
        // resumes settling any leftover offset.
        if (timer == null) {
            timer = new Timer();
            startFling(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Both the task and the Timer thread are stopped so that no ticks reach the handler after
        // detach.
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    public void setOnSelectListener(OnSelectListener listener) {
        selectListener = listener;
    }

    // Called from the handler once settling ends, with the item now in the centre.
    public final void notifySelected() {
        if (selectListener != null)
            selectListener.onSelect(pickers.get(selectedIndex));
    }

    // Both rotations keep the list size and need a non-empty list.
    public final void moveHeadToTail() {
        Pickers head = pickers.get(0);
        pickers.remove(0);
        pickers.add(head);
    }

    public final void moveTailToHead() {
        Pickers tail = pickers.get(pickers.size() - 1);
        pickers.remove(pickers.size() - 1);
        pickers.add(0, tail);
    }

    // Runs on the Timer thread and only posts a message, so offset and the list change only on the
    // handler's thread.
    public class FlingTask extends TimerTask {
        public Handler handler;

        public FlingTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {

            handler.sendMessage(handler.obtainMessage());
        }

    }

}
