/*
 * Assigns the pop's rcList field from the inflated layout and clears it again in unbind; there are
 * no click handlers, and a second unbind throws.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class HostToolsPop_ViewBinding implements Unbinder {
  private HostToolsPop target;

  @UiThread
  public HostToolsPop_ViewBinding(HostToolsPop target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostToolsPop target = this.target;
    // target is nulled first, so a repeat unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
  }
}
