/*
 * Connects a ModelHolderGoodWithLabel to its label and list views, then disconnects them. The
 * lookups run in order, so a missing recyclerView ID throws after tvLabel is already set. unbind
 * sets both fields and the holder reference to null and refuses a second call.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class ModelHolderGoodWithLabel_ViewBinding implements Unbinder {
  private ModelHolderGoodWithLabel target;

  @UiThread
  public ModelHolderGoodWithLabel_ViewBinding(ModelHolderGoodWithLabel target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // This view is found by the ID recyclerView, not rc_list as in the other list holders.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ModelHolderGoodWithLabel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.recyclerView = null;
  }
}
