/*
 * Connects CombinePayPop to its inflated layout. Eight views are found by id and stored in the
 * target's fields. Four clickable views get debouncing listeners that all call onViewClicked,
 * which tells them apart by view id: the two method rows, the close icon and the confirm button.
 * This binder keeps those four views in its own fields so unbind can remove their listeners.
 * unbind also nulls the target's view fields, and a second call throws IllegalStateException.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.countdown.CountMinusView;
import com.suke.widget.SwitchButton;
import com.fenrofen.bcwmall.R;

public class CombinePayPop_ViewBinding implements Unbinder {
  private CombinePayPop target;

  private View llWechatView;

  private View llAlipayView;

  private View imgCloseView;

  private View btnConfirmPayView;

  @UiThread
  public CombinePayPop_ViewBinding(CombinePayPop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; a missing id or wrong type fails with
    // the field description given.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.countMinus = Utils.findRequiredViewAsType(source, R.id.count_minus, "field 'countMinus'", CountMinusView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.swBalance = Utils.findRequiredViewAsType(source, R.id.sw_balance, "field 'swBalance'", SwitchButton.class);
    target.tvLeak = Utils.findRequiredViewAsType(source, R.id.tv_leak, "field 'tvLeak'", TextView.class);
    target.imgWechatSelected = Utils.findRequiredViewAsType(source, R.id.img_wechat_selected, "field 'imgWechatSelected'", ImageView.class);
    target.imgAlipaySelected = Utils.findRequiredViewAsType(source, R.id.img_alipay_selected, "field 'imgAlipaySelected'", ImageView.class);
    // Click-only ids have no target field, so the view kept here is the only reference unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onViewClicked'");
    btnConfirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinePayPop target = this.target;
    // target is cleared before anything else, so a repeated call stops here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlRoot = null;
    target.tvMoney = null;
    target.countMinus = null;
    target.tvBalance = null;
    target.swBalance = null;
    target.tvLeak = null;
    target.imgWechatSelected = null;
    target.imgAlipaySelected = null;

    // Removing the listeners drops the views' references back to the target through the anonymous
    // listeners.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
  }
}
