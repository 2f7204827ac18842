/*
 * Holder for the footer row; it adds nothing to the base holder.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;

public class FootViewHolder extends CartViewHolder {


    public FootViewHolder(View itemView) {
        super(itemView);
    }

}
