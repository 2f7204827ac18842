/*
 * Binds LotCommentFragment's comment list and count label by id with a type check, and unbind
 * nulls both fields. Because unbind clears its stored target first, calling it twice throws
 * IllegalStateException; the fragment calls it once, from onDestroyView.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotCommentFragment_ViewBinding implements Unbinder {
  private LotCommentFragment target;

  @UiThread
  public LotCommentFragment_ViewBinding(LotCommentFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LotCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tvComment = null;
  }
}
