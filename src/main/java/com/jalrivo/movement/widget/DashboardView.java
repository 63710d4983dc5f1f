/*
 * Draws a step-count gauge made of four layers: a 240-degree dial of tick marks, a coloured run of
 * ticks showing progress, a title, and a large number in the centre. onMeasure sets padding,
 * radius and centre. onDraw then calls drawTicks, drawProgress, drawTitle and drawCenterValue in
 * that order, and each one redraws the same tick geometry by rotating the canvas. getProgressCell
 * turns stepCount into the number of ticks to colour. The public fields are read on every draw,
 * but assigning them does not redraw, so callers must invalidate. mainPaint is shared and restyled
 * by several draw methods.
 */
package com.jalrivo.movement.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.R;

/**
 * 仪表盘控件
 */
public class DashboardView extends View {

    public int startAngle = 150;   //开始角度
    public int sweepAngle = 240;   //扫过的角度
    public int minValue = 0;   //最小值
    public int maxValue = 6000;    //最大值
    public int sectionCount = 4;  //划分区域
    /**
     * With 4 sections this gives 60 tick steps across the 240-degree sweep, 4 degrees apart.
     */
    public double ticksPerSection = 15;
    public String title = "今日步数";
    public int stepCount = 0; //步数
    public int goldCoin = 0; //金币
    public boolean showStepCount = true;
    /**
     * Shown in the centre only when showStepCount is false; otherwise stepCount is shown.
     */
    public int displaySteps =   0;
    /**
     * Set in onMeasure. The tick maths assumes padding + strokeWidth + radius lands on the centre.
     */
    public int radius; //半径(不包含padding)
    public int padding;

    public int strokeWidth;  //画笔宽度
    public int tickLength; //刻度长

    public float centerX;
    public float centerY;

    public Paint mainPaint;
    public Paint progressPaint;
    public Paint labelPaint;

    public String[] labels;  //显示的文字

    public DashboardView(Context context) {
        this(context, null);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DashboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();
    }

    public final void initPaints() {
        strokeWidth = dpToPx(3);
        // A long tick spans tickLength inward from the radius, so the stroke width is folded into
        // that length.
        tickLength = dpToPx(13) + strokeWidth;

        // 主刻度画笔
        mainPaint = new Paint();
        mainPaint.setAntiAlias(true);
        mainPaint.setStrokeCap(Paint.Cap.ROUND);
        mainPaint.setStyle(Paint.Style.STROKE);
        mainPaint.setStrokeWidth(strokeWidth);
        mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.track_background2));
        // 进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_fc6949));

        // 显示文字的画笔
        labelPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(strokeWidth);
        labelPaint.setTextSize(textSizeToPx(12));
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(ContextCompat.getColor(getContext(), R.color.text_label3));
        Typeface fontType = Typeface.createFromAsset(AppInfo2.getContext().getAssets(), "fonts/DINCond-Bold.otf");
        labelPaint.setTypeface(fontType);

        Rect labelRect = new Rect();

        // Computed once here from the default range: 0..6000 in 4 sections gives "1", "1500",
        // "3000", "4500" and "6000". Later changes to the range fields do not refresh these
        // labels.
        labels = new String[sectionCount + 1]; //显示的文字
        for (int i = 0; i < labels.length; i++) {
            if (i == 0) {
                labels[i] = "1";
            } else {
                labels[i] = String.valueOf(minValue + (maxValue - minValue) / sectionCount * i);
            }

        }
    }

    /**
     * Returns the index of the last tick to colour. Each tick stands for (maxValue / sectionCount)
     * / ticksPerSection steps, which is 1500 / 15 = 100 with the defaults, so 2345 steps gives
     * floor(23.45) = 23. Any count above maxValue gives the full 60.
     */
    private int getProgressCell() {
        if (stepCount <= minValue) {
            return 0;
        }
        if (stepCount > 0) {
            if (stepCount <= maxValue) {
                // maxValue / sectionCount is integer division, done before the result is widened
                // to double.
                double cell = maxValue / sectionCount;
                double stepsOnCell = cell / ticksPerSection;
                return (int) Math.floor(stepCount / stepsOnCell);
            } else {
                return (int) (sectionCount * ticksPerSection);
            }
        }
        // Reached only when minValue is negative and stepCount is above it but not above zero.
        return (int) (sectionCount * ticksPerSection);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The largest of the four paddings is applied to every side so the square dial stays
        // centred.
        padding = Math.max(Math.max(getPaddingLeft(), getPaddingTop()),
                Math.max(getPaddingRight(), getPaddingBottom()));

        setPadding(padding, padding, padding, padding);

        // Uses 245dp unless the width spec is exact or caps it lower. The height is then cut 50dp
        // below the width. With 245dp and no padding, the radius is about 119.5dp and the lowest
        // tick ends near 122.5 + 60 = 182dp, inside the 195dp height.
        int size = resolveSize(dpToPx(245), widthMeasureSpec);
        radius = (size - padding * 2 - strokeWidth * 2) / 2;

        setMeasuredDimension(
                size,
                size - dpToPx(50)
        );

        // The centre sits half the width down, matching the square the radius was derived from,
        // not half the shorter measured height.
        centerX = centerY = getMeasuredWidth() / 2f;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(ContextCompat.getColor(getContext(), R.color.background));

        // Progress is drawn after the plain ticks so its coloured ticks cover them.
        drawTicks(canvas);
        drawProgress(canvas);
        // 画步数
        drawTitle(canvas);
        drawCenterValue(canvas);
    }

    /**
     * 绘制刻度、
     */
    public final void drawTicks(Canvas canvas) {
        // sectionCount个大刻度，sectionCount * ticksPerSection个小刻度

        canvas.save();

        // Width and colour are reset on every call because drawTitle and drawCenterValue change
        // the shared mainPaint.
        mainPaint.setStrokeWidth(this.strokeWidth);
        mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));

        // startAngle - 180 points from the first tick toward the centre. For 150 that is -30
        // degrees, with cos about 0.866 and sin -0.5, so centre - r * (cos, sin) puts the first
        // tick left of and below the centre.
        double cos = Math.cos(Math.toRadians(startAngle - 180));
        double sin = Math.sin(Math.toRadians(startAngle - 180));

        float startX, startY, stopX, stopY, s2tStartX, s2tStartY, s2tStopX, s2tStopY;   // 短竖线，长竖线

        // Short ticks run from radius - tickLength / 3 out from the centre in to radius -
        // tickLength. The (1 - cos) form reduces to centre - distance * cos.
        startX = (float) (padding + strokeWidth + tickLength / 3 + (radius - tickLength / 3) * (1 - cos));
        startY = (float) (padding + strokeWidth + tickLength / 3 + (radius - tickLength / 3) * (1 - sin));
        stopX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        stopY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);
        // Long ticks start at the full radius and end at the same inner distance as the short
        // ticks.
        s2tStartX = (float) (padding + strokeWidth + (radius) * (1 - cos));
        s2tStartY = (float) (padding + strokeWidth + radius * (1 - sin));
        s2tStopX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        s2tStopY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);

        float delta = (float) (1.0f * sweepAngle / (sectionCount * ticksPerSection));

        // Each pass rotates the canvas by delta around the centre, so one fixed pair of segments
        // is redrawn at every position. i runs from 0 to 60 inclusive (61 ticks), with long ticks
        // at 0, 15, 30, 45 and 60, ending at 150 + 240 = 390 degrees.
        for (int i = 0; i <= sectionCount * ticksPerSection; i++) {
            if (i % ticksPerSection == 0) {
                // section 分隔位置画长刻度
                mainPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(s2tStartX, s2tStartY, s2tStopX, s2tStopY, mainPaint);
            } else {
                canvas.drawLine(startX, startY, stopX, stopY, mainPaint);
            }

            canvas.rotate(delta, centerX, centerY);
        }
        canvas.restore();
    }

    /**
     * 绘制进度
     */
    public final void drawProgress(Canvas canvas) {
        // sectionCount个大刻度，sectionCount * ticksPerSection个小刻度

        canvas.save();

        progressPaint.setStrokeWidth(this.strokeWidth);

        double cos = Math.cos(Math.toRadians(startAngle - 180));
        double sin = Math.sin(Math.toRadians(startAngle - 180));

        float startX, startY, stopX, stopY, s2tStartX, s2tStartY, s2tStopX, s2tStopY;   // 短竖线，长竖线

        startX = (float) (padding + strokeWidth + tickLength / 3 + (radius - tickLength / 3) * (1 - cos));
        startY = (float) (padding + strokeWidth + tickLength / 3 + (radius - tickLength / 3) * (1 - sin));
        stopX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        stopY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);
        s2tStartX = (float) (padding + strokeWidth + (radius) * (1 - cos));
        s2tStartY = (float) (padding + strokeWidth + radius * (1 - sin));
        s2tStopX = (float) (padding + strokeWidth + radius - (radius - tickLength) * cos);
        s2tStopY = (float) (padding + strokeWidth + radius - (radius - tickLength) * sin);

        int progressCell = getProgressCell();
        // Draws the first long tick in the progress colour once there are any steps; the loop
        // draws it again at i = 0.
        if (stepCount > 0) {
            canvas.drawLine(s2tStartX, s2tStartY, s2tStopX, s2tStopY, progressPaint);
        }

        float delta = (float) (1.0f * sweepAngle / (sectionCount * ticksPerSection));

        // The loop runs for i = 0 even when progressCell is 0, so the first long tick takes the
        // progress colour even at zero steps. A value of 23 colours ticks 0 to 23.
        for (int i = 0; i <= progressCell; i++) {
            if (i % ticksPerSection == 0) {
                // section 分隔位置画长刻度
                progressPaint.setStrokeWidth(strokeWidth);
                canvas.drawLine(s2tStartX, s2tStartY, s2tStopX, s2tStopY, progressPaint);
            } else {
                canvas.drawLine(startX, startY, stopX, stopY, progressPaint);
            }

            canvas.rotate(delta, centerX, centerY);
        }

        canvas.restore();
    }

    /**
     * 绘制标题
     */
    public final void drawTitle(Canvas canvas) {
        mainPaint.setStyle(Paint.Style.FILL);
        // The centre alignment set here stays on mainPaint, and drawCenterValue depends on it, so
        // this method must run first.
        mainPaint.setTextAlign(Paint.Align.CENTER);
        mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
        mainPaint.setTextSize(textSizeToPx(12));
        // 默认字体
        mainPaint.setTypeface(null);
        // The baseline is 55dp above the centre. The null typeface above clears the font that
        // drawCenterValue left on the paint in the previous frame.
        canvas.drawText(title, centerX, centerY - dpToPx(55), mainPaint);
    }

    public final void drawCenterValue(Canvas canvas) {
        mainPaint.setStyle(Paint.Style.FILL);
        if (showStepCount) {
            mainPaint.setTextSize(textSizeToPx(48));
            mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.black));
            Typeface fontType = Typeface.createFromAsset(AppInfo2.getContext().getAssets(), "fonts/DINCond-Black.otf");
            mainPaint.setTypeface(fontType);
            // Draws stepCount with its baseline 7dp above the centre.
            canvas.drawText(String.valueOf(stepCount), centerX, centerY - dpToPx(7), mainPaint);
        } else {
            mainPaint.setTextSize(textSizeToPx(48));
            mainPaint.setColor(ContextCompat.getColor(getContext(), R.color.black1));
            Typeface fontType = Typeface.createFromAsset(AppInfo2.getContext().getAssets(), "fonts/DINCond-Black.otf");
            mainPaint.setTypeface(fontType);
            // With centre alignment, the number is drawn at centerX - suffixWidth / 2 and the
            // suffix at centerX + textWidth / 2. The number's right edge therefore meets the
            // suffix's left edge, and the pair is centred on centerX.
            float textWidth = mainPaint.measureText(String.valueOf(displaySteps));
            mainPaint.setTextSize(textSizeToPx(14));
            float suffixWidth = mainPaint.measureText("步");
            canvas.drawText("步", centerX + textWidth / 2, centerY + dpToPx(7), mainPaint);
            // The size goes back to 48 after the suffix was measured and drawn at 14.
            mainPaint.setTextSize(textSizeToPx(48));
            canvas.drawText(String.valueOf(displaySteps), centerX - suffixWidth / 2, centerY, mainPaint);
        }
    }

    /**
     * Converts with the density unit, not the scaled-text unit, so sizes follow screen density and
     * ignore the font-scale setting.
     */
    public final int textSizeToPx(int sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Uses the system display metrics; the cast truncates the fraction.
     */
    public final int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }


    public int getStepCount() {
        return stepCount;
    }

    public int getGoldCoin() {
        return goldCoin;
    }
}
