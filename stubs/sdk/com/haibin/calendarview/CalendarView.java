// Stand-in for haibin CalendarView: a month grid or a week row of days (the views named by month_view and week_view), paged by horizontal flings, with selection, intercept and month-change callbacks.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CalendarView extends FrameLayout {

    /**
     * Only these ten attributes are read; the library's other attributes, such as week_start,
     * min_year or max_year, are ignored here, so setting them in a layout changes nothing.
     */
    private static final String[] ATTRS = {"month_view", "week_view", "calendar_height", "scheme_theme_color",
            "selected_theme_color", "selected_text_color", "current_day_text_color", "scheme_text_color",
            "current_month_text_color", "other_month_text_color"};

    int itemHeight;
    Calendar selected;
    private final BaseView monthView;
    private final BaseView weekView;
    private final GestureDetector gestures;
    private boolean weekMode;
    /** The year and month the month grid shows. */
    private int shownYear;
    private int shownMonth;
    /** The first day of the week the week row shows. */
    private java.util.Calendar shownWeek;

    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener selectListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] values = new String[ATTRS.length];
        int[] colors = new int[ATTRS.length];
        itemHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        readAttributes(context, attrs, values, colors);
        monthView = createView(context, values[0], false);
        weekView = createView(context, values[1], true);
        for (BaseView view : new BaseView[]{monthView, weekView}) {
            view.host = this;
            Paint[] paints = {view.TJ, view.dJ, view.eu, view.IX, view.LA, view.Yt, view.QE};
            for (int i = 0; i < paints.length; i++) {
                // A colour of 0 (fully transparent) counts as unset, so the paint keeps its
                // default colour, whereas the library applies a declared transparent colour like
                // any other.
                if (colors[i + 3] != 0) {
                    paints[i].setColor(colors[i + 3]);
                }
            }
        }
        addView(monthView, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight * 6));
        addView(weekView, new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight));
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    page(velocityX < 0 ? 1 : -1);
                } else {
                    setWeekMode(velocityY < 0);
                }
                return true;
            }
        });
        java.util.Calendar today = java.util.Calendar.getInstance();
        selected = day(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        show(selected);
        setWeekMode(false);
    }

    /** Reads the library's attributes that the app's resources declare, by name. */
    private void readAttributes(Context context, AttributeSet attrs, String[] values, int[] colors) {
        List<int[]> declared = new ArrayList<>();
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                declared.add(new int[]{id, i});
            }
        }
        if (attrs == null || declared.isEmpty()) {
            return;
        }
        int[] ids = new int[declared.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = declared.get(i)[0];
        }
        Arrays.sort(ids);
        TypedArray a = context.obtainStyledAttributes(attrs, ids);
        for (int[] d : declared) {
            int index = Arrays.binarySearch(ids, d[0]);
            if (!a.hasValue(index)) {
                continue;
            }
            if (d[1] < 2) {
                values[d[1]] = a.getString(index);
            } else if (d[1] == 2) {
                itemHeight = a.getDimensionPixelSize(index, itemHeight);
            } else {
                colors[d[1]] = a.getColor(index, 0);
            }
        }
        a.recycle();
    }

    private BaseView createView(Context context, String className, boolean week) {
        if (className == null) {
            return week ? new PlainWeekView(context) : new PlainMonthView(context);
        }
        try {
            return (BaseView) Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot create calendar view " + className, e);
        }
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidateViews();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    public void scrollToCalendar(int year, int month, int day) {
        scrollToCalendar(year, month, day, false);
    }

    /**
     * Shows and selects the day, telling the select listener (not a click). An intercepted day is
     * not selected: the intercept listener hears of it instead. Nothing here is animated.
     */
    public void scrollToCalendar(int year, int month, int day, boolean smoothScroll) {
        Calendar target = day(year, month, day);
        if (isIntercepted(target)) {
            interceptListener.onCalendarInterceptClick(target, false);
            return;
        }
        select(target, false);
    }

    /** Week mode shows the row of the selected day's week; month mode the whole month grid. */
    void setWeekMode(boolean week) {
        weekMode = week;
        monthView.setVisibility(week ? View.GONE : View.VISIBLE);
        weekView.setVisibility(week ? View.VISIBLE : View.GONE);
        show(selected);
    }

    boolean isIntercepted(Calendar calendar) {
        return interceptListener != null && interceptListener.onCalendarIntercept(calendar);
    }

    void onDayClicked(Calendar calendar) {
        if (isIntercepted(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, true);
            return;
        }
        select(calendar, true);
    }

    private void select(Calendar calendar, boolean isClick) {
        selected = day(calendar.getYear(), calendar.getMonth(), calendar.getDay());
        show(selected);
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    /**
     * Moves a month (or a week in week mode) forward or back. The new page's first day, or today
     * if it is on the page, is selected unless it is intercepted.
     */
    private void page(int step) {
        java.util.Calendar first;
        if (weekMode) {
            first = (java.util.Calendar) shownWeek.clone();
            first.add(java.util.Calendar.DAY_OF_MONTH, 7 * step);
        } else {
            first = java.util.Calendar.getInstance();
            first.clear();
            first.set(shownYear, shownMonth - 1 + step, 1);
        }
        java.util.Calendar today = java.util.Calendar.getInstance();
        java.util.Calendar candidate = first;
        for (int i = 0; i < (weekMode ? 7 : first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)); i++) {
            java.util.Calendar d = (java.util.Calendar) first.clone();
            d.add(java.util.Calendar.DAY_OF_MONTH, i);
            if (d.get(java.util.Calendar.YEAR) == today.get(java.util.Calendar.YEAR)
                    && d.get(java.util.Calendar.DAY_OF_YEAR) == today.get(java.util.Calendar.DAY_OF_YEAR)) {
                candidate = d;
            }
        }
        Calendar target = day(candidate.get(java.util.Calendar.YEAR), candidate.get(java.util.Calendar.MONTH) + 1,
                candidate.get(java.util.Calendar.DAY_OF_MONTH));
        if (isIntercepted(target)) {
            show(target);
        } else {
            select(target, false);
        }
    }

    /** Fills both views with the page that holds this day, telling the month listener of a new month. */
    private void show(Calendar calendar) {
        if (calendar.getYear() != shownYear || calendar.getMonth() != shownMonth) {
            boolean first = shownYear == 0;
            shownYear = calendar.getYear();
            shownMonth = calendar.getMonth();
            if (!first && monthChangeListener != null) {
                monthChangeListener.onMonthChange(shownYear, shownMonth);
            }
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        // Weeks always start on Sunday here, because DAY_OF_WEEK is 1 for Sunday in
        // java.util.Calendar; a month whose 1st is a Wednesday (4) steps back 3 days. The library
        // instead lets week_start choose Monday or Saturday.
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        monthView.items = days(c, 42, shownMonth);
        shownWeek = java.util.Calendar.getInstance();
        shownWeek.clear();
        shownWeek.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        shownWeek.add(java.util.Calendar.DAY_OF_MONTH, 1 - shownWeek.get(java.util.Calendar.DAY_OF_WEEK));
        weekView.items = days(shownWeek, 7, calendar.getMonth());
        invalidateViews();
    }

    private List<Calendar> days(java.util.Calendar start, int count, int month) {
        List<Calendar> list = new ArrayList<>(count);
        java.util.Calendar d = (java.util.Calendar) start.clone();
        for (int i = 0; i < count; i++) {
            list.add(day(d.get(java.util.Calendar.YEAR), d.get(java.util.Calendar.MONTH) + 1,
                    d.get(java.util.Calendar.DAY_OF_MONTH), month));
            d.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return list;
    }

    private static Calendar day(int year, int month, int day) {
        return day(year, month, day, month);
    }

    private static Calendar day(int year, int month, int day, int shownMonth) {
        java.util.Calendar today = java.util.Calendar.getInstance();
        boolean isToday = today.get(java.util.Calendar.YEAR) == year
                && today.get(java.util.Calendar.MONTH) + 1 == month
                && today.get(java.util.Calendar.DAY_OF_MONTH) == day;
        return new Calendar(year, month, day, isToday, month == shownMonth);
    }

    private void invalidateViews() {
        if (monthView != null) {
            monthView.invalidate();
            weekView.invalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestures.onTouchEvent(event);
        return true;
    }

    public interface OnCalendarInterceptListener {
        /** True refuses the day: it cannot be selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, since it has no date range, while the library calls it when a
         * day outside its configured range is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    /** The month grid used when the layout names none: day numbers and a selected-day disc. */
    private static class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + We / 2f, y + HL / 2f, Math.min(We, HL) / 3f, dJ);
            return false;
        }

        @Override
        protected void yM(Canvas canvas, Calendar calendar, int x, int y) {
        }

        @Override
        protected void yM(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + We / 2f, y + gY,
                    isSelected ? eu : calendar.isCurrentDay() ? IX : calendar.isCurrentMonth() ? Yt : QE);
        }
    }

    /** The week row used when the layout names none. */
    private static class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + We / 2f, HL / 2f, Math.min(We, HL) / 3f, dJ);
            return false;
        }

        @Override
        protected void yM(Canvas canvas, Calendar calendar, int x) {
        }

        @Override
        protected void yM(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), x + We / 2f, gY,
                    isSelected ? eu : calendar.isCurrentDay() ? IX : Yt);
        }
    }
}
