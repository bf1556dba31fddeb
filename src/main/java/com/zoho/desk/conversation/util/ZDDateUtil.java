/*
 * Static helpers that parse timestamps in the pattern yyyy-MM-dd'T'HH:mm:ss.SSS'Z', reformat them
 * for display, and build themed date, time and alert dialogs. Each call creates its own
 * SimpleDateFormat, so no formatter is shared between calls or threads. Parse failures are
 * swallowed, so callers get an empty string, the current time or a default instead of an
 * exception. Methods that set the zone to GMT treat the trailing Z as UTC, and the others parse
 * and print in the device zone.
 */
package com.zoho.desk.conversation.util;

import android.app.AlertDialog;
import android.content.Context;
import android.text.format.DateUtils;

import com.zoho.desk.ui.datetimepicker.date.ZDDatePickerDialog;
import com.zoho.desk.ui.datetimepicker.time.TimePickerDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ZDDateUtil {

    public static final ZDDateUtil INSTANCE = new ZDDateUtil();
    /**
     * Four seconds in milliseconds; getCurrentDateAsStringForTyping moves its result this far
     * ahead, plus another 100 ms.
     */
    public static final long ANIMATION_DELAY = 4 * 1000L;

    /**
     * Returns false when both timestamps fall on the same calendar day (same year and day of year)
     * in the device zone, and true otherwise. A value that fails to parse keeps the current time,
     * so it compares as today.
     */
    public static boolean canShowDate(String firstdate, String secondDate) {
        boolean canShow = true;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getDefaultLocale());
        Date date1 = new Date();
        Date date2 = new Date();
        try {
            date1 = sdf.parse(firstdate);
            date2 = sdf.parse(secondDate);
        } catch (ParseException e) {

        }
        if (date1 != null && date2 != null) {
            Calendar c1 = Calendar.getInstance();
            Calendar c2 = Calendar.getInstance();
            c1.setTime(date1);
            c2.setTime(date2);
            if (c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                    && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)) {
                canShow = false;
            }
        }
        return canShow;
    }

    /**
     * Parses an ISO timestamp as UTC and reformats it with an Android DateFormat pattern in the
     * device zone; input that can't be parsed returns an empty string.
     */
    public static String convertMillisToString(String isoTime, String format) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(isoTime);
        } catch (ParseException e) {

        }
        if (date == null) {
            return "";
        }
        return android.text.format.DateFormat.format(format, date.getTime()).toString();
    }


    /**
     * Uses the same UTC parse as convertMillisToString but returns the Date itself, falling back
     * to the current time when the input can't be parsed.
     */
    public static Date convertStringToDate(String isoTime) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getDefaultLocale());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Date date = null;
        try {
            date = simpleDateFormat.parse(isoTime);
        } catch (ParseException e) {

        }
        if (date == null) {
            return new Date();
        }
        return date;
    }

    /**
     * Turns a 24-hour time into 12-hour form, e.g. 14:05 becomes 02:05 PM, with the marker
     * following the locale; input that can't be parsed yields an empty string.
     */
    public static String convertTimeString(String time) {
        SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm", getDefaultLocale());
        Date date = null;
        try {
            date = displayFormat.parse(time);
        } catch (ParseException e) {

        }
        if (date == null) return "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return android.text.format.DateFormat.format("hh:mm aa", calendar).toString();
    }

    public static AlertDialog.Builder getAlertDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Swaps in the device-default dark dialog theme whenever ZDThemeUtil reports a dark theme.
        if (ZDThemeUtil.isDarkTheme()) {
            builder = new AlertDialog.Builder(context, AlertDialog.THEME_DEVICE_DEFAULT_DARK);
        }
        return builder;
    }

    public static String getCurrentDate() {
        return android.text.format.DateFormat.format("dd/MM/yyyy", new Date().getTime()).toString();
    }

    /**
     * Parses the timestamp in the device zone, adds 1 ms and then ANIMATION_DELAY plus 100 ms, and
     * prints it in the same pattern, so a time part of 10:00:00.000 becomes 10:00:04.101. If
     * parsing fails it starts from now and skips the 1 ms step.
     */
    public static String getCurrentDateAsStringForTyping(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getDefaultLocale());
        Date date = new Date();
        try {
            date = format.parse(dateString);
            date.setTime(date.getTime() + 1);
        } catch (ParseException e) {

        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long time = calendar.getTimeInMillis();
        calendar.setTimeInMillis(time + ANIMATION_DELAY + 100);
        return format.format(calendar.getTime());
    }

    /**
     * Returns the given timestamp 1 ms later in the same pattern, e.g. 10:00:00.000 becomes
     * 10:00:00.001; input that can't be parsed yields the current time unchanged.
     */
    public static String getCurrentDateForDummyMessage(String dateString) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", getDefaultLocale());
        Date date = new Date();
        try {
            date = format.parse(dateString);
            date.setTime(date.getTime() + 1);
        } catch (ParseException e) {

        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return format.format(calendar.getTime());
    }

    public static String getCurrentTime() {
        return android.text.format.DateFormat.format("hh:mm a", new Date().getTime()).toString();
    }

    public static ZDDatePickerDialog getDatePickerDialog(Context context, Calendar calendar, ZDDatePickerDialog.DatePickerListener listener) {
        // Calendar.MONTH counts from zero, so the picker receives the month plus one, e.g. March
        // (2) is passed as 3.
        ZDDatePickerDialog datePickerDialog = new ZDDatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setAccentColor(ZDThemeUtil.getInstance().getCurrentThemeBuilder().getColorAccent());
        return datePickerDialog;
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    public static TimePickerDialog getTimePickerDialog(Context context, Calendar calendar, TimePickerDialog.OnTimeSetListener timeSetListener) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, timeSetListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.setAccentColor(ZDThemeUtil.getInstance().getCurrentThemeBuilder().getColorAccent());
        return timePickerDialog;
    }

    /**
     * Formats the date relative to now through DateUtils, with one day as both the smallest unit
     * and the age past which relative wording stops, using abbreviated wording.
     */
    public static String relativeTime(Date date, Context context) {
        return (String) DateUtils.getRelativeDateTimeString(context, date.getTime(),
                DateUtils.DAY_IN_MILLIS, DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE);
    }
}
