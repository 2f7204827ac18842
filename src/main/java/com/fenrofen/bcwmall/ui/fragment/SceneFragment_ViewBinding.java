/*
 * Puts the views with ids rc_list, tv_label and count_down from the inflated view into
 * SceneFragment's fields, and unbind sets them back to null. findRequiredViewAsType fails when a
 * view is missing or has the wrong type.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.countdown.CountDownView;
import com.fenrofen.bcwmall.R;

public class SceneFragment_ViewBinding implements Unbinder {
  private SceneFragment target;

  @UiThread
  public SceneFragment_ViewBinding(SceneFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    target.countDownView = Utils.findRequiredViewAsType(source, R.id.count_down, "field 'countDownView'", CountDownView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SceneFragment target = this.target;
    // Bindings can be cleared only once; a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tvLabel = null;
    // After this, SceneFragment's null check on countDownView skips any late countdown callbacks.
    target.countDownView = null;
  }
}
