/*
 * Parses server time text into a Date. It also turns a Date into the bounds of its month, as epoch
 * seconds in decimal strings. Each calculation uses a Calendar in the device's default time zone,
 * so the same Date can give different bounds on devices set to different zones.
 */
package com.talvivan.www.subjects.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The first and last moment of a month, as timestamps in seconds.
 */
public class MonthCalculationUtil {

    /**
     * The date in the pattern; now when the text is not in the pattern.
     */
    public static Date parseServerTime(String time, String pattern) {
        try {
            // A new formatter is built on each call, so calls on different threads share no
            // SimpleDateFormat.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
        } catch (ParseException | NullPointerException e) {
            // A null time or null pattern throws NullPointerException and lands here too, giving
            // the current moment.
            return new Date();
        }
    }

    public static String getSupportBeginDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // For any Date on 15 March, the result is the seconds of 1 March at 00:00:00.000 local
        // time.
        return String.valueOf(calendar.getTimeInMillis() / 1000L);
    }

    public static String getSupportEndDayofMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // getActualMaximum depends on the month and year: February 2024 gives 29, February 2023
        // gives 28. The day is set before the time fields.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Dividing by 1000 drops the .999, so the result is the last whole second of the month.
        return String.valueOf(calendar.getTimeInMillis() / 1000L);
    }

    /**
     * Today at 00:00.
     */
    public static Date startOfTodDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }
}
