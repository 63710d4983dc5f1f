/*
 * Draws a month grid. The five-argument yM draws a ring with dJ plus a blurred halo, and the
 * six-argument one writes the day text and strikes a diagonal line across cells where on(calendar)
 * is true. Today's number is replaced by 今, and a selected non-today day shows 选. The constructor
 * prepares the halo and strike paints and sizes from dp values via dpToPx, while Xj sets the two
 * radii and eu's text size. The four-argument yM is empty, so TJ is only read for the halo's
 * colour.
 */
package com.jalrivo.movement.widget.calendar;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class SingleMonthView extends MonthView {

    public int ringRadius;
    public int glowRadius;

    public Paint glowPaint = new Paint();
    public Paint strikePaint = new Paint();

    public int strikeInset;

    public SingleMonthView(Context context) {
        super(context);

        glowPaint.setAntiAlias(true);
        // The halo copies TJ's colour as it is when the constructor runs, so later changes to TJ
        // are not picked up.
        glowPaint.setColor(TJ.getColor());
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(dpToPx(context, 1));
        // Software layering is set because blur mask filters have not been drawn under hardware
        // acceleration on every Android version.
        setLayerType(LAYER_TYPE_SOFTWARE, glowPaint);
        // SOLID blur keeps the stroke itself opaque and adds a 30-pixel soft glow outside it.
        glowPaint.setMaskFilter(new BlurMaskFilter(30, BlurMaskFilter.Blur.SOLID));

        strikePaint.setColor(0xFF9F9F9F);
        strikePaint.setAntiAlias(true);
        strikePaint.setStrokeWidth(dpToPx(context, 2));
        strikePaint.setFakeBoldText(true);
        // An 18 dp inset keeps the strike line inside the cell: at density 2.0 it starts 36 px in
        // from the corner.
        strikeInset = dpToPx(context, 18);
    }

    @Override
    public void Xj() {
        // Integer division comes first: with a minimum side of 90, the ring radius is 90/6*2 = 30
        // and the halo radius is 90/5*2 = 36, so the halo is never smaller than the ring.
        ringRadius = Math.min(We, HL) / 6 * 2;
        glowRadius = Math.min(We, HL) / 5 * 2;
        eu.setTextSize(dpToPx(getContext(), 17));
    }

    @Override
    public boolean yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        final int cx = x + We / 2;
        final int cy = y + HL / 2;
        canvas.drawCircle(cx, cy, ringRadius, dJ);
        canvas.drawCircle(cx, cy, glowRadius, glowPaint);
        return true;
    }

    /**
     * Empty, so nothing is drawn for this call.
     */
    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, int y) {
    }

    @Override
    public void yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        // The baseline is raised by 1 dp from gY + y.
        float baselineY = gY + y - dpToPx(getContext(), 1);
        int cx = We / 2 + x;
        if (isSelected) {
            // A selected cell never shows its number: it shows 今 when it is today and 选 otherwise.
            canvas.drawText(calendar.isCurrentDay() ? "今" : "选", cx, baselineY, eu);
        } else if (hasScheme) {
            // Unselected today also shows 今, in IX. Other days use LA or Yt by scheme flag when in
            // the current month, and QE outside it.
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? IX :
                            calendar.isCurrentMonth() ? LA : QE);
        } else {
            canvas.drawText(calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay()), cx, baselineY,
                    calendar.isCurrentDay() ? IX :
                            calendar.isCurrentMonth() ? Yt : QE);
        }
        // 满足条件的日期画一条斜线
        if (on(calendar)) {
            // The line runs from top-left to bottom-right, inset by strikeInset on both axes. With
            // We=100 and an inset of 36, it spans x+36 to x+64. If a side is under twice the
            // inset, the ends cross and the slope reverses.
            canvas.drawLine(x + strikeInset, y + strikeInset, x + We - strikeInset, y + HL - strikeInset, strikePaint);
        }
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncation: 1 dp at density 2.75 gives
     * 3.25, so 3 px. Negative dp values round toward zero instead.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }
}
