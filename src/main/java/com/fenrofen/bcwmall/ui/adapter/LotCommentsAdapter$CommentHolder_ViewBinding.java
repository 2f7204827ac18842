/*
 * Binds the seven views of a LotCommentsAdapter comment row into its CommentHolder fields and
 * clears them again. The constructor looks each id up under source and casts it to the field's
 * type; unbind nulls the same fields and drops the holder, so a binding can be released only once.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class LotCommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  private LotCommentsAdapter.CommentHolder target;

  @UiThread
  public LotCommentsAdapter$CommentHolder_ViewBinding(LotCommentsAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type such as cimg_avatar not being a CircleImageView,
    // throws IllegalStateException naming the quoted field.
    target.cimgAvatar = Utils.findRequiredViewAsType(source, R.id.cimg_avatar, "field 'cimgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rivPic = Utils.findRequiredViewAsType(source, R.id.riv_pic, "field 'rivPic'", ImageView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.flPic = Utils.findRequiredViewAsType(source, R.id.fl_pic, "field 'flPic'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotCommentsAdapter.CommentHolder target = this.target;
    // Guards against a second unbind, which would otherwise null the fields of a holder already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cimgAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.rivPic = null;
    target.tvCommentCount = null;
    target.flPic = null;
  }
}
