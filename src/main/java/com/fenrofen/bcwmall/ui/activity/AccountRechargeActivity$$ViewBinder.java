/*
 * Connects AccountRechargeActivity to its layout: bind looks up six views by id, casts them into
 * the activity's fields and attaches click handlers to two of them; unbind clears the same six
 * fields. It runs when the activity calls ButterKnife.bind, so the layout must already be set.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class AccountRechargeActivity$$ViewBinder<T extends AccountRechargeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so each of these ids
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.img_recharge, "field 'imgRecharge'");
    target.imgRecharge = finder.castView(view, R.id.img_recharge, "field 'imgRecharge'");
    view = finder.findRequiredView(source, R.id.tv_recharge, "field 'tvRecharge'");
    target.tvRecharge = finder.castView(view, R.id.tv_recharge, "field 'tvRecharge'");
    view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
    // The single view variable is reused, so the listener has to be attached right after this
    // lookup, before the next lookup replaces it.
    view = finder.findRequiredView(source, R.id.rl_rechargeWay, "field 'rlRechargeWay' and method 'onClick'");
    target.rlRechargeWay = finder.castView(view, R.id.rl_rechargeWay, "field 'rlRechargeWay'");
    // The debouncing listener drops a repeat click arriving in quick succession and hands the
    // clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_rechargeMoney, "field 'etRechargeMoney'");
    target.etRechargeMoney = finder.castView(view, R.id.et_rechargeMoney, "field 'etRechargeMoney'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the fields so the activity no longer holds the views; the click listeners stay on the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.imgRecharge = null;
    target.tvRecharge = null;
    target.tvDesc = null;
    target.rlRechargeWay = null;
    target.etRechargeMoney = null;
    target.btnNext = null;
  }
}
