/*
 * Runs a timing game on a wheel. startSpin turns the whole view endlessly through its rotation
 * property, and each tryStop records the current rotation as a stop. A stop that falls within
 * halfAngle of an earlier one ends the round: it cancels the spin, clears the stops and switches
 * to the stopped colour. onSizeChanged derives the wheel, a pointer rectangle at the bottom
 * centre, and halfAngle. onDraw paints the state's circle and one marker per stop.
 */
package com.jalrivo.movement.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.jalrivo.movement.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class FruitMachineGameView extends View {
    public static final int ringWidth = DensityUtils.dpToPx(15.0F);   //圆环宽度
    public static final int bottomInset = DensityUtils.dpToPx(50.0F);   //底部内嵌宽度

    private static final int STATE_WAIT = 0;    //等待状态
    private static final int STATE_SPINNING = 1;  //匀速转动状态
    private static final int STATE_STOPPED = 2;  //停止状态


    public Paint spinPaint; // 转动paint
    public Paint stoppedPaint;   // 停止paint
    public RectF wheelRect; // 转盘
    public RectF indicatorRect;

    public ObjectAnimator spinAnimator;    //旋转转盘的动画

    /**
     * The angle the pointer's width covers at the wheel's edge; stops closer together than this
     * would overlap.
     */
    public float halfAngle = 0f;  // 停点判定的角度范围

    public Matrix matrix;

    public List<StopRecord> stops;  //每一次停止记录


    public int state = STATE_WAIT;

    public FruitMachineGameView(Context context) {
        this(context, null);
    }

    public FruitMachineGameView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // With a hardware layer, the rotation animation can be applied to the cached layer instead
        // of calling onDraw on every frame.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        spinPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        spinPaint.setStyle(Paint.Style.FILL);
        spinPaint.setColor(Color.RED);

        stoppedPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        stoppedPaint.setStyle(Paint.Style.FILL);
        stoppedPaint.setColor(Color.BLUE);
    }

    public void startSpin() {
        // Each 2-second cycle is one full turn from the rotation at start and then restarts from
        // that same value. Resuming at 200 loops 200 to 560.
        spinAnimator = ObjectAnimator.ofFloat(this, "rotation", getRotation(), getRotation() + 360f);
        spinAnimator.setDuration(2000);
        spinAnimator.setRepeatCount(ValueAnimator.INFINITE);
        spinAnimator.setRepeatMode(ObjectAnimator.RESTART);
        spinAnimator.setInterpolator(new LinearInterpolator());
        spinAnimator.start();
        state = STATE_SPINNING;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (wheelRect != null) {
            // 1. 绘制circle
            if (state == STATE_SPINNING) {
                // The circle is inset by ringWidth from the view's width. Nothing is drawn for it
                // while waiting.
                canvas.drawCircle(wheelRect.centerX(), wheelRect.centerY(), wheelRect.width() * 0.5f - ringWidth, spinPaint);
            } else if (state == STATE_STOPPED) {
                canvas.drawCircle(wheelRect.centerX(), wheelRect.centerY(), wheelRect.width() * 0.5f - ringWidth, stoppedPaint);
            }
        }
        // 2. 绘制停点
        if (stops != null && !stops.isEmpty()) {
            for (StopRecord stop : stops) {
                canvas.save();
                // Rotating back by the stored rotation places the marker on the part of the wheel
                // that was under the pointer, because the view itself is rotated. The marker then
                // turns with the wheel.
                canvas.rotate(-stop.angle, wheelRect.centerX(), wheelRect.centerY());
                canvas.drawRect(stop.rect, stoppedPaint);
                canvas.restore();
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float x, y;
        x = w * 0.5f - ringWidth * 0.5f;
        y = h - bottomInset;
        if (wheelRect == null) {
            wheelRect = new RectF(0f, 0f, w, h);
            indicatorRect = new RectF(x, y, x + ringWidth, h);
        } else {
            wheelRect.set(0f, 0f, w, h);
            indicatorRect.set(x, y, x + ringWidth, h);
        }
        // Doubling the arcsine gives the angle the pointer spans. For example, w = 1000px with
        // ringWidth = 45px gives 2 * asin(0.045), about 5.16 degrees.
        double halfAngleInRadian = Math.asin(ringWidth * 0.5f / (w * 0.5f));
        halfAngle = (float) (halfAngleInRadian * 2 * 180 / Math.PI);
    }

    /**
     * 尝试停转
     */
    public boolean tryStop() {
        // tryStop must follow startSpin, because a clash cancels spinAnimator.
        if (matrix == null) {
            matrix = new Matrix();
        }
        matrix.reset();

        //获取当前角度
        float finalDegree = getRotation();

        //判定是否满足停止的条件

        if (stops != null && !stops.isEmpty()) {
            for (StopRecord stop : stops) {
                // 转完1圈的角度 和 历史停止角度的差
                float deltaDegree = ((stop.angle - finalDegree) % 360 + 540) % 360 - 180;
                if (Math.abs(deltaDegree) <= halfAngle) {
                    //靠近已经停过的点, 这一圈失败，游戏结束
                    spinAnimator.cancel();
                    state = STATE_STOPPED;
                    stops.clear();
                    postInvalidate();
                    return false;
                }
            }
        }

        if (stops == null) {
            stops = new ArrayList<>();
        }
        // A successful stop leaves the animator running, so the wheel keeps spinning for the next
        // attempt.
        StopRecord stopRecord = new StopRecord(finalDegree, indicatorRect);
        stops.add(stopRecord);

        //重新绘制
        postInvalidate();
        return true;
    }

    /**
     * 停止记录
     */
    public class StopRecord {
        public RectF rect;
        public float angle;

        public StopRecord(float angle, RectF rect) {
            // The rectangle is copied so that later resizes, which set indicatorRect in place, do
            // not move stored markers.
            this.rect = new RectF(rect);
            this.angle = angle;
        }
    }
}
