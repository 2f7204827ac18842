/*
 * Binds AddressEditActivity's loading layout, three text inputs and region label into the
 * activity's fields. It also connects the save button and the region row to the activity's shared
 * onViewClicked, which switches on the view id. unbind may run only once; it sets those fields to
 * null and detaches both listeners.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class AddressEditActivity_ViewBinding implements Unbinder {
  private AddressEditActivity target;

  private View viewBtnSave;

  private View viewPcdLayout;

  @UiThread
  public AddressEditActivity_ViewBinding(AddressEditActivity target) {
    // Searches from the decor view, so setContentView must run first; the activity's onCreate
    // binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditActivity_ViewBinding(final AddressEditActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, with the field named in the message.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvPcd = Utils.findRequiredViewAsType(source, R.id.tv_pcd, "field 'tvPcd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    viewBtnSave = view;
    // Debounced so that a second tap on save arriving before the main thread re-enables clicks is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pcd_layout, "method 'onViewClicked'");
    viewPcdLayout = view;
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
    AddressEditActivity target = this.target;
    // A second unbind throws here rather than touching the view fields that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingLayout = null;
    target.etName = null;
    target.etMobile = null;
    target.etAddress = null;
    target.tvPcd = null;

    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewPcdLayout.setOnClickListener(null);
    viewPcdLayout = null;
  }
}
