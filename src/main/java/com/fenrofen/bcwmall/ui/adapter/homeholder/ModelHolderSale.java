/*
 * View holder for a row whose only bound view is one RecyclerView.
 */
package com.fenrofen.bcwmall.ui.adapter.homeholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;

public class ModelHolderSale extends ViewHolder {

  @BindView(R.id.rc_list)
  public RecyclerView rcList;

  public ModelHolderSale(View itemView) {
    super(itemView);
    // Binding in the constructor means rcList is set before any adapter code reads it.
    ButterKnife.bind(this, itemView);
  }

}
