package com.fenrofen.bcwmall.entity;

/**
 * 微信授权 access_token reply; errcode is 0 on success, otherwise errmsg tells why.
 */
public class WeiXinTokenDTO {
    private String access_token;
    private String openid;
    private int errcode;
    private String errmsg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
