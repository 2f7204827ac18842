/*
 * Binds the four text views of a red-bag list row by id into RedBagListAdapter.ViewHolder and
 * nulls them again on unbind. The constructor runs once per inflated row, and unbind throws if it
 * is called after the bindings are already cleared.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class RedBagListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RedBagListAdapter.ViewHolder target;

    @UiThread
    public RedBagListAdapter$ViewHolder_ViewBinding(RedBagListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails immediately if the row layout lacks the id or holds a non-TextView
        // there.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RedBagListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target first guards against a second unbind.
        this.target = null;

        target.tvName = null;
        target.tvDesc = null;
        target.tvMoney = null;
        target.tvDate = null;
    }
}
