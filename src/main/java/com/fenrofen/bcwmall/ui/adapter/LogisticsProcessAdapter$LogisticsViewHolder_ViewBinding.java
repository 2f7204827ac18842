/*
 * Binds the description text, date text and circle image of a
 * LogisticsProcessAdapter.LogisticsViewHolder row to its fields, and clears them on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LogisticsProcessAdapter$LogisticsViewHolder_ViewBinding implements Unbinder {
  private LogisticsProcessAdapter.LogisticsViewHolder target;

  @UiThread
  public LogisticsProcessAdapter$LogisticsViewHolder_ViewBinding(
      LogisticsProcessAdapter.LogisticsViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the row and hold the stated type; otherwise the lookup throws with the
    // field description.
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgCircle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'imgCircle'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsProcessAdapter.LogisticsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw.
    this.target = null;

    // After this the holder keeps no references to the row's views.
    target.tvDescription = null;
    target.tvDate = null;
    target.imgCircle = null;
  }
}
