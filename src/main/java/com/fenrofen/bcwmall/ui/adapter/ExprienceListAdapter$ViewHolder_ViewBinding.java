/*
 * Attaches the name, money and date text views of an ExprienceListAdapter row to its ViewHolder
 * fields, and nulls them again in unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ExprienceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExprienceListAdapter.ViewHolder target;

  @UiThread
  public ExprienceListAdapter$ViewHolder_ViewBinding(ExprienceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row lacks the id or holds a view of another
    // type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExprienceListAdapter.ViewHolder target = this.target;
    // Clearing target first makes unbind one-shot, so a repeated call throws instead of nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvMoney = null;
    target.tvDate = null;
  }
}
