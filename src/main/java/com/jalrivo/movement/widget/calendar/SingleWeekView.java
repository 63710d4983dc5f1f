/*
 * Draws a week row. For each cell given to the four-argument yM it draws a translucent white
 * rounded pill, with a circle drawn in dJ at the pill's lower end, and the day number is centred
 * on that circle. Ne sets the radius from We, and padding comes from the constructor. Both yM
 * methods compute the same circle centre height, so they must change together. Unselected days use
 * LA or QE depending on on(calendar), and the three-argument yM draws nothing.
 */
package com.jalrivo.movement.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

/**
 * 精致 周视图
 */
public class SingleWeekView extends WeekView {

    /**
     * 日期圆形背景的半径
     */
    public int circleRadius;

    /**
     * 日期圆角背景画笔
     */
    public Paint backgroundPaint = new Paint();

    /**
     * 日期圆形背景与外层圆角背景的间距
     */
    public int padding;

    public SingleWeekView(Context context) {
        super(context);

        backgroundPaint.setAntiAlias(true);
        // This is white at about half opacity.
        backgroundPaint.setColor(Color.parseColor("#7FFFFFFF"));
        backgroundPaint.setStyle(Paint.Style.FILL);

        padding = dpToPx(context, 3);
    }

    /**
     * With We=100, the radius is (int)(100*0.65/2) = 32, truncated toward zero.
     */
    @Override
    public void Ne() {
        // 以格子宽度确定圆形背景的半径
        circleRadius = (int) (We * 0.65f / 2);
        // This fixes eu's text size at 16 dp, replacing any size set earlier.
        eu.setTextSize(dpToPx(getContext(), 16));
    }

    /**
     * Float division keeps the half pixel of an odd We (x=0, We=101 gives 50.5); callers cast back
     * to int and drop it.
     */
    public final float centerXOf(int x) {
        return x + We / 2f;
    }

    @Override
    public boolean yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // The pill is the circle's diameter plus padding on each side. With x=0, We=100, radius 32
        // and padding 6: left = 18 - 6 = 12, width 76, so its middle is 50, the same as centerXOf.
        int left = (int) (x + (We - circleRadius * 2) / 2f - padding);
        int top = dpToPx(getContext(), 1);
        int bottom = HL - top;

        // Corner radii equal half the pill width, so the ends are full semicircles; the pill spans
        // the height minus 1 dp at top and bottom.
        canvas.drawRoundRect(left, top, left + (circleRadius + padding) * 2, bottom, circleRadius + padding, circleRadius + padding, backgroundPaint);

        // The centre sits one radius plus padding above the pill's bottom, so the circle's lower
        // edge is padding above the pill's edge.
        int circleCenterY = bottom - (circleRadius + padding);
        canvas.drawCircle((int) centerXOf(x), circleCenterY, circleRadius, dJ);
        return false;
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        String text = String.valueOf(calendar.getDay());

        Rect bounds = new Rect();
        // HL minus 1 dp equals the bottom used in the pill method, so the text centres on the same
        // circle.
        int circleCenterY = HL - dpToPx(getContext(), 1) - (circleRadius + padding);

        int cx = (int) centerXOf(x);

        // Bounds are measured with IX, whichever paint later draws the text.
        IX.getTextBounds(text, 0, text.length(), bounds);

        // Adding half the measured height puts the digits' middle roughly on the circle centre: a
        // 20 px tall box gives a baseline 10 px below the centre.
        float baselineY = circleCenterY + bounds.height() / 2f;
        if (isSelected) {
            canvas.drawText(text, cx, baselineY, eu);
        } else if (!on(calendar)) {
            canvas.drawText(text, cx, baselineY, LA);
        } else {
            canvas.drawText(text, cx, baselineY, QE);
        }
    }

    /**
     * Uses the same rounding as SingleMonthView: 3 dp at density 3 gives 9.5, truncated to 9.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
