/*
 * Connects LotCodePop to its layout. ll_root is found once and used both as the llRoot field and
 * as a click target, rcList is assigned, and the confirm button gets a click listener. Both
 * listeners forward to onViewClicked. unbind clears the fields and listeners, and it may be called
 * only once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotCodePop_ViewBinding implements Unbinder {
  private LotCodePop target;

  private View llRootView;

  private View btnConfirmView;

  @UiThread
  public LotCodePop_ViewBinding(final LotCodePop target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_root, "field 'llRoot' and method 'onViewClicked'");
    // castView checks the view already found against LinearLayout, so a single lookup serves both
    // the field and the listener.
    target.llRoot = Utils.castView(view, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    llRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    LotCodePop target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.rcList = null;

    llRootView.setOnClickListener(null);
    llRootView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
