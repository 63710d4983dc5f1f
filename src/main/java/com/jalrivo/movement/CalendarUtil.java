/*
 * Writes reminder events into the device calendar through the Android calendar content provider.
 * addCalendarEvent is the entry point. It gets a calendar id from getOrCreateCalendarId, which
 * queries for the first calendar and, only when none exists, inserts a local calendar under a
 * fixed account and queries again. It then inserts a daily-repeating event into that calendar and
 * a reminder row tied to the new event id. Every call goes through the caller's ContentResolver,
 * so calendar read/write permission is needed.
 */
package com.jalrivo.movement;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * 日历表工具类,对系统读写日历表进行封装
 */
public class CalendarUtil {

    /**
     * Name, account and type are written into the created calendar; the account pair is also
     * appended to the insert URI, as sync-adapter inserts require.
     */
    public static String CALENDAR_NAME = "stepmoney";
    public static String CALENDAR_DISPLAY_NAME = "stepmoney";
    public static String ACCOUNT_NAME = "calendar@mail.example";
    public static String ACCOUNT_TYPE = "com.walking.stepmoney";
    public static String EVENTS_URI = "content://com.android.calendar/events";
    public static String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static String REMINDERS_URI = "content://com.android.calendar/reminders";

    /**
     * 查询日历表ID,不存在时先创建再查询,失败则返回 -1
     *
     * @param context Context
     * @return calendarId
     */
    @Deprecated
    public static int getOrCreateCalendarId(Context context) {
        // Zero is a valid row id, so only a negative result means no calendar was found.
        int calId = queryCalendarId(context);
        if (calId >= 0) {
            return calId;
        } else {
            long calendarId = createCalendar(context);
            if (calendarId >= 0) {
                // Re-queries rather than using the new id; the query returns the first calendar
                // row, which may belong to any account.
                return queryCalendarId(context);
            } else
                return -1;
        }
    }


    /**
     * 当前手机日历表存在时返回第一个日历表的id 若不存在则返回 -1
     *
     * @param context Context
     * @return calendarId
     */
    @Deprecated
    public static int queryCalendarId(Context context) {
        // No projection, selection or sort order is given, so every calendar row is returned in
        // provider order.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDARS_URI), null, null, null, null);
        if (cursor == null) {
            return -1;
        }
        try {
            int count = cursor.getCount();
            if (count <= 0) {
                return -1;
            }
            cursor.moveToFirst();
            // Only the first row's _ID is read, so with several calendars the choice depends on
            // provider row order.
            return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
        } finally {
            // The finally block closes the cursor on both the early -1 return and the normal
            // return.
            cursor.close();
        }
    }

    /**
     * 创建一个应用可见可修改的日历表
     *
     * @param context Context
     * @return calendarId
     */
    @Deprecated
    public static long createCalendar(Context context) {
        //获取到当前的时区
        TimeZone timeZone = TimeZone.getDefault();
        ContentValues value = new ContentValues();
        value.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME);
        // The calendar is visible and syncing, the owner has full access, and the device's current
        // zone becomes its time zone.
        value.put(CalendarContract.Calendars.VISIBLE, 1);
        value.put(CalendarContract.Calendars.CALENDAR_COLOR, Color.BLUE);
        value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        value.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);

        Uri calendarUri = Uri.parse(CALENDARS_URI);
        // Only sync adapters may insert into the calendars table, so the URI marks the caller as
        // one and names the account the row belongs to.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(calendarUri, value);
        // parseId reads the trailing numeric segment of the returned row URI, e.g. .../calendars/5
        // gives 5.
        return result == null ? -1 : ContentUris.parseId(result);
    }

    /**
     * 向系统添加一个日历事件,并设置提醒
     *
     * @param context     Context
     * @param title       title
     * @param description 描述
     * @param begin       开始时间
     * @param end         结束时间
     * @return boolean 如果添加成功就返回true
     */
    public static boolean addCalendarEvent(Context context, String title, String description, long begin, final long end) {

        // An empty title or description rejects the call before any provider access.
        if (context == null || TextUtils.isEmpty(title) || TextUtils.isEmpty(description)) {
            return false;
        }

        int calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            return false;
        }
        // Zero means unset: begin 0 becomes now, and end 0 becomes 30 minutes (1,800,000 ms) after
        // the start; e.g. begin 1,000,000 with end 0 gives 2,800,000.
        long clockTime = begin == 0 ? Calendar.getInstance().getTimeInMillis() : begin;
        long endTime = end == 0 ? (clockTime + (30 * 60 * 1000)) : end;
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.DTSTART, clockTime);
            event.put(CalendarContract.Events.DTEND, endTime);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.EVENT_LOCATION, "悦走路");
            // The provider requires an event time zone on insert, so the device default is used.
            event.put("eventTimezone", TimeZone.getDefault()
                    .getID());
            // The rule makes the event repeat daily for seven occurrences starting at clockTime.
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;COUNT=7");

            Uri newEvent = context.getContentResolver().insert(Uri.parse(EVENTS_URI), event);
            // If the insert returns null, parseId throws and the catch below turns that into
            // false.
            long id = ContentUris.parseId(newEvent);

            if (id == 0) {
                return false;
            }

            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, id);
            values.put(CalendarContract.Reminders.MINUTES, 10); // 提前10分钟提醒
            // METHOD 1 is Reminders.METHOD_ALERT, an alert-style reminder.
            values.put(CalendarContract.Reminders.METHOD, 1);
            Uri uri = context.getContentResolver().insert(Uri.parse(REMINDERS_URI), values);
            // Success needs a non-null reminder URI whose id is not 0; a failed reminder insert
            // leaves the event already inserted in place.
            return !(uri == null || ContentUris.parseId(uri) == 0);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
