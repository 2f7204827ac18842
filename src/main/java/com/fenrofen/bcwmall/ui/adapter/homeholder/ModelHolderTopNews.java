/*
 * View holder for a news row with an up-down view switcher and a linear container.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.viewswitcher.UpDownViewSwitcher;
import com.fenrofen.bcwmall.R;

public class ModelHolderTopNews extends ViewHolder {

    @BindView(R.id.updown_switcher)
    public UpDownViewSwitcher updownSwitcher;

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;


    public ModelHolderTopNews(View itemView) {
        super(itemView);
        // Both fields are filled here, so they are usable as soon as the holder exists.
        ButterKnife.bind(this, itemView);
    }

}
