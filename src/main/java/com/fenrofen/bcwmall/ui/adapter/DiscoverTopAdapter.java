/*
 * Shows category entries as banner cards. Each card has a name, an image and two sub-item labels
 * for two goods in that category. createViewHolder2 inflates the discover_top_banner layout for
 * every view type and wraps it in a TopBannerHolder, and showViewHolder fills that holder for one
 * position. A tap on the card is passed to mOnItemClickListener. A tap on a sub-item opens
 * GoodsDetailsActivity for that goods id through gotoGoodsDetail.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CategoryItemEntry;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailsActivity;
import com.fenrofen.bcwmall.util.QiniuUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class DiscoverTopAdapter extends BaseAdapter<CategoryItemEntry> {

    /**
     * Kept for Glide loads, layout inflation and starting the details activity, so it must be able
     * to start activities.
     */
    private Context context;
    public DiscoverTopAdapter(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        // The listeners set below capture this entry and position, so they are replaced on every
        // bind. A recycled holder then acts on its current entry and not an earlier one.
        final CategoryItemEntry categoryEntry = getItem(position);
        if (holder instanceof TopBannerHolder){
            final TopBannerHolder bannerHolder = (TopBannerHolder) holder;
            bannerHolder.bannerName.setText(categoryEntry.cat_name);
            // The image URL is built by QiniuUtils with a 320 by 320 size. The view shows blank
            // white until the load finishes, then cross-fades in.
            Glide.with(context)
                    .load(QiniuUtils.getQiniuUrl(categoryEntry.image_url,320,320))
                    .placeholder(R.color.blank_white)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(bannerHolder.bannerIcon);
            bannerHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(bannerHolder.itemView,position,categoryEntry);
                    }
                }
            });
            bannerHolder.subItemOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A goods id of zero or below is treated as no goods, so the tap does nothing.
                    // For example, frist_goods_id 0 gives a label that opens nothing.
                    if(categoryEntry.frist_goods_id>0){
                        gotoGoodsDetail(categoryEntry.frist_goods_id);
                    }
                }
            });
            bannerHolder.subItemTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(categoryEntry.second_goods_id>0){
                        gotoGoodsDetail(categoryEntry.second_goods_id);
                    }
                }
            });
            // An empty first goods name shows the fixed text "空" instead. Text is set on every
            // bind so a recycled label never keeps an old name.
            if (!TextCheckUtils.isEmpty(categoryEntry.first_goodsname)){
                bannerHolder.subItemOne.setText(categoryEntry.first_goodsname);
            }else{
                bannerHolder.subItemOne.setText("空");
            }
            if (!TextCheckUtils.isEmpty(categoryEntry.second_goodsname)){
                bannerHolder.subItemTwo.setText(categoryEntry.second_goodsname);
            }else{
                bannerHolder.subItemTwo.setText("空");
            }
        }
    }

    /**
     * Puts the id into the GOODSID extra as a long and starts GoodsDetailsActivity from the
     * adapter's context.
     */
    private void gotoGoodsDetail(long goodsId){
        Intent intent = new Intent(context, GoodsDetailsActivity.class);
        intent.putExtra(GoodsDetailsActivity.GOODSID,goodsId);
        context.startActivity(intent);

    }

    /**
     * Its four fields are filled by ButterKnife.bind in the constructor through the generated
     * ViewBinder, so they are set before showViewHolder runs.
     */
    public class TopBannerHolder extends BaseHolder{

        @BindView(R.id.banner_name)
        TextView bannerName;
        @BindView(R.id.banner_icon)
        ImageView bannerIcon;
        @BindView(R.id.sub_item_one)
        TextView subItemOne;
        @BindView(R.id.sub_item_two)
        TextView subItemTwo;
        public TopBannerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    private View getContentView(){
        // Inflated with no parent, so the layout root gets no parent-derived layout params here.
        // The list gives it default ones when it attaches the view.
        View view = LayoutInflater.from(context).inflate(R.layout.discover_top_banner,null);
        return  view;
    }




    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        BaseHolder baseHolder = null;
        // viewType is ignored, so every row uses the banner layout.
        baseHolder = new TopBannerHolder(getContentView());
        return baseHolder;
    }
}
