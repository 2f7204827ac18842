/*
 * Holder for a sub row with a name, content text and a tv_go link. Tapping tv_go hands the bound
 * item's URL, read through a cast to SubBean, to ActionUtil.go with the view's context.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.cart.SubBean;
import com.fenrofen.bcwmall.utils.ActionUtil;

public class SubViewHolder extends CartViewHolder implements View.OnClickListener {

    public TextView tvName, tvContent,tvGo;

    public SubViewHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_name);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvGo = itemView.findViewById(R.id.tv_go);
        tvGo.setOnClickListener(this);
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.tv_go){
            ActionUtil.go(v.getContext(),(((SubBean)mICartItem).getSubUrl()));
        }
    }

}
