/*
 * Carries no data; receivers react to the event's type alone, a logout.
 */
package com.fenrofen.bcwmall.event;

/**
 * 退出登录事件
 */
public class LogoutEvent {
    public LogoutEvent() {
    }
}
