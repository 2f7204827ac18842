/*
 * Binds LogisticsFragment's state, carrier and tracking-number labels and its trace list. The
 * constructor finds each view by id, checks it against the expected class and assigns it to the
 * fragment field, and unbind clears those fields. A missing or mistyped view fails at bind time,
 * and the quoted field name appears in the message.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  @UiThread
  public LogisticsFragment_ViewBinding(LogisticsFragment target, View source) {
    this.target = target;

    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvLogisticsSn = Utils.findRequiredViewAsType(source, R.id.tv_logistics_sn, "field 'tvLogisticsSn'", TextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a repeated unbind hits the guard above and
    // throws instead of silently passing.
    this.target = null;

    target.tvState = null;
    target.tvCompany = null;
    target.tvLogisticsSn = null;
    target.rcList = null;
  }
}
