/*
 * Read-only holder for the choices offered when a refund is started: reason and service option
 * lists, a full-refund flag, the amount and a payment wording.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.ArrayList;

public class RefundInitEntry extends BaseEntry {

    private int is_full_refund; // 是否可以全额售后
    /**
     * Both option lists start empty, so a new instance yields zero options instead of null.
     */
    private ArrayList<String> refund_reason_option = new ArrayList<>();
    private ArrayList<String> apply_service_option = new ArrayList<>();
    private double refund_money; // 退款金额
    private String pay_account_words; // 支付方式

    public int getIs_full_refund() {
        return is_full_refund;
    }

    public ArrayList<String> getRefund_reason_option() {
        return refund_reason_option;
    }

    public ArrayList<String> getApply_service_option() {
        return apply_service_option;
    }

    public double getRefund_money() {
        return refund_money;
    }

    public String getPay_account_words() {
        return pay_account_words;
    }
}
