/*
 * Draws a week row with the same radius rule and circle drawing as SimpleMonthView. The methods
 * here take no y, so every circle is centred at height HL/2 and every day number sits on the fixed
 * baseline gY. Day-number paint depends on selection, scheme flag and whether the day is today;
 * there is no separate paint for days outside the month.
 */
package com.jalrivo.movement.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SimpleWeekView extends WeekView {

    public int circleRadius;

    public SimpleWeekView(Context context) {
        super(context);
    }

    @Override
    public void Ne() {
        // This is the same integer arithmetic as the month view: a minimum side of 45 gives
        // 45/5=9, times 2, so the radius is 18.
        circleRadius = Math.min(We, HL) / 5 * 2;
        TJ.setStyle(Paint.Style.STROKE);
    }

    @Override
    public boolean yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // No y argument is given, so every circle's centre height is HL/2.
        canvas.drawCircle(x + We / 2, HL / 2, circleRadius, dJ);
        return false;
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x) {
        canvas.drawCircle(x + We / 2, HL / 2, circleRadius, TJ);
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        int cx = x + We / 2;

        // The baseline is gY alone, with no row offset added.
        float baselineY = this.gY;

        // 日期文字
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, eu);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? IX : LA);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? IX : Yt);
        }
    }
}
