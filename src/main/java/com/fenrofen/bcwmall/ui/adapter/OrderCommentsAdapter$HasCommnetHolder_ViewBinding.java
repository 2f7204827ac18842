/*
 * Connects the views of a row that shows an existing comment to an
 * OrderCommentsAdapter.HasCommnetHolder, and later lets them go. ButterKnife.bind in the holder's
 * constructor reaches this class. Its constructor looks up eight views by id inside the row layout
 * and stores each one in the matching holder field. unbind clears those fields again and can only
 * succeed once.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrofen.bcwmall.R;

public class OrderCommentsAdapter$HasCommnetHolder_ViewBinding implements Unbinder {
    /**
     * Holder that receives the views. unbind sets this to null, and that null is how a second
     * unbind is detected.
     */
    private OrderCommentsAdapter.HasCommnetHolder target;

    @UiThread
    public OrderCommentsAdapter$HasCommnetHolder_ViewBinding(OrderCommentsAdapter.HasCommnetHolder target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id
        // is missing from the row layout or the view has another type. A layout change therefore
        // fails here at bind time rather than later as a null field.
        target.imgGoods = Utils.findRequiredViewAsType(source, R.id.img_goods, "field 'imgGoods'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.llImages = Utils.findRequiredViewAsType(source, R.id.ll_images, "field 'llImages'", LinearLayout.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderCommentsAdapter.HasCommnetHolder target = this.target;
        // unbind copies the holder into a local and nulls this.target before clearing the fields,
        // so it runs once. A repeated call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.imgGoods = null;
        target.tvName = null;
        target.tvPrice = null;
        target.tvCount = null;
        target.tvContent = null;
        target.rcList = null;
        target.llImages = null;
        target.llContent = null;
    }
}
