package com.fenrofen.bcwmall.util;

public class FastCheckUtils {
    private static long lastTime;

    /**
     * Whether this call came within 800 ms of the previous one (a double tap).
     */
    public static synchronized boolean isFast() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastTime < 800;
        lastTime = now;
        return fast;
    }
}
