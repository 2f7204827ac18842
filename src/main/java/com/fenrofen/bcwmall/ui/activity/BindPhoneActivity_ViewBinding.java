/*
 * Connects BindPhoneActivity's views to its fields and click handlers, then undoes that wiring
 * when unbind is called. The constructor looks up each required view by id under a root view and
 * stores it on the activity. Each clickable view is also kept in a private field so that unbind
 * can later remove its listener. Five of the seven clickable views call target.onViewClicked(v),
 * which receives the clicked view so it can tell them apart. The protocol check image calls
 * onCheckClicked and the content area calls onBlankClicked. unbind works once; a second call
 * throws.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miverio.tools.loading.LoadingLayout;
import com.fenrofen.bcwmall.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value means the bindings have already been cleared.
   */
  private BindPhoneActivity target;

  /**
   * Each view7f… field holds one clickable view only so unbind can detach its listener; none of
   * them is read anywhere else.
   */
  private View view7f090080;

  private View view7f090163;

  private View view7f0902cc;

  private View view7f09015a;

  private View view7f09008b;

  private View view7f090412;

  private View view7f090413;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is looked up once with findRequiredView because it is needed twice, once cast into
    // the field and once as a click source.
    view = Utils.findRequiredView(source, R.id.btn_get_code, "field 'btnGetCode' and method 'onViewClicked'");
    target.btnGetCode = Utils.castView(view, R.id.btn_get_code, "field 'btnGetCode'", TextView.class);
    view7f090080 = view;
    // The debouncing listener drops a click that arrives before the previous debounced click has
    // been handled, so a double tap does not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_protocol_check, "field 'imgProtocolCheck' and method 'onCheckClicked'");
    target.imgProtocolCheck = Utils.castView(view, R.id.img_protocol_check, "field 'imgProtocolCheck'", ImageView.class);
    view7f090163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckClicked();
      }
    });
    // The content area is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.rl_content, "method 'onBlankClicked'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBlankClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'onViewClicked'");
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_liaison, "method 'onViewClicked'");
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol1, "method 'onViewClicked'");
    view7f090412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol2, "method 'onViewClicked'");
    view7f090413 = view;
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
    BindPhoneActivity target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first so this binding object no longer keeps the activity
    // reachable.
    this.target = null;

    target.loadingLayout = null;
    target.etMobile = null;
    target.etCode = null;
    target.btnGetCode = null;
    target.imgProtocolCheck = null;

    // Removing each listener matters because every anonymous listener captures the activity;
    // without this, the views would keep calling into it.
    view7f090080.setOnClickListener(null);
    view7f090080 = null;
    view7f090163.setOnClickListener(null);
    view7f090163 = null;
    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090412.setOnClickListener(null);
    view7f090412 = null;
    view7f090413.setOnClickListener(null);
    view7f090413 = null;
  }
}
