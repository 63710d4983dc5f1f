/*
 * Fills its whole area as a flat bar. The bar is entirely the right colour, or, with drawHalf set,
 * split at the middle into the left and right colours. Colours come from XML attributes with
 * built-in defaults, sizes are cached in onMeasure, and the paints are built on the first draw.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.jalrivo.movement.R;

// 一半颜色的横线
public class HalfColorHLine extends View {
    public boolean drawHalf;


    public int leftColor;
    public int rightColor;

    public float width;
    public float halfWidth;
    public int height;

    public Paint rightPaint;
    public Paint leftPaint;


    public HalfColorHLine(Context context) {
        super(context);
        readAttributes(context, null);
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    public HalfColorHLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(context, attrs);
    }

    /**
     * The paints copy the colour fields when created, so later changes to leftColor or rightColor
     * do not show.
     */
    public final void initPaints() {
        rightPaint = new Paint();
        rightPaint.setColor(rightColor);
        rightPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setColor(leftColor);
        leftPaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (rightPaint == null) {
            initPaints();
        }
        // A width of 300 gives halfWidth 150, so the left colour covers 0..150 and the right
        // colour covers 150..300.
        if (drawHalf) {
            canvas.drawRect(0, 0, halfWidth, height, leftPaint);
            canvas.drawRect(halfWidth, 0, width, height, rightPaint);
        } else {
            canvas.drawRect(0, 0, width, height, rightPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth();
        halfWidth = width / 2;
        height = getMeasuredHeight();
    }

    /**
     * postInvalidate requests the redraw and may be called from a thread other than the UI thread.
     */
    public void setDrawHalf(boolean draw) {
        this.drawHalf = draw;
        postInvalidate();
    }

    /**
     * Defaults are set first so the view has colours without attributes and any missing attribute
     * falls back to them. The TypedArray is recycled once it has been read.
     */
    public void readAttributes(Context context, AttributeSet attrs) {
        leftColor = Color.parseColor("#FF4E52");
        rightColor = Color.parseColor("#EEEFF0");

        if (attrs == null) {
            return;
        }

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.HalfColorHLine);
        leftColor = attributes.getColor(R.styleable.HalfColorHLine_hl_left_color, leftColor);
        rightColor = attributes.getColor(R.styleable.HalfColorHLine_hl_right_color, rightColor);
        attributes.recycle();
    }

}
