/*
 * Connects a ModelHolderListWithLabel to its label, list and container views, then releases them.
 * The constructor looks up each view in source by ID and checks its class, throwing on the first
 * view that is missing or of the wrong type. unbind sets all three fields and the holder reference
 * to null.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderListWithLabel_ViewBinding implements Unbinder {
  private ModelHolderListWithLabel target;

  @UiThread
  public ModelHolderListWithLabel_ViewBinding(ModelHolderListWithLabel target, View source) {
    this.target = target;

    // The lookups run label, list, container, which differs from the order the fields are declared
    // in. If one fails, only the fields before it are set.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderListWithLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.rcList = null;
    target.llContainer = null;
  }
}
