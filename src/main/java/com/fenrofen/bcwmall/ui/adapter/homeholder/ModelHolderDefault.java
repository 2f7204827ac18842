/*
 * Simplest item view holder here: it exposes one name text field, which ButterKnife assigns from
 * the item view during construction.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderDefault extends ViewHolder {
    @BindView(R.id.tv_name)
    public TextView tvName;

    public ModelHolderDefault(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
