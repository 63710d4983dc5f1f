package com.jalrivo.movement;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {
    public static Date currentDate(String pattern) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
        String dateString = sdf.format(new Date(System.currentTimeMillis()));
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
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }

    public static Date parse2(String string, String pattern) throws ParseException {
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
