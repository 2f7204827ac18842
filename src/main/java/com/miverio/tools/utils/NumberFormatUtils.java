/*
 * Turns numbers into display strings: amounts with up to two decimals, numeric strings the same
 * way, and counts of ten thousand or more in units of 万. Both formats use US symbols, so the
 * decimal mark is always a dot.
 */
package com.miverio.tools.utils;

import android.content.Context;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 金额与数量的显示格式
 */
public class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    /**
     * 最多保留两位小数并去掉末尾的0（四舍五入），如 12.0 为 "12"，9.9 为 "9.9"，3.456 为 "3.46"
     */
    public static String formatNumber(double number) {
        DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP sends ties away from zero: 0.125 gives "0.13", where the default HALF_EVEN would
        // give "0.12".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }

    public static String formatNumber(int number) {
        return String.valueOf(number);
    }

    /**
     * 数字字符串按 {@link #formatNumber(double)} 显示，不是数字时原样返回（null 为空串）
     */
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        try {
            return formatNumber(Double.parseDouble(number.trim()));
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * 数量：一万以下原样显示，一万及以上以"万"为单位保留一位小数，如 12345 为 "1.2万"
     */
    public static String formatCount(Context context, int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        DecimalFormat format = new DecimalFormat("0.#", DecimalFormatSymbols.getInstance(Locale.US));
        // DOWN truncates, so 19999 is 1.9999 and shows "1.9万" rather than "2万".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(count / 10000.0) + "万";
    }
}
