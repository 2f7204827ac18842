/*
 * Read-only profile holder with an avatar url, nickname, age and two id strings; it extends no
 * base class.
 */
package com.fenrofen.bcwmall.entity;

public class WeiXinInfoDTO {
    private String headimgurl;
    // 用户昵称
    private String nickname = "";

    private int age;
    /**
     * 用户的唯一标识
     */
    private String openid;
    /**
     * 用户统一标识
     */
    private String unionid;

    public String getHeadimgurl() {
        return headimgurl;
    }

    /**
     * The field starts as an empty string, so a new object returns "" here while the other string
     * getters return null.
     */
    public String getNickname() {
        return nickname;
    }

    public int getAge() {
        return age;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }
}
