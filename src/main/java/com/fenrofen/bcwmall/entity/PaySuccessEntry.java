package com.fenrofen.bcwmall.entity;

import com.miverio.tools.entity.BaseEntry;

/**
 * 支付完成页数据; nothing reads its fields yet.
 */
public class PaySuccessEntry extends BaseEntry {
}
