/*
 * Fixes the profile values in final fields when the request is made, so the reply is handled with
 * the values that were posted and not with whatever the screen holds later. The activity stays
 * reachable through this listener until the reply arrives.
 */
package com.fenrofen.bcwmall.ui.activity;

import com.fenrofen.bcwmall.api.BaseOperator;

/**
 * Response listener that holds the AccountActivity and twelve values captured in postAccount. It
 * passes them, with success and rsp, to AccountActivity.onPostAccountRsp.
 */
public final class PostAccountListener implements BaseOperator.RspListener {
    /**
     * Passed back as the first argument, because onPostAccountRsp is called on the class and has
     * no instance of its own.
     */
    private final AccountActivity activity;
    private final String avatar;
    private final String birthday;
    private final Integer sex;
    private final Integer provinceId;
    private final Integer cityId;
    private final String provinceName;
    private final String cityName;
    private final String interest;
    private final Integer isMarry;
    private final String snack;
    private final Integer tradeId;
    private final String tradeName;

    public PostAccountListener(AccountActivity activity, String avatar, String birthday, Integer sex, Integer provinceId, Integer cityId, String provinceName, String cityName, String interest, Integer isMarry, String snack, Integer tradeId, String tradeName) {
        this.activity = activity;
        this.avatar = avatar;
        this.birthday = birthday;
        this.sex = sex;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.interest = interest;
        this.isMarry = isMarry;
        this.snack = snack;
        this.tradeId = tradeId;
        this.tradeName = tradeName;
    }

    @Override
    public final void onRsp(boolean success, Object rsp) {
        // Forwards the captured values in constructor order, followed by success and rsp. From
        // BaseOperator, rsp is the operator itself on success and the message to show on failure.
        AccountActivity.onPostAccountRsp(this.activity, this.avatar, this.birthday, this.sex, this.provinceId, this.cityId, this.provinceName, this.cityName, this.interest, this.isMarry, this.snack, this.tradeId, this.tradeName, success, rsp);
    }
}
