/*
 * Item view holder with a nested RecyclerView and a LinearLayout container. Calling
 * ButterKnife.bind after super fills both public fields before the constructor returns.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderListModel2 extends ViewHolder {
    @BindView(R.id.rc_list)
    public RecyclerView rcList;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public ModelHolderListModel2(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
