/*
 * Connects OtherPackageActivity's two view fields to views in its layout and clears them again.
 * The one-argument constructor searches the window's decor view. Each lookup fails when the id is
 * missing or the view has the wrong type. unbind may run only once, because it nulls target and a
 * second call throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class OtherPackageActivity_ViewBinding implements Unbinder {
  private OtherPackageActivity target;

  @UiThread
  public OtherPackageActivity_ViewBinding(OtherPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherPackageActivity_ViewBinding(OtherPackageActivity target, View source) {
    this.target = target;

    target.rcOtherPackage = Utils.findRequiredViewAsType(source, R.id.rc_other_package, "field 'rcOtherPackage'", RecyclerView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcOtherPackage = null;
    target.loadingLayout = null;
  }
}
