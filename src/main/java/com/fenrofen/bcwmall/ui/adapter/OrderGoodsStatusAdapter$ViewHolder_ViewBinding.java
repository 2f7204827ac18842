/*
 * Finds the key, value and copy-button views of a status row and stores them in an
 * OrderGoodsStatusAdapter.ViewHolder. Unbind nulls them and may run only once; a second call
 * throws IllegalStateException.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderGoodsStatusAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderGoodsStatusAdapter.ViewHolder target;

  @UiThread
  public OrderGoodsStatusAdapter$ViewHolder_ViewBinding(OrderGoodsStatusAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvStatusKey = Utils.findRequiredViewAsType(source, R.id.tv_status_key, "field 'tvStatusKey'", TextView.class);
    target.tvStatusValue = Utils.findRequiredViewAsType(source, R.id.tv_status_value, "field 'tvStatusValue'", TextView.class);
    // All three ids must exist in the layout as TextViews, or the lookup throws with the field
    // named.
    target.tvCopyOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_copy_order_sn, "field 'tvCopyOrderSn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsStatusAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusKey = null;
    target.tvStatusValue = null;
    target.tvCopyOrderSn = null;
  }
}
