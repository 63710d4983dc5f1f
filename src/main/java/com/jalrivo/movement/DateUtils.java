/*
 * Static helpers that format, parse and compare dates with Calendar and SimpleDateFormat, using
 * the default locale and time zone. Each call builds its own Calendar or formatter, so the calls
 * share no formatter state.
 */
package com.jalrivo.movement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers.
 */
public class DateUtils {
    /**
     * Here a day is always 24 × 60 × 60 × 1000 ms, so spans that cross a daylight-saving change
     * are an hour longer or shorter than the real days.
     */
    public static final long DAY_MILLIS = 86400000L;

    public static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static boolean isToday(long time) {
        return isToday(new Date(time));
    }

    public static boolean isSameDay(long time1, long time2) {
        return getDayIndex(time1) == getDayIndex(time2);
    }

    /**
     * The number of local days since the epoch, so that two times of one day give the same index.
     */
    public static long getDayIndex(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        // Zone and daylight offset at that instant turn UTC milliseconds into local wall time. For
        // example, at UTC+8, 20:00 UTC is 04:00 local on the next day and gets the next index.
        long offset = cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET);
        // floorDiv keeps times before 1970 on their own negative day instead of rounding toward
        // zero.
        return Math.floorDiv(time + offset, DAY_MILLIS);
    }

    /**
     * The first (Monday 00:00:00.000) or last (Sunday 23:59:59.999) moment of the date's week.
     */
    public static Date getWeekBound(Date date, boolean first) {
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(date);
        // With Monday first, this moves back within the same week, so a Sunday goes to the Monday
        // six days before it.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        if (!first) {
            // The next Monday 00:00 minus 1 ms is Sunday 23:59:59.999.
            cal.add(Calendar.DAY_OF_MONTH, 7);
            cal.add(Calendar.MILLISECOND, -1);
        }
        return cal.getTime();
    }

    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A duration in milliseconds as hours, minutes and seconds, e.g. 3723000 gives "01:02:03".
     */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Hours do not wrap at 24, so 90000000 ms gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    public static Date currentDate(String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String dateString = sdf.format(new Date(System.currentTimeMillis()));
        // Formatting and parsing again drops whatever the pattern lacks; for example "yyyy-MM-dd"
        // gives today at midnight.
        return sdf.parse(dateString);
    }

    /*判断是否是今天*/
    public static boolean isToday(Date day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DATE);

        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dateNow = cal.get(Calendar.DATE);

        if (year == yearNow && month == monthNow && date == dateNow) {
            return true;
        }

        return false;
    }

    //计算日期差 (天)
    public static int daysBetween(Date smdate, Date bdate) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        long time1 = cal.getTimeInMillis();
        cal.setTime(bdate);
        long time2 = cal.getTimeInMillis();
        // Division truncates toward zero: 47 hours apart gives 1, and a bdate before smdate gives
        // a negative count.
        long between_days = (time2 - time1) / DAY_MILLIS;
        // A count outside the int range fails here with a NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static Date parse(String string, String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        return sdf.parse(string);
    }

    public static String formatNow(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(new Date(System.currentTimeMillis()));
    }

    public static String format2(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault())
                .format(date);
    }
}
