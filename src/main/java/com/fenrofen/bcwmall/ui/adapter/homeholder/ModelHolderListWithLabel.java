/*
 * Item view holder combining a nested RecyclerView, a label text and a LinearLayout container.
 * ButterKnife fills all three fields once super has stored the item view, so the layout must
 * contain each of their IDs.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderListWithLabel extends ViewHolder {
    @BindView(R.id.rc_list)
    public RecyclerView rcList;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;

    public ModelHolderListWithLabel(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
