/*
 * Wires a LotSharePop to its inflated layout. The constructor looks up the six display views by id
 * and stores them in the pop's fields. It then attaches click listeners on the WeChat and save
 * views that forward to onViewClicked. unbind reverses this by clearing the fields and removing
 * both listeners, and it may run only once.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class LotSharePop_ViewBinding implements Unbinder {
  private LotSharePop target;

  /**
   * These two fields keep the clickable views so that unbind can remove their listeners after the
   * pop's own fields are cleared.
   */
  private View view7f090203;

  private View view7f090214;

  @UiThread
  public LotSharePop_ViewBinding(final LotSharePop target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.imgPic = Utils.findRequiredViewAsType(source, R.id.img_pic, "field 'imgPic'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.imgQrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'imgQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    view7f090214 = view;
    // DebouncingOnClickListener ignores repeat taps that arrive right after an accepted one, so a
    // quick double tap does not run save or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_save, "method 'onViewClicked'");
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LotSharePop target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any LotSharePop method that touches these views would hit null.
    target.imgPic = null;
    target.tvDate = null;
    target.tvName = null;
    target.tvDesc = null;
    target.llContainer = null;
    target.imgQrcode = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
  }
}
