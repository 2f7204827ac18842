/*
 * Bit flags placed in a route's extras for interceptors to read.
 */
package com.fenrofen.bcwmall.router;

public class RouterExtras {
    public static final int EXTRA_COMMON = 0b1;   // 拦截器扩展
    /**
     * LoginInterceptor tests the extras for equality with this value, 2, and does not mask the
     * bit.
     */
    public static final int EXTRA_LOGIN = 0b10;    // 标识此路由需要登录态
}
