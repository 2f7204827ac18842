/*
 * Connects CartPop's image, price and choice texts, root layout, add-cart button, SKU list and
 * loading layout, found under the given root, to the target's fields. The add-cart button and the
 * close image both send clicks to target.onViewClicked through debouncing listeners, which filter
 * rapid repeat clicks. unbind nulls every bound field and detaches both listeners, and may run
 * only once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class CartPop_ViewBinding implements Unbinder {
  private CartPop target;

  /**
   * Kept apart from the target's fields so unbind can still detach the listener after those are
   * cleared.
   */
  private View btnAddCartView;

  /**
   * The close image has no field on the target, so this reference is the only way to detach its
   * listener.
   */
  private View imgCloseView;

  @UiThread
  public CartPop_ViewBinding(final CartPop target, View source) {
    this.target = target;

    View view;
    target.imgSku = Utils.findRequiredViewAsType(source, R.id.img_sku, "field 'imgSku'", ImageView.class);
    target.tvSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tvSalePrice'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    target.tvHaveChoise = Utils.findRequiredViewAsType(source, R.id.tv_have_choise, "field 'tvHaveChoise'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    // The description names both the field and the click method, and appears in the error thrown
    // if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", TextView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rv_sku = Utils.findRequiredViewAsType(source, R.id.rv_sku, "field 'rv_sku'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // Bound only for its click handler, so no cast to a view type is needed.
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    CartPop target = this.target;
    // Throws on a second call, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSku = null;
    target.tvSalePrice = null;
    target.tvOriginPrice = null;
    target.tvHaveChoise = null;
    target.rlRoot = null;
    target.btnAddCart = null;
    target.rv_sku = null;
    target.loadingLayout = null;

    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
