package com.fenrofen.bcwmall.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Common holder type that the adapters return from createViewHolder2 and check with instanceof.
 */
public class BaseHolder extends RecyclerView.ViewHolder {
    public BaseHolder(View view) {
        super(view);
    }
}
