/*
 * Binds the single image view of a CommentImagesAdapter row to its holder and clears it on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class CommentImagesAdapter$CommentImageHolder_ViewBinding implements Unbinder {
  private CommentImagesAdapter.CommentImageHolder target;

  @UiThread
  public CommentImagesAdapter$CommentImageHolder_ViewBinding(
      CommentImagesAdapter.CommentImageHolder target, View source) {
    this.target = target;

    // Fails at bind time if the row layout has no niv_comment ImageView.
    target.nivComment = Utils.findRequiredViewAsType(source, R.id.niv_comment, "field 'nivComment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentImagesAdapter.CommentImageHolder target = this.target;
    // Unbinding twice throws IllegalStateException because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nivComment = null;
  }
}
