/*
 * Item view holder with an image and a content row. ButterKnife fills both fields in the
 * constructor, after the base ViewHolder has stored the item view.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolder7 extends ViewHolder {
    @BindView(R.id.img_pic)
    public ImageView imgPic;
    @BindView(R.id.rl_content)
    public LinearLayout rlContent;

    public ModelHolder7(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
