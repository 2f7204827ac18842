/*
 * Connects ExchangeCouponActivity's code field and loading layout to the activity and routes
 * clicks on the btn_get view to onClickGet. unbind clears those fields and detaches the listener.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
  private ExchangeCouponActivity target;

  /**
   * Kept only so unbind can remove the click listener from the submit view.
   */
  private View view7f09007f;

  @UiThread
  public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeCouponActivity_ViewBinding(final ExchangeCouponActivity target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // The submit view is required for its click only and is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.btn_get, "method 'onClickGet'");
    view7f09007f = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so a double
    // tap does not send the same code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGet(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.etCode = null;
    target.loadingLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
  }
}
