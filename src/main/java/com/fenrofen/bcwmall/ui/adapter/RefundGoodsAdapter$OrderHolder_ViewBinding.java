/*
 * Binds the image, title, price and count views of a RefundGoodsAdapter.OrderHolder to the goods
 * item layout, and releases them in unbind.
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

public class RefundGoodsAdapter$OrderHolder_ViewBinding implements Unbinder {
  private RefundGoodsAdapter.OrderHolder target;

  @UiThread
  public RefundGoodsAdapter$OrderHolder_ViewBinding(RefundGoodsAdapter.OrderHolder target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent from source or the view is not of the
    // requested type, and names the field in the message.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundGoodsAdapter.OrderHolder target = this.target;
    // Guards against a second unbind. target is nulled before the fields are cleared, which marks
    // the holder as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}
