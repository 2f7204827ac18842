/*
 * Finds the seven views of one address row inside the row view and stores them on the
 * AddressListHolder: the check icon and its container, address, name, mobile, edit and delete.
 * unbind nulls the same fields. It works only once, because it clears the target first and throws
 * on a repeat.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class AddressListAdapter$AddressListHolder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressListHolder target;

  @UiThread
  public AddressListAdapter$AddressListHolder_ViewBinding(AddressListAdapter.AddressListHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks that id or
    // holds a different view type there, so the layout and these ids must stay in step.
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what lets a second unbind be detected.
    this.target = null;

    target.imgCheck = null;
    target.llCheck = null;
    target.tvAddress = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvEdit = null;
    target.tvDelete = null;
  }
}
