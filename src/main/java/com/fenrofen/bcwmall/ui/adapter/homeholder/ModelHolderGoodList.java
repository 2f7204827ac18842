/*
 * Item view holder whose only view is a nested RecyclerView list. ButterKnife assigns it when the
 * holder is built.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderGoodList extends ViewHolder {
    @BindView(R.id.rc_list)
    public RecyclerView rcList;

    public ModelHolderGoodList(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
