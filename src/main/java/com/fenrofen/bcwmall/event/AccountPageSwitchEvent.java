/*
 * Event object carrying a single string tag for switching account pages.
 */
package com.fenrofen.bcwmall.event;

/**
 * Function  : 用户账户页面切换自定义事件
 */

public class AccountPageSwitchEvent {
    public String tag;

    public AccountPageSwitchEvent(String tag) {
        this.tag = tag;
    }
}
