/*
 * Assigns and clears the single RecyclerView field of a ModelHolderListWithBottomRadius. The
 * constructor requires rc_list in source as a RecyclerView, and unbind sets the field and the
 * holder reference to null.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderListWithBottomRadius_ViewBinding implements Unbinder {
  private ModelHolderListWithBottomRadius target;

  @UiThread
  public ModelHolderListWithBottomRadius_ViewBinding(ModelHolderListWithBottomRadius target,
      View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderListWithBottomRadius target = this.target;
    // The second and any later unbind calls throw, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
