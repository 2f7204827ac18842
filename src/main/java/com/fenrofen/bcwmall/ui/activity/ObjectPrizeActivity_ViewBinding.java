/*
 * Binds ObjectPrizeActivity's annotated fields to views found by id in a source view and routes
 * clicks to its onViewClicked handlers, each wrapped in a DebouncingOnClickListener. The four
 * clickable views are also kept here so that unbind can detach their listeners. unbind clears the
 * activity's view fields and may run only once.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.LineTextView;

public class ObjectPrizeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; used to detect a second unbind.
   */
  private ObjectPrizeActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewImgGoods;

  private View viewLlAddAddress;

  private View viewLlHasAddress;

  private View viewBtnConfirm;

  @UiThread
  public ObjectPrizeActivity_ViewBinding(ObjectPrizeActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set, as
    // onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObjectPrizeActivity_ViewBinding(final ObjectPrizeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, with the quoted field
    // name in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
    target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
    viewLlAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so the shared handler can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_has_address, "field 'llHasAddress' and method 'onViewClicked'");
    target.llHasAddress = Utils.castView(view, R.id.ll_has_address, "field 'llHasAddress'", LinearLayout.class);
    viewLlHasAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.img_goods, "field 'imgGoods' and method 'onViewClicked'");
    target.imgGoods = Utils.castView(view, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    viewImgGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The image uses the no-argument overload, which opens the goods detail instead of going
        // through the id switch.
        target.onViewClicked();
      }
    });
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvOriginPrice = Utils.findRequiredViewAsType(source, R.id.tv_origin_price, "field 'tvOriginPrice'", LineTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ObjectPrizeActivity target = this.target;
    // A second unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llAddAddress = null;
    target.llHasAddress = null;
    target.loadingLayout = null;
    target.imgGoods = null;
    target.tvProductName = null;
    target.tvOriginPrice = null;
    target.btnConfirm = null;

    // Listeners are removed through the saved views, because the activity's own view fields were
    // nulled above.
    viewLlAddAddress.setOnClickListener(null);
    viewLlAddAddress = null;
    viewLlHasAddress.setOnClickListener(null);
    viewLlHasAddress = null;
    viewImgGoods.setOnClickListener(null);
    viewImgGoods = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
