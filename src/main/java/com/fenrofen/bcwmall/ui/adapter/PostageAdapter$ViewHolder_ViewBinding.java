/*
 * Finds the amount and name text views of one postage row and stores them on the holder. unbind
 * clears them, and it may run only once.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class PostageAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PostageAdapter.ViewHolder target;

    @UiThread
    public PostageAdapter$ViewHolder_ViewBinding(PostageAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws, naming the field, if item_postage lacks the id or has a view of another type
        // there.
        target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostageAdapter.ViewHolder target = this.target;
        // A second unbind finds the link already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmount = null;
        target.tvName = null;
    }
}
