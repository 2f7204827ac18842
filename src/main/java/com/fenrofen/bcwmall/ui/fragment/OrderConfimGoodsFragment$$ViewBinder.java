/*
 * Binds each of the order-confirmation fragment's ten view fields to its view in a layout, and
 * clears them again. bind looks up each id under source through the finder, which requires the
 * view to be present, then casts it to the field's type. unbind sets the same ten fields back to
 * null, so the target keeps no views after its layout goes away.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.fenrofen.bcwmall.R;

public class OrderConfimGoodsFragment$$ViewBinder<T extends com.fenrofen.bcwmall.ui.fragment.OrderConfimGoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups follow the field order. The string passed with each id names the field; the finder
   * uses it in its error text when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_coupons, "field 'tvCoupons'");
    target.tvCoupons = finder.castView(view, R.id.tv_coupons, "field 'tvCoupons'");
    view = finder.findRequiredView(source, R.id.et_remark, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_remark, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_reduction_coupons, "field 'tvReductionCoupons'");
    target.tvReductionCoupons = finder.castView(view, R.id.tv_reduction_coupons, "field 'tvReductionCoupons'");
    view = finder.findRequiredView(source, R.id.tv_packet_coupons, "field 'tvPacketCoupons'");
    target.tvPacketCoupons = finder.castView(view, R.id.tv_packet_coupons, "field 'tvPacketCoupons'");
    view = finder.findRequiredView(source, R.id.tv_freight_coupons, "field 'tvFreightCoupons'");
    target.tvFreightCoupons = finder.castView(view, R.id.tv_freight_coupons, "field 'tvFreightCoupons'");
    view = finder.findRequiredView(source, R.id.tv_total_goodsPrice, "field 'tvTotalGoodsPrice'");
    target.tvTotalGoodsPrice = finder.castView(view, R.id.tv_total_goodsPrice, "field 'tvTotalGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_goods, "field 'tvTotalGoods'");
    target.tvTotalGoods = finder.castView(view, R.id.tv_total_goods, "field 'tvTotalGoods'");
    view = finder.findRequiredView(source, R.id.rl_select_bonus, "field 'rlSelectBonus'");
    target.rlSelectBonus = finder.castView(view, R.id.rl_select_bonus, "field 'rlSelectBonus'");
  }

  /**
   * Nulls exactly the fields that bind set, so any field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvCoupons = null;
    target.etRemark = null;
    target.tvTotalMoney = null;
    target.tvReductionCoupons = null;
    target.tvPacketCoupons = null;
    target.tvFreightCoupons = null;
    target.tvTotalGoodsPrice = null;
    target.tvTotalGoods = null;
    target.rlSelectBonus = null;
  }
}
