/*
 * Binds LotOtherFragment's list from the given root view and sends taps on the "more lots" text to
 * onViewClicked with the tapped view. unbind clears the field and that listener, and may run only
 * once.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotOtherFragment_ViewBinding implements Unbinder {
  private LotOtherFragment target;

  /**
   * Only the view is kept, not a field on the target, because the fragment uses tv_more_lot just
   * for the click. unbind needs this view to remove the listener.
   */
  private View viewTvMoreLot;

  @UiThread
  public LotOtherFragment_ViewBinding(final LotOtherFragment target, View source) {
    this.target = target;

    View view;
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_more_lot, "method 'onViewClicked'");
    viewTvMoreLot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed on because the fragment's handler takes a View parameter.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotOtherFragment target = this.target;
    // A null target means unbind has already run, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;

    viewTvMoreLot.setOnClickListener(null);
    viewTvMoreLot = null;
  }
}
