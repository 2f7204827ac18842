/*
 * Joins lists or arrays into one string and cuts strings to a maximum length; a null list or array
 * gives an empty string, and a null string passes through.
 */
package com.miverio.tools.utils;

import java.util.Arrays;
import java.util.List;

/**
 * 字符串拼接与截断
 */
public class StringUtils {

    private StringUtils() {
    }

    /**
     * 用 separator 连接各元素，null 元素按空串处理，如 [1, 2] 与 "," 为 "1,2"
     */
    public static String join(List<?> list, String separator) {
        StringBuilder builder = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            // A null separator joins the items with nothing between them, e.g. [a, b] gives "ab".
            if (i > 0 && separator != null) {
                builder.append(separator);
            }
            Object item = list.get(i);
            builder.append(item == null ? "" : item);
        }
        return builder.toString();
    }

    public static String join(Object[] array, String separator) {
        return array == null ? "" : join(Arrays.asList(array), separator);
    }

    /**
     * 无分隔符直接连接
     */
    public static String join(String[] array) {
        return join(array, "");
    }

    /**
     * 超过 maxLength 个字符时只保留前 maxLength 个
     */
    public static String truncate(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str;
        }
        // maxLength must not be negative, since substring then throws; zero gives an empty string.
        return str.substring(0, maxLength);
    }
}
