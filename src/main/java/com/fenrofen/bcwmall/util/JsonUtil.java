package com.fenrofen.bcwmall.util;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Gson helpers of the old request classes; callers cast the parsed bean to its class.
 */
public class JsonUtil {
    private static final Gson gson = new Gson();

    public static Object jsonToBean(String json, Class<?> clazz) {
        return gson.fromJson(json, clazz);
    }

    /**
     * The ids as one JSON array text, e.g. "[12,15]".
     */
    public static String arrayToJson(ArrayList<Long> list) {
        return gson.toJson(list);
    }
}
