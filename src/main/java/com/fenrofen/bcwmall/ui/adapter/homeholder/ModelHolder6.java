/*
 * Item view holder with a single image; ButterKnife binds it in the constructor, so imgSdw is set
 * as soon as construction returns.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolder6 extends ViewHolder {
    @BindView(R.id.img_sdw)
    public ImageView imgSdw;

    public ModelHolder6(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
