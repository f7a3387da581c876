package com.talvivan.www.subjects.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them (timestamps in seconds, as text) and as the screens show them
 * (patterns). N Y R S F M = year month day hour minute second.
 */
public class DateUtil {

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    private static long seconds(String timestamp) {
        try {
            return Long.parseLong(timestamp.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * A timestamp in seconds shown in the pattern; "" when the timestamp is no number.
     */
    public static String getTimestamp2CustomType(String timestamp, String pattern) {
        if (TextUtils.isEmpty(timestamp) || !MyUtils.isNumeric(timestamp.trim())) {
            return "";
        }
        return format(new Date(seconds(timestamp) * 1000L), pattern);
    }

    /**
     * A date in the pattern as a timestamp in seconds; "" when the text is not in the pattern.
     */
    public static String getCustomType2Timestamp(String date, String pattern) {
        Date d = parse(date, pattern);
        return d == null ? "" : String.valueOf(d.getTime() / 1000L);
    }

    public static Date getCustomType2Datetamp(String date) {
        return getCustomType2Datetamp(date, "yyyy-MM-dd");
    }

    public static Date getCustomType2Datetamp(String date, String pattern) {
        return parse(date, pattern);
    }

    public static Calendar getCustomType2Calendar(String date, String pattern) {
        Calendar calendar = Calendar.getInstance();
        Date d = parse(date, pattern);
        if (d != null) {
            calendar.setTime(d);
        }
        return calendar;
    }

    /**
     * A "yyyy-MM-dd" date as a Calendar; today when the text is no such date.
     */
    public static Calendar getNYR2Calendar(String date) {
        return getCustomType2Calendar(date, "yyyy-MM-dd");
    }

    public static String getCurrentDateNYRSFM1() {
        return format(new Date(), "yyyy-MM-dd-HH-mm-ss");
    }

    public static String getCurrentDateNYRSFM2() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentDateNYRSFM3() {
        return format(new Date(), "yyyyMMddHHmmss");
    }

    public static String getCurrentDateNYR() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getCurrentDateYR() {
        return format(new Date(), "yyyy-MM");
    }

    /**
     * A week ago, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -7);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * A month ago, "yyyy-MM-dd HH:mm:ss".
     */
    public static String getTimeMouth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -1);
        return format(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getTimestamp2NYRSF3(String timestamp) {
        return getTimestamp2CustomType(timestamp, "yyyy-MM-dd HH:mm");
    }

    /**
     * Whether the second "yyyy-MM-dd" date is not before the first.
     */
    public static boolean compareDate2Bigger2(String first, String second) {
        Date a = parse(first, "yyyy-MM-dd");
        Date b = parse(second, "yyyy-MM-dd");
        if (a == null || b == null) {
            return false;
        }
        return !b.before(a);
    }

    /**
     * Whether two timestamps (seconds) fall on the same day.
     */
    public static boolean isSameData(String timestamp1, String timestamp2) {
        if (TextUtils.isEmpty(timestamp1) || TextUtils.isEmpty(timestamp2)) {
            return false;
        }
        String day1 = format(new Date(seconds(timestamp1) * 1000L), "yyyyMMdd");
        String day2 = format(new Date(seconds(timestamp2) * 1000L), "yyyyMMdd");
        return day1.equals(day2);
    }

    /**
     * The minutes between two timestamps (seconds).
     */
    public static String getDiffDatetime(String timestamp1, String timestamp2) {
        return String.valueOf(Math.abs(seconds(timestamp2) - seconds(timestamp1)) / 60L);
    }

    /**
     * The days from start to end (timestamps in seconds).
     */
    public static String getDiffDaysDatetime(String end, String start) {
        return String.valueOf(Math.abs(seconds(end) - seconds(start)) / (24L * 3600L));
    }

    /**
     * The hours since the timestamp (seconds).
     */
    public static String getDiffHouthDate(long timestamp) {
        return String.valueOf((System.currentTimeMillis() / 1000L - timestamp) / 3600L);
    }

    /**
     * The whole months from start to end.
     */
    public static int getDiffMonthDate(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        Calendar a = Calendar.getInstance();
        a.setTime(start);
        Calendar b = Calendar.getInstance();
        b.setTime(end);
        int months = (b.get(Calendar.YEAR) - a.get(Calendar.YEAR)) * 12 + b.get(Calendar.MONTH) - a.get(Calendar.MONTH);
        if (b.get(Calendar.DAY_OF_MONTH) < a.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        return Math.max(months, 0);
    }

    /**
     * How long ago the timestamp (seconds) was: 刚刚, x分钟前, x小时前, x天前, or the date.
     */
    public static String getStandardDate(long timestamp) {
        long diff = System.currentTimeMillis() / 1000L - timestamp;
        if (diff < 60) {
            return "刚刚";
        } else if (diff < 3600) {
            return diff / 60 + "分钟前";
        } else if (diff < 24 * 3600) {
            return diff / 3600 + "小时前";
        } else if (diff < 30L * 24 * 3600) {
            return diff / (24 * 3600) + "天前";
        }
        return format(new Date(timestamp * 1000L), "yyyy-MM-dd");
    }

    /**
     * How long from start to end (seconds): x天x小时.
     */
    public static String getStandardDate(long end, long start) {
        long diff = Math.abs(end - start);
        long days = diff / (24 * 3600);
        long hours = diff % (24 * 3600) / 3600;
        if (days > 0) {
            return hours > 0 ? days + "天" + hours + "小时" : days + "天";
        }
        return hours + "小时";
    }
}
