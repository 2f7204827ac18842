/*
 * Compares dotted version strings segment by segment, reading only the leading digits of each
 * segment.
 */
package com.miverio.tools.utils;

/**
 * 版本号比较
 */
public class VersionUtil {

    private VersionUtil() {
    }

    /**
     * 按点分隔的各段数字依次比较，缺少的段按0计，如 "1.2" 与 "1.2.0" 相等
     *
     * @return 负数：version1 较旧；0：相同；正数：version1 较新
     */
    public static int compareVersion(String version1, String version2) {
        // Null gives no segments and an empty string one empty segment; both read as all zeros, so
        // null equals "0".
        String[] parts1 = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] parts2 = version2 == null ? new String[0] : version2.trim().split("\\.");
        // The shorter version is padded with zeros, so "1.2" against "1.10" compares 2 with 10 and
        // returns -1.
        int length = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < length; i++) {
            int n1 = i < parts1.length ? parseLeadingInt(parts1[i]) : 0;
            int n2 = i < parts2.length ? parseLeadingInt(parts2[i]) : 0;
            if (n1 != n2) {
                return n1 < n2 ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * 取一段开头的数字，如 "3-beta" 为3，没有数字为0
     */
    private static int parseLeadingInt(String part) {
        int value = 0;
        for (int i = 0; i < part.length() && Character.isDigit(part.charAt(i)); i++) {
            value = value * 10 + (part.charAt(i) - '0');
        }
        return value;
    }
}
