/*
 * Connects the views of an editable comment row to an OrderCommentsAdapter.TakeCommnetHolder, and
 * later lets them go. ButterKnife.bind in the holder's constructor reaches this class, which looks
 * up the row's eight views by id, including the comment EditText and the submit button. unbind
 * nulls each field again.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderCommentsAdapter$TakeCommnetHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. It is nulled by unbind, so a later unbind call can tell the
     * bindings are already gone.
     */
    private OrderCommentsAdapter.TakeCommnetHolder target;

    @UiThread
    public OrderCommentsAdapter$TakeCommnetHolder_ViewBinding(OrderCommentsAdapter.TakeCommnetHolder target, View source) {
        this.target = target;
        // A missing id or a view of another type makes findRequiredViewAsType throw
        // IllegalStateException with the quoted field name. The row layout must keep every id used
        // below.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        // btnSubmit is looked up as a TextView, so the submit control in the layout only has to be
        // a TextView or a subclass of one.
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommentsAdapter.TakeCommnetHolder target = this.target;
        // The holder is moved into a local and this.target is cleared first. A second unbind then
        // throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgGoods = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.etContent = null;
        target.rcList = null;
        target.btnSubmit = null;
        target.llContent = null;
    }
}
