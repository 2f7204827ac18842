/*
 * Holds a user's profile and turns some raw values into display values: gender and marital codes
 * become fixed strings, the nickname goes through CommonUtil, and an optional nested identity
 * object supplies the user type, identity label, description and expiry. Each identity accessor
 * checks for a missing identity first and falls back to a default. The setters let a caller edit
 * profile fields in place, and the matching getters read back the same fields.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;
import com.fenrofen.bcwmall.utils.CommonUtil;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class UserInfoEntry extends BaseEntry {

    private double redbagValue;
    private int userfulCouponNum;
    private String saveMoney;
    private String nick;
    private String mobile;
    private int gender;
    private String birthday;
    private int isMarry;
    private String headImg;
    private String provinceName;
    private String tradeName;
    private String interest;
    private String snack;
    private double balance;
    private int provinceId;
    private int cityId;
    private String cityName;
    private int tradeId;
    private int userId;
    private UserIdentify userIdentity;

    public double getRedbagValue() {
        return redbagValue;
    }

    public int getUserfulCouponNum() {
        return userfulCouponNum;
    }

    // Private, so outside code reaches the identity only through the null-checked wrappers below.
    private UserIdentify getUser_identity() {
        return userIdentity;
    }

    public int getUserType() {
        // Falls back to 4 when the identity is missing or its type lies outside 1 to 5, e.g. 0 or
        // 6 give 4 while 3 gives 3.
        if (getUser_identity() == null || getUser_identity().getUser_type() < 1 || getUser_identity().getUser_type() > 5) {
            return 4;
        }

        return getUser_identity().getUser_type();
    }

    public String getIdentity() {
        // A missing identity yields the fixed label "普通会员" instead of null.
        return getUser_identity() == null ? "普通会员" : getUser_identity().getIdentity();
    }

    public String getUserDesc() {
        return getUser_identity() == null ? "" : getUser_identity().getNowstr();
    }

    public boolean isVipExpired() {
        // False when there is no identity; otherwise any expired value above 0 counts as expired.
        return getUser_identity() == null ? false : getUser_identity().getExpired() > 0;
    }

    // Its getters are private too; the enclosing class can still call them and does so only
    // through the wrappers above.
    private static class UserIdentify extends BaseEntry {
        private int expired;
        private int userType;
        private String identity;
        private String nowstr;

        private int getExpired() {
            return expired;
        }

        private int getUser_type() {
            return userType;
        }

        private String getIdentity() {
            return identity;
        }

        private String getNowstr() {
            return nowstr;
        }
    }


    public String getSave_money() {
        return saveMoney;
    }

    public int getTrade_id() {
        return tradeId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getUser_id() {
        return userId;
    }

    public String getAvatar() {
        return headImg;
    }

    public String getNick() {
        return nick;
    }

    public String getStandardNickName() {
        // Returns the nickname after CommonUtil.getStandardLengthName, whereas getNick returns it
        // unchanged.
        return CommonUtil.getStandardLengthName(nick);
    }

    public String getSex() {
        // Values above 1 give "男" and every other value, including 0 and 1, gives "女"; setSex(2)
        // therefore reads back as "男".
        return gender > 1 ? "男" : "女";
    }

    public double getBalance() {
        return balance;
    }

    public String getInterest() {
        return interest;
    }

    public String getSnack() {
        return snack;
    }

    public String getMarry() {
        // Same threshold as getSex: isMarry above 1 gives "已婚", otherwise "未婚".
        return isMarry > 1 ? "已婚" : "未婚";
    }

    public String getTrade_name() {
        return tradeName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCity_name() {
        return cityName;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public void setSnack(String snack) {
        this.snack = snack;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(int gender) {
        this.gender = gender;
    }

    public void setTrade_name(String trade_name) {
        this.tradeName = trade_name;
    }

    public void setTrade_id(int tradeId) {
        this.tradeId = tradeId;
    }

    public void setIs_marry(int is_marry) {
        this.isMarry = is_marry;
    }

    public void setAvatar(String headImg) {
        this.headImg = headImg;
    }

    public void setProvince_name(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setCity_name(String cityName) {
        this.cityName = cityName;
    }

    public void setCity_id(int cityId) {
        this.cityId = cityId;
    }

    public void setProvince_id(int provinceId) {
        this.provinceId = provinceId;
    }
}
