/*
 * Connects each view field of a RefundAdapter.RefundHolder to the matching view in its item
 * layout, and later releases those references. The constructor fills all six fields from the
 * inflated row. unbind is the single call that empties them again, so the holder's views are
 * usable only between the two calls.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RefundAdapter$RefundHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, and that null is what marks the bindings as
   * cleared.
   */
  private RefundAdapter.RefundHolder target;

  @UiThread
  public RefundAdapter$RefundHolder_ViewBinding(RefundAdapter.RefundHolder target, View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given type. ButterKnife throws
    // if the id is absent or the view has another type, and the quoted field name appears in that
    // error.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.btnSeeAction = Utils.findRequiredViewAsType(source, R.id.btn_see_action, "field 'btnSeeAction'", TextView.class);
    target.btnCancelAction = Utils.findRequiredViewAsType(source, R.id.btn_cancel_action, "field 'btnCancelAction'", TextView.class);
    target.llActionLayout = Utils.findRequiredViewAsType(source, R.id.ll_action_layout, "field 'llActionLayout'", LinearLayout.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundAdapter.RefundHolder target = this.target;
    // A second unbind finds target already null and fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopName = null;
    target.tvOrderState = null;
    target.btnSeeAction = null;
    target.btnCancelAction = null;
    target.llActionLayout = null;
    target.rcList = null;
  }
}
