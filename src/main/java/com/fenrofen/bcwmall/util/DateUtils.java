package com.fenrofen.bcwmall.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * A Date or a time in milliseconds in the given pattern, e.g. "yyyy-MM-dd".
     */
    public static String formatDate(Object date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * The server's times are in seconds.
     */
    public static long serverMillsToLocal(long seconds) {
        return seconds * 1000;
    }
}
