/*
 * Binds the two views of a CommentImageAdapter row to its holder and clears them again on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class CommentImageAdapter$CommentImageViewHolder_ViewBinding implements Unbinder {
  private CommentImageAdapter.CommentImageViewHolder target;

  /**
   * Each lookup finds the view by id and casts it to the field type. The string names the field in
   * the error raised when the view is missing or has another type.
   */
  @UiThread
  public CommentImageAdapter$CommentImageViewHolder_ViewBinding(
      CommentImageAdapter.CommentImageViewHolder target, View source) {
    this.target = target;

    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.nivPic = Utils.findRequiredViewAsType(source, R.id.niv_pic, "field 'nivPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImageAdapter.CommentImageViewHolder target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContent = null;
    target.nivPic = null;
  }
}
