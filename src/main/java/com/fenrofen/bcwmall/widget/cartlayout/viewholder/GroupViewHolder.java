/*
 * Holder for a shop header row. Only the checkbox and tv_go listen for clicks. The checkbox flips
 * the bound item's checked flag and reports it with the shop id, while tv_go opens the goods list
 * searched by shop name. Each click casts the bound item to ShopBean.
 */
package com.fenrofen.bcwmall.widget.cartlayout.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.cart.ShopBean;

public abstract class GroupViewHolder extends CartViewHolder implements View.OnClickListener {

    public TextView tvMerchantName;
    public LinearLayout llPostageFree;
    public TextView tvPostageDesc;
    public ImageView cb;

    public GroupViewHolder(View itemView) {
        super(itemView);
        tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
        llPostageFree = itemView.findViewById(R.id.ll_postage_free);
        tvPostageDesc = itemView.findViewById(R.id.tv_postage_desc);
        cb =  itemView.findViewById(R.id.checkbox);
        cb.setOnClickListener(this);
        itemView.findViewById(R.id.tv_go).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.checkbox) {
            // Flip before reporting so the callback gets the new state; an unchecked shop is
            // reported as true.
            mICartItem.setChecked(!mICartItem.isChecked());
            onNeedCalculate(((ShopBean)mICartItem).getShop_id(), mICartItem.isChecked());
        }else if(view.getId() == R.id.tv_go){
            // The shop name is passed as the "word" extra of the list page.
            ARouter.getInstance()
                    .build("/bcwmall/data-list/list-goods")
                    .withString("word", ((ShopBean)mICartItem).getShop_name())
                    .navigation();
        }
    }

    /**
     * 选中、取消选中店铺
     */
    public abstract void onNeedCalculate(int shop_id, boolean isChecked);
}
