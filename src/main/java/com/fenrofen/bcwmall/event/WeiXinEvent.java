package com.fenrofen.bcwmall.event;

/**
 * 微信回调事件, type 1 = login authorised, code being the auth code.
 */
public class WeiXinEvent {
    private int type;
    private String code;

    public WeiXinEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
