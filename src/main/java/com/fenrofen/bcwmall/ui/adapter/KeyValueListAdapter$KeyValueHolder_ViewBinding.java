/*
 * Assigns the key, value and copy TextViews of a KeyValueListAdapter.KeyValueHolder from a row
 * view, and sets them back to null on unbind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class KeyValueListAdapter$KeyValueHolder_ViewBinding implements Unbinder {
  private KeyValueListAdapter.KeyValueHolder target;

  @UiThread
  public KeyValueListAdapter$KeyValueHolder_ViewBinding(KeyValueListAdapter.KeyValueHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, makes the lookup throw with the field name
    // in its message.
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeyValueListAdapter.KeyValueHolder target = this.target;
    // unbind may run once; the second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.tvCopy = null;
  }
}
