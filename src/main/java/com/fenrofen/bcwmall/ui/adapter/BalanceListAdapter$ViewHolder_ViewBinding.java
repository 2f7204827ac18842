/*
 * Binds the name, money and date text views of a balance row to BalanceListAdapter.ViewHolder
 * fields by id, and clears them on unbind. The target is dropped first, so a second unbind throws
 * instead of silently running.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class BalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BalanceListAdapter.ViewHolder target;

  @UiThread
  public BalanceListAdapter$ViewHolder_ViewBinding(BalanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks that id as a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvDate = null;
  }
}
