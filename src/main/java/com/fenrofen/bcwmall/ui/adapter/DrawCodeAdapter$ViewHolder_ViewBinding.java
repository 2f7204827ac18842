/*
 * Attaches the three views of a DrawCodeAdapter row to its ViewHolder fields by id, and detaches
 * them in unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class DrawCodeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DrawCodeAdapter.ViewHolder target;

  @UiThread
  public DrawCodeAdapter$ViewHolder_ViewBinding(DrawCodeAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the row view lacks the id or holds a
    // view of another type.
    target.tvLotCode = Utils.findRequiredViewAsType(source, R.id.tv_lot_code, "field 'tvLotCode'", TextView.class);
    target.tvLotLabel = Utils.findRequiredViewAsType(source, R.id.tv_lot_label, "field 'tvLotLabel'", TextView.class);
    target.rivAvatar = Utils.findRequiredViewAsType(source, R.id.riv_avatar, "field 'rivAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawCodeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLotCode = null;
    target.tvLotLabel = null;
    target.rivAvatar = null;
  }
}
