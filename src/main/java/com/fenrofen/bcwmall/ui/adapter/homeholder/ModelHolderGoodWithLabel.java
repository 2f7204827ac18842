/*
 * Item view holder that pairs a label text with a nested RecyclerView. The constructor passes the
 * item view to the base class and then lets ButterKnife fill both fields.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderGoodWithLabel extends ViewHolder {
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public ModelHolderGoodWithLabel(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
