/*
 * Binds and releases the nested RecyclerView of a ModelHolderGoodList. The constructor requires
 * rc_list to exist in source and to be a RecyclerView, and throws otherwise. unbind sets the field
 * and the holder reference to null.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderGoodList_ViewBinding implements Unbinder {
  private ModelHolderGoodList target;

  @UiThread
  public ModelHolderGoodList_ViewBinding(ModelHolderGoodList target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderGoodList target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
