/*
 * Carries no data; receivers react to the event's type alone, a login.
 */
package com.fenrofen.bcwmall.event;

/**
 * 登陆事件
 */
public class LoginEvent {
    public LoginEvent() {
    }
}
