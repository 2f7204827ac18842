/*
 * Attaches RechargeResultActivity's two amount TextViews and its home button by id, and wires the
 * button through DebouncingOnClickListener to onClick; unbind clears the three fields.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrofen.bcwmall.R;

public class RechargeResultActivity$$ViewBinder<T extends RechargeResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    target.tvRechargeAmount = finder.castView(view, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.tv_balance, "field 'tvBalance'");
    // One lookup serves both the field and the click listener, so btn_goMain must exist in the
    // layout or binding fails.
    view = finder.findRequiredView(source, R.id.btn_goMain, "field 'btnGoMain' and method 'onClick'");
    target.btnGoMain = finder.castView(view, R.id.btn_goMain, "field 'btnGoMain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the view keeps its listener.
   */
  @Override public void unbind(T target) {
    target.tvRechargeAmount = null;
    target.tvBalance = null;
    target.btnGoMain = null;
  }
}
