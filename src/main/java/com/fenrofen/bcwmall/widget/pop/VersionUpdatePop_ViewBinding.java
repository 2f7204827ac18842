/*
 * Connects VersionUpdatePop to its layout. It fills the header image, close icon and list fields
 * by id and routes clicks on the close icon and the update button to the target's onViewClicked.
 * unbind clears the three fields, detaches both listeners and throws if it has already run, since
 * the cleared target reference marks the binding as undone.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class VersionUpdatePop_ViewBinding implements Unbinder {
  private VersionUpdatePop target;

  private View imgCloseView;

  private View btnUpdateView;

  @UiThread
  public VersionUpdatePop_ViewBinding(final VersionUpdatePop target, View source) {
    this.target = target;

    View view;
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    // The close icon is both a field and a click source. It is looked up once, cast for the field,
    // and kept as a plain view for the listener. The description string names both uses for the
    // error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    btnUpdateView = view;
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
    VersionUpdatePop target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTop = null;
    target.imgClose = null;
    target.rcList = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
