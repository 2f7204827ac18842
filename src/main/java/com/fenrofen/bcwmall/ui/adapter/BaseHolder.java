/*
 * Common holder type that the adapters here extend and return from createViewHolder2.
 */
package com.fenrofen.bcwmall.ui.adapter;

import com.miverio.tools.adapter.ViewHolder;
import android.view.View;

public class BaseHolder extends ViewHolder {
    public BaseHolder(View view) {
        super(view);
    }
}
