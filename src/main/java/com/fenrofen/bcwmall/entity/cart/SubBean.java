/*
 * Cart list item that adds four strings for a sub row to what CartItemBean already holds. Its
 * accessors only read and write the fields without checks, so any of them may be null until set.
 */
package com.fenrofen.bcwmall.entity.cart;

import com.fenrofen.bcwmall.widget.cartlayout.bean.CartItemBean;

public class SubBean extends CartItemBean {
    private String subName;
    private String subText;
    private String subBtn;
    private String subUrl;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public String getSubText() {
        return subText;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public String getSubBtn() {
        return subBtn;
    }

    public void setSubBtn(String subBtn) {
        this.subBtn = subBtn;
    }

    public String getSubUrl() {
        return subUrl;
    }

    public void setSubUrl(String subUrl) {
        this.subUrl = subUrl;
    }
}
