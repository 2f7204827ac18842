/*
 * Holds an icon, a NoPaddingTextView title and the enclosing layout of one grid cell. The
 * constructor lets ButterKnife assign them by id. VipGridAdapter then resizes llAreaLayout and
 * fills the other two on each bind.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.NoPaddingTextView;

public class ModelHolder2Circle extends ViewHolder {
    @BindView(R.id.img_icon)
    public ImageView imgIcon;
    @BindView(R.id.tv_title)
    public NoPaddingTextView tvTitle;
    @BindView(R.id.ll_area_layout)
    public LinearLayout llAreaLayout;

    public ModelHolder2Circle(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
