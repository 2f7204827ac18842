package com.fenrofen.bcwmall.util;

public class ExpressUtils {

    /**
     * The express tracking page of a parcel: company is the carrier's code word, number the
     * invoice number.
     */
    public static String getRequestUrl(String company, String number) {
        return "https://m.kuaidi100.com/index_all.html?type=" + company + "&postid=" + number;
    }
}
