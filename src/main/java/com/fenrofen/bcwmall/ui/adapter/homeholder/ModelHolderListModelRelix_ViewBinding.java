/*
 * Binds the two nested lists and the container of a ModelHolderListModelRelix, and later releases
 * them. Each lookup in the constructor requires its ID to exist in source with the stated widget
 * class, and a failure stops binding partway through. unbind sets all three fields and the holder
 * reference to null.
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

public class ModelHolderListModelRelix_ViewBinding implements Unbinder {
  private ModelHolderListModelRelix target;

  @UiThread
  public ModelHolderListModelRelix_ViewBinding(ModelHolderListModelRelix target, View source) {
    this.target = target;

    target.rcList1 = Utils.findRequiredViewAsType(source, R.id.rc_list1, "field 'rcList1'", RecyclerView.class);
    target.rcList2 = Utils.findRequiredViewAsType(source, R.id.rc_list2, "field 'rcList2'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderListModelRelix target = this.target;
    // Only the first unbind succeeds; after it, target is null and this line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList1 = null;
    target.rcList2 = null;
    target.llContainer = null;
  }
}
