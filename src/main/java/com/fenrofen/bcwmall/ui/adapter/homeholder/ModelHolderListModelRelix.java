/*
 * Item view holder with two separate nested RecyclerViews and a LinearLayout container.
 * ButterKnife assigns all three during construction, so the layout must contain rc_list1, rc_list2
 * and ll_container.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderListModelRelix extends ViewHolder {
    @BindView(R.id.rc_list1)
    public RecyclerView rcList1;
    @BindView(R.id.rc_list2)
    public RecyclerView rcList2;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public ModelHolderListModelRelix(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
