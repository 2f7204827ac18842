package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;

/**
 * Header of the invalid goods. Its only click is the clear button, which asks to remove them all.
 */
public abstract class InvalidGroupViewHolder extends CartViewHolder implements View.OnClickListener {

    public TextView tvClear;

    public InvalidGroupViewHolder(View itemView) {
        super(itemView);
        tvClear = itemView.findViewById(R.id.tv_clear);
        tvClear.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_clear) {
            onInvalidClear();
        }
    }

    /**
     * 清空失效商品
     */
    public abstract void onInvalidClear();
}
