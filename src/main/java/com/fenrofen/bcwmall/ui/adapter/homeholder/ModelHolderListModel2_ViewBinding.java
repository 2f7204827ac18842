/*
 * Fills and clears the list and container fields of a ModelHolderListModel2. The constructor
 * resolves rc_list and ll_container from source and checks their types, throwing if either is
 * absent or of another class. unbind sets both fields and the holder reference to null.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderListModel2_ViewBinding implements Unbinder {
  private ModelHolderListModel2 target;

  @UiThread
  public ModelHolderListModel2_ViewBinding(ModelHolderListModel2 target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderListModel2 target = this.target;
    // Calling unbind twice throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.llContainer = null;
  }
}
