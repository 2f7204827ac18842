/*
 * Holds the layout and icon of one cell that has no title view. The constructor has ButterKnife
 * fill both public fields from the item view by id.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolder2Rectangle extends ViewHolder {
    @BindView(R.id.ll_area_layout)
    public LinearLayout llAreaLayout;
    @BindView(R.id.img_icon)
    public ImageView imgIcon;

    public ModelHolder2Rectangle(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
