/*
 * Connects ExprienceDetailActivity's two view fields and its onViewClicked handler to views under
 * a root view, and undoes all of it in unbind. The one-argument constructor uses the activity's
 * window decor view as that root. Both click views share one handler, which tells them apart by
 * id. Construction must follow setContentView, because each lookup is required and fails when its
 * id is absent.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.recyclerview.PageRecyclerView;
import com.fenrofen.bcwmall.R;

public class ExprienceDetailActivity_ViewBinding implements Unbinder {
  private ExprienceDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from this view.
   */
  private View descriptionView;

  private View earnExprienceView;

  @UiThread
  public ExprienceDetailActivity_ViewBinding(ExprienceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExprienceDetailActivity_ViewBinding(final ExprienceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvExprienceNumber = Utils.findRequiredViewAsType(source, R.id.tv_exprience_number, "field 'tvExprienceNumber'", TextView.class);
    target.prcList = Utils.findRequiredViewAsType(source, R.id.prc_list, "field 'prcList'", PageRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_exprience_description, "method 'onViewClicked'");
    descriptionView = view;
    // The debouncing listener drops a click that lands before the previous click's handling is
    // released, so a quick double tap opens one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_earn_exprience, "method 'onViewClicked'");
    earnExprienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExprienceDetailActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExprienceNumber = null;
    target.prcList = null;

    // Removing the listeners drops their references to the activity before the views are released.
    descriptionView.setOnClickListener(null);
    descriptionView = null;
    earnExprienceView.setOnClickListener(null);
    earnExprienceView = null;
  }
}
