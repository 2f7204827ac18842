/*
 * Formats millisecond timestamps into date strings and parses strings back, with the two fixed
 * patterns or one the caller gives. Each call builds its own SimpleDateFormat with Locale.CHINA,
 * so no formatter is shared between calls or threads. Parse failures come back as 0 or false
 * instead of exceptions.
 */
package com.miverio.tools.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化与解析，时间均为毫秒时间戳
 */
public class DateUtils {

    private static final String PATTERN_DATE = "yyyy-MM-dd";
    private static final String PATTERN_DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * 86,400,000 ms; the trailing L makes the last multiplication, and so the result, a long.
     */
    private static final long MILLIS_OF_DAY = 24 * 60 * 60 * 1000L;

    private DateUtils() {
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * 如 "2019-03-07"
     */
    public static String formatDate(long millis) {
        return format(millis, PATTERN_DATE);
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * 如 "2019-03-07 08:30:00"
     */
    public static String formatDateTime(long millis) {
        return format(millis, PATTERN_DATE_TIME);
    }

    public static String formatTime(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * 解析 "yyyy-MM-dd HH:mm:ss" 格式的时间
     */
    public static long parseTime(String time) {
        return parseTime(time, PATTERN_DATE_TIME);
    }

    /**
     * 按 pattern 解析时间，为空或格式不符时返回0
     */
    public static long parseTime(String time, String pattern) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        try {
            // Parsing uses the default time zone, and the text only has to match the pattern from
            // its start.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 从 start 到 end 相差的整天数，end 在前时为负数
     */
    public static int getDayDiff(Date start, Date end) {
        // Integer division truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1;
        // partial days are dropped.
        return (int) ((end.getTime() - start.getTime()) / MILLIS_OF_DAY);
    }

    /**
     * date 是否晚于 baseDate，两者均为 "yyyy-MM-dd" 格式（月、日可不补0）；无法解析时返回 false
     */
    public static boolean isAfter(String baseDate, String date) {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN_DATE, Locale.CHINA);
        try {
            // Equal dates give false, because after is strict.
            return format.parse(date).after(format.parse(baseDate));
        } catch (ParseException e) {
            return false;
        }
    }
}
