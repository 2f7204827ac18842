/*
 * Exposes the withdrawal settings, the withdrawable balance and the amounts offered, each an id
 * and a price, through getters only.
 */
package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

import java.util.List;

/**
 * 提现配置: extra_money is the amount that can be withdrawn, amount_config the amounts offered.
 */
public class CashMoneyEntry extends BaseEntry {
    private double extra_money;
    /**
     * This field has no default, so it is null when no amounts are filled in.
     */
    private List<AmountConfigBean> amount_config;

    public double getExtra_money() {
        return extra_money;
    }

    public List<AmountConfigBean> getAmount_config() {
        return amount_config;
    }

    public static class AmountConfigBean extends BaseEntry {
        private int id;
        private double price;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }
    }
}
