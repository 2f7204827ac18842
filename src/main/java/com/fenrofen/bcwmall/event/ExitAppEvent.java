/*
 * Carries no data; receivers react to the event's type alone, app exit.
 */
package com.fenrofen.bcwmall.event;

/**
 * 退出应用事件
 */
public class ExitAppEvent {
    public ExitAppEvent() {
    }
}
