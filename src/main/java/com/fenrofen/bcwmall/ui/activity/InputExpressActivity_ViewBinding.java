/*
 * Butter Knife view binding for InputExpressActivity. The constructor assigns seven view fields
 * and puts debounced click listeners on three views, all of which call onViewClicked, which then
 * branches on the view id. unbind nulls the fields, removes those listeners and drops the stored
 * views. It throws if called a second time.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class InputExpressActivity_ViewBinding implements Unbinder {
  private InputExpressActivity target;

  /**
   * The three clickable views are kept here only so that unbind can detach their listeners.
   */
  private View view7f0901c3;

  private View view7f090074;

  private View view7f0901ce;

  @UiThread
  public InputExpressActivity_ViewBinding(InputExpressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputExpressActivity_ViewBinding(final InputExpressActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn.
    View view;
    target.etExpressSn = Utils.findRequiredViewAsType(source, R.id.et_express_sn, "field 'etExpressSn'", EditText.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // findRequiredView fails with this message if the layout lacks the id, so each clickable id
    // must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'onViewClicked'");
    view7f0901c3 = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a fast double tap on confirm
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so onViewClicked can tell the three views apart by their
        // id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view7f090074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_company, "method 'onViewClicked'");
    view7f0901ce = view;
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
    InputExpressActivity target = this.target;
    // Clearing twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etExpressSn = null;
    target.tvExpressCompany = null;
    target.loadingLayout = null;
    target.imgGoods = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvCount = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // listener objects after unbind.
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090074.setOnClickListener(null);
    view7f090074 = null;
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
