/*
 * Binds the single avatar view of a LuckyAvatarAdapter row into its ViewHolder and clears it on
 * unbind. A missing or wrongly typed img_avatar throws IllegalStateException at bind time; a
 * second unbind throws because target is already null.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class LuckyAvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LuckyAvatarAdapter.ViewHolder target;

  @UiThread
  public LuckyAvatarAdapter$ViewHolder_ViewBinding(LuckyAvatarAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckyAvatarAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAvatar = null;
  }
}
