/*
 * Binds the ModelHolderSale row view. The constructor looks up the required RecyclerView by id in
 * the source view and stores it on the holder. unbind releases it again.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderSale_ViewBinding implements Unbinder {
  private ModelHolderSale target;

  @UiThread
  public ModelHolderSale_ViewBinding(ModelHolderSale target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderSale target = this.target;
    // Clearing target before the field lets a repeated unbind fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
