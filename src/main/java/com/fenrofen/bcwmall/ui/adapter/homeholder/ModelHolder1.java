/*
 * Holds the banner view of one home-page row. The constructor binds bannerView from the item
 * layout, so an adapter can fill it directly.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.widget.BcwBanner;

public class ModelHolder1 extends ViewHolder {
    @BindView(R.id.banner_view)
    public BcwBanner bannerView;


    public ModelHolder1(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
