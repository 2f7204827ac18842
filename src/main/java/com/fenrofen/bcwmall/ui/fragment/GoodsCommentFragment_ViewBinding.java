/*
 * Binds the comment fragment's list, count text, praise-rate text and more-comments row to its
 * fields. It also wires the praise-rate and more-comments views to the fragment's onViewClicked.
 * The two clickable views are kept in fields so that unbind can remove their listeners after
 * clearing the fragment's view fields. Every lookup is required, so a missing id or a wrong type
 * fails while binding.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
  private GoodsCommentFragment target;

  private View view7f090405;

  private View view7f0903e7;

  @UiThread
  public GoodsCommentFragment_ViewBinding(final GoodsCommentFragment target, View source) {
    this.target = target;

    target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    View view;
    // The praise-rate view is both a field and a click target. It is found once, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_praise_rate, "field 'tvPraiseRate' and method 'onViewClicked'");
    target.tvPraiseRate = Utils.castView(view, R.id.tv_praise_rate, "field 'tvPraiseRate'", TextView.class);
    view7f090405 = view;
    // Clicks pass through ButterKnife's debouncing listener, which suppresses repeated clicks in
    // quick succession before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMoreComments = Utils.findRequiredViewAsType(source, R.id.ll_more_comments, "field 'llMoreComments'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_more_comments, "method 'onViewClicked'");
    view7f0903e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcList = null;
    target.tvComment = null;
    target.tvPraiseRate = null;
    target.llMoreComments = null;

    // Removing the listeners means the views no longer reach the fragment after unbind. A repeated
    // unbind throws before it gets this far.
    view7f090405.setOnClickListener(null);
    view7f090405 = null;
    view7f0903e7.setOnClickListener(null);
    view7f0903e7 = null;
  }
}
