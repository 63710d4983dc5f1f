// Stand-in for haibin CalendarView's WeekView: draws one week as a row of cells through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    /** Called before each draw, once the cell size is known. */
    protected void Ne() {
    }

    /** Draws the selected day's background; true asks for the scheme to be drawn over it. */
    protected abstract boolean yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    /** Draws the mark of a scheme day. */
    protected abstract void yM(Canvas canvas, Calendar calendar, int x);

    /** Draws the day's text. */
    protected abstract void yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) {
            return;
        }
        layoutCells(host.itemHeight);
        Ne();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = i * We + getPaddingLeft();
            boolean isSelected = calendar.sameDay(host.selected);
            // The app marks no scheme days, so no day has one.
            boolean hasScheme = false;
            if (isSelected) {
                yM(canvas, calendar, x, hasScheme);
            }
            yM(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
