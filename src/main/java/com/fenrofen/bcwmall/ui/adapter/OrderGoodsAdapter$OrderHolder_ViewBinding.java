/*
 * Looks up the four views of an order-goods row by their layout ids and stores them in an
 * OrderHolder's fields, then clears them again on unbind. The constructor fills the holder. Unbind
 * works only once: it nulls the stored target, so a second call throws.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderGoodsAdapter$OrderHolder_ViewBinding implements Unbinder {
  private OrderGoodsAdapter.OrderHolder target;

  @UiThread
  public OrderGoodsAdapter$OrderHolder_ViewBinding(OrderGoodsAdapter.OrderHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type, so the row layout must hold all four views.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderGoodsAdapter.OrderHolder target = this.target;
    // A repeated unbind lands here, because target is nulled just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
