// Stand-in for haibin CalendarView's Calendar: one day of the grid, and whether it is today and in the month shown.
package com.haibin.calendarview;

public class Calendar {
    private final int year;
    private final int month;
    private final int day;
    private final boolean currentDay;
    private final boolean currentMonth;

    Calendar(int year, int month, int day, boolean currentDay, boolean currentMonth) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.currentDay = currentDay;
        this.currentMonth = currentMonth;
    }

    public int getYear() {
        return year;
    }

    /** 1 to 12. */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Midnight of this day, local time. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c.getTimeInMillis();
    }

    /** Whether this day is today. */
    public boolean isCurrentDay() {
        return currentDay;
    }

    /** Whether this day belongs to the month the view shows (not a neighbour month's). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    boolean sameDay(Calendar other) {
        return other != null && other.year == year && other.month == month && other.day == day;
    }
}
