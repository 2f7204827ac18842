/*
 * Binds the six views of a comment row, including the nested image grid, to a
 * CommentsAdapter.CommentHolder and nulls them on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class CommentsAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentsAdapter.CommentHolder target;

  @UiThread
  public CommentsAdapter$CommentHolder_ViewBinding(CommentsAdapter.CommentHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or holds another view type. The avatar must be a
    // CircleImageView and rc_imgs a RecyclerView.
    target.cimgAvatar = Utils.findRequiredViewAsType(source, R.id.cimg_avatar, "field 'cimgAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvJoin = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tvJoin'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rcImgs = Utils.findRequiredViewAsType(source, R.id.rc_imgs, "field 'rcImgs'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared first, so a repeated unbind fails instead of nulling the fields
    // twice.
    CommentsAdapter.CommentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cimgAvatar = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvJoin = null;
    target.tvContent = null;
    target.rcImgs = null;
  }
}
