/*
 * Carries a page tag string; the constructor argument becomes the public tag field.
 */
package com.fenrofen.bcwmall.event;

/**
 * 页面切换
 */
public class PageSwitchEvent {
    public String tag;

    public PageSwitchEvent(String fragPum) {
        this.tag = fragPum;
    }
}
