/*
 * Draws a month grid with the calendar library's MonthView. Each cell is centred at x + We/2, y +
 * HL/2. Xj sets one circle radius from the smaller of We and HL and switches TJ to stroke. The yM
 * overloads then draw a circle with dJ, an outlined circle with TJ, and the day number in a paint
 * chosen by selection, scheme flag, today and current month.
 */
package com.jalrivo.movement.widget.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * 月视图
 */
public class SimpleMonthView extends MonthView {
    
    //圆点半径
    public int circleRadius;

    public SimpleMonthView(Context context) {
        super(context);
    }

    /**
     * 根据格子大小计算圆点半径
     */
    @Override
    public void Xj() {
        // Integer division runs before the multiply: with We=100 and HL=80, 80/5=16, times 2 gives
        // a radius of 32, and any side under 5 gives 0.
        circleRadius = Math.min(We, HL) / 5 * 2;
        // Setting TJ to stroke here makes the circle drawn with TJ in the four-argument yM
        // outlined.
        TJ.setStyle(Paint.Style.STROKE);
    }

    /**
     * Left empty, so this view adds no drawing for this callback.
     */
    @Override
    public void on(int x, int y) {

    }

    /**
     * 绘制选中日期的圆
     */
    @Override
    public boolean yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + We / 2;
        int cy = y + HL / 2;
        canvas.drawCircle(cx, cy, circleRadius, dJ);
        return false;
    }

    /**
     * 绘制有事件的圆点
     */
    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, int y) {
        int cx = x + We / 2;
        int cy = y + HL / 2;
        canvas.drawCircle(cx, cy, circleRadius, TJ);
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        //日期
        float baselineY = gY + y;
        int cx = x + We / 2;
        // Selection wins over the scheme flag. Among unselected cells, today uses IX, other
        // current-month days use LA with a scheme or Yt without, and days outside the current
        // month use QE.
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, eu);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? IX :
                    calendar.isCurrentMonth() ? LA : QE);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? IX : calendar.isCurrentMonth() ? Yt : QE);
        }
    }
}
