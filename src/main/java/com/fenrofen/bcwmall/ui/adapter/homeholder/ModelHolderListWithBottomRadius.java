/*
 * Item view holder with one nested RecyclerView, bound from rc_list by ButterKnife in the
 * constructor. It has the same view set as ModelHolderList.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderListWithBottomRadius extends ViewHolder {
    @BindView(R.id.rc_list)
    public RecyclerView rcList;

    public ModelHolderListWithBottomRadius(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
