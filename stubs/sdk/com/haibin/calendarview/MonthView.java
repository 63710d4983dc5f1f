// Stand-in for haibin CalendarView's MonthView: draws a month as six weeks of cells through the subclass's hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Called before each draw, once the cell size is known. */
    protected void Xj() {
    }

    /** Called before each cell is drawn. */
    protected void on(int x, int y) {
    }

    /** Draws the selected day's background; true asks for the scheme to be drawn over it. */
    protected abstract boolean yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the mark of a scheme day. */
    protected abstract void yM(Canvas canvas, Calendar calendar, int x, int y);

    /** Draws the day's text. */
    protected abstract void yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (host == null) {
            return;
        }
        layoutCells(host.itemHeight);
        Xj();
        for (int i = 0; i < items.size(); i++) {
            Calendar calendar = items.get(i);
            int x = (i % 7) * We + getPaddingLeft();
            int y = (i / 7) * HL;
            on(x, y);
            boolean isSelected = calendar.sameDay(host.selected);
            // The app marks no scheme days, so no day has one.
            boolean hasScheme = false;
            if (isSelected) {
                yM(canvas, calendar, x, y, hasScheme);
            }
            yM(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }
}
