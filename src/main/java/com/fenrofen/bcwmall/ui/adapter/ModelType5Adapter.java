/*
 * Binds home-page goods entries into fixed-width product cards whose image is square. The width
 * and image height both come from computedWidth, which the owner sets through computeWidth before
 * binding. Each card shows a title and a shop price, then either a market price or a VIP price
 * with a level-dependent badge, one requested tag and an optional activity label. Cart taps reach
 * the listener set by setOnCartClickListener, and card taps reach the base adapter's item
 * listener, each with the bound position and entry.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder5;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.List;

/**
 * 首页模板5
 */

public class ModelType5Adapter extends BaseAdapter<MainModelChildEntry> {
    /**
     * Cart-icon callback; while it is null, cart taps are ignored.
     */
    private OnCartClickListener onCartClickListener;
    /**
     * Pixels used for both the card width and the image height; 0 until computeWidth is called.
     */
    private int computedWidth = 0;
    /**
     * Member level that selects the VIP badge; the default 1 gives the svip badge.
     */
    private  int vipLevel = 1;

    /**
     * The values apply from the next bind onward, so visible cards need rebinding to pick them up.
     */
    void computeWidth(int width,int vipLevel) {
        this.computedWidth = width;
        this.vipLevel = vipLevel;
    }
    ModelType5Adapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ModelHolder5(LayoutInflater.from(mContext).inflate(R.layout.item_main_model_5,parent,false));
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        final MainModelChildEntry entity = getItem(position);
        if(holder instanceof ModelHolder5){
        final ModelHolder5 modelHolder = (ModelHolder5) holder;
            // Using one value for the container width and the image height keeps the image square;
            // for example, 300px gives a 300×300 image area.
            modelHolder.llContainer.getLayoutParams().width =computedWidth;
            modelHolder.nivGoods.getLayoutParams().height =computedWidth;
            // Only the top-left and top-right corners are rounded, at 6dp, after CenterCrop fills
            // the square.
            RoundedCornersTransformation round = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 6), 0,
                    RoundedCornersTransformation.CornerType.TOP_LEFT);
            RoundedCornersTransformation round1 = new RoundedCornersTransformation(DensityUtils.dp2px(mContext, 6), 0,
                    RoundedCornersTransformation.CornerType.TOP_RIGHT);
            MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), round, round1);
            ImageUtil.getInstance().loadNormalImage(mContext, entity.getImage_url(), modelHolder.nivGoods, RequestOptions.bitmapTransform(multiTransformation));
            modelHolder.tvTitle.setText(entity.getGoods_name());
            // Prices of 0 or less become INVISIBLE, which keeps the row's space reserved.
            if(entity.getGoods_price()>0.00){
                modelHolder.tvShopPrice.setVisibility(View.VISIBLE);
                modelHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(entity.getGoods_price())));
            }else {
                modelHolder.tvShopPrice.setVisibility(View.INVISIBLE);
            }
            //vip价格
            if(!entity.showVipPrice()){
                modelHolder.tvOriginPrice.setVisibility(View.VISIBLE);
                modelHolder.tvOriginPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(entity.getMarket_price())));
                modelHolder.tvVipPrice.setVisibility(View.GONE);
            }else{
                modelHolder.tvOriginPrice.setVisibility(View.GONE);
                modelHolder.tvVipPrice.setVisibility(View.VISIBLE);
                modelHolder.tvVipPrice.setText(mContext.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(entity.getVip_price())));
                // Levels 2 and 3 show the vip badge, level 5 the black badge, and every other
                // level the svip badge.
                if (vipLevel != 2 && vipLevel != 3) {
                    if (vipLevel == 5) {
                        modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_black, 0);
                    } else {
                        modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_svip, 0);
                    }
                } else {
                    modelHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_price_vip, 0);
                }
            }

            // Clearing is required on recycled holders, or tags from the previous entry would stay
            // in the row.
            modelHolder.flowTag.removeAllViews();
            if(!entity.getTagList().isEmpty()){
                modelHolder.flowTag.setVisibility(View.VISIBLE);
                // Count 1 is passed here, whereas the check above tests the complete tag list for
                // emptiness.
                final List<String> tagList =  entity.getTagListByCount(1);
                for (String tag:tagList){
                    // Each tag view gets a 10dp right margin as the spacing between tags.
                    TextView child = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_tag_new, modelHolder.flowTag, false);
                    LinearLayout.LayoutParams queryparams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.MATCH_PARENT);
                    queryparams.setMargins(0, 0, DensityUtils.dp2px(mContext,10), 0);
                    child.setLayoutParams(queryparams);
                    child.setText(tag);
                    modelHolder.flowTag.addView(child);
                }
            }else{
                modelHolder.flowTag.setVisibility(View.INVISIBLE);
            }
            // The label is removed from layout with GONE when the activity tag is null or empty.
            if (!TextUtils.isEmpty(entity.getActivityTag())){
                modelHolder.tvActivityLabel.setVisibility(View.VISIBLE);
                modelHolder.tvActivityLabel.setText(entity.getActivityTag());
            }else {
                modelHolder.tvActivityLabel.setVisibility(View.GONE);
            }
            // Both listeners are rebound on every bind so they capture the current position and
            // entry; the cart callback also receives the product image view.
            modelHolder.imgCart.setOnClickListener(v -> {
                if(onCartClickListener!=null){
                    onCartClickListener.onCartClick(modelHolder.nivGoods,position,entity);
                }
            });
            modelHolder.itemView.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(modelHolder.itemView,position,entity);
                }
            });
        }
    }


    /**
     * Cart callback; the ImageView passed is the card's product image.
     */
    public interface OnCartClickListener{
        void onCartClick(ImageView imageView, int position, MainModelChildEntry entity);
    }
    public void setOnCartClickListener(OnCartClickListener onCartClickListener){
        this.onCartClickListener = onCartClickListener;
    }
}
