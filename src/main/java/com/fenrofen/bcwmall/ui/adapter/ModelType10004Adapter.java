/*
 * Renders MainModelChildEntry goods as cards. createViewHolder2 inflates item_good_view10 into a
 * ModelHolder10004, and showViewHolder fills it with a top-rounded image, title, shop price, tag
 * chips, and either a VIP price or the market price. The vipLevel field, stored by computeWidth,
 * picks the badge beside the VIP price, so set it before rows bind, or rebind them afterwards.
 * Both click listeners are read when the tap happens, so they may be set after binding.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.miverio.tools.utils.ScreenUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder10004;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModelType10004Adapter extends BaseAdapter<MainModelChildEntry> {

  /**
   * Used only to choose the VIP price badge; the default 1 falls into the last branch and gets
   * ic_price_svip.
   */
  private int vipLevel = 1;
  private OnCartClickListener onCartClickListener;

  ModelType10004Adapter(Context context) {
    super(context);
  }

  /**
   * Only stores the level; rows already on screen keep their old badge until they are bound again.
   */
  void computeWidth(int vipLevel) {
    this.vipLevel = vipLevel;
  }

  @Override
  protected void showViewHolder(ViewHolder holder, final int position) {
    final MainModelChildEntry item = getItem(position);
    // Holders of any other type are left untouched.
    if (holder instanceof ModelHolder10004) {
      final ModelHolder10004 mHolder = (ModelHolder10004) holder;
      // Half of the screen width minus DensityUtils.dp2px(30), truncated; e.g. a 1080 px screen
      // with dp2px returning 90 gives (1080 - 90) / 2 = 495 px, reapplied on every bind.
      mHolder.nivGood.getLayoutParams().height =
          (int)
              ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 30f)) / 2d);

      RoundedCornersTransformation leftTransform =
          new RoundedCornersTransformation(
              DensityUtils.dp2px(mContext, 10f),
              0,
              RoundedCornersTransformation.CornerType.TOP_LEFT);
      RoundedCornersTransformation rightTransform =
          new RoundedCornersTransformation(
              DensityUtils.dp2px(mContext, 10f),
              0,
              RoundedCornersTransformation.CornerType.TOP_RIGHT);
      // MultiTransformation applies in order: center-crop first, then round only the top-left and
      // top-right corners with radius dp2px(10), so the bottom corners of the cropped bitmap stay
      // square.
      MultiTransformation<Bitmap> multiTransformation =
          new MultiTransformation<>(new CenterCrop(), leftTransform, rightTransform);
      ImageUtil.getInstance()
          .loadNormalImage(
              mContext,
              item.getImage_url(),
              mHolder.nivGood,
              RequestOptions.bitmapTransform(multiTransformation));
      mHolder.tvTitle.setText(item.getGoods_name());
      // A zero or negative price is hidden with INVISIBLE, which keeps its space so the card does
      // not shift.
      if (item.getGoods_price() > 0) {
        mHolder.tvShopPrice.setVisibility(View.VISIBLE);
        mHolder.tvShopPrice.setText(
            mContext.getString(
                R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getGoods_price())));
      } else {
        mHolder.tvShopPrice.setVisibility(View.INVISIBLE);
      }

      // Holders are recycled, so chips from the previous item must be removed first or they would
      // pile up.
      mHolder.flowTag.removeAllViews();
      // Visibility is decided by the full tag list, while the chips come from
      // getTagListByCount(1).
      if (!item.getTagList().isEmpty()) {
        mHolder.flowTag.setVisibility(View.VISIBLE);
        for (String s : item.getTagListByCount(1)) {
          TextView tv =
              (TextView)
                  LayoutInflater.from(mContext)
                      .inflate(R.layout.item_tag_new, mHolder.flowTag, false);
          LinearLayout.LayoutParams param =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
          param.setMargins(0, 0, DensityUtils.dp2px(mContext, 10f), 0);
          tv.setLayoutParams(param);
          tv.setText(s);
          mHolder.flowTag.addView(tv);
        }
      } else {
        mHolder.flowTag.setVisibility(View.INVISIBLE);
      }
      // Exactly one of the VIP and market price labels shows; the other is GONE and frees its
      // space.
      if (item.showVipPrice()) {
        mHolder.tvVipPrice.setVisibility(View.VISIBLE);
        mHolder.tvOriginPrice.setVisibility(View.GONE);
        mHolder.tvVipPrice.setText(
            String.format(
                getContext().getString(R.string.RMB_yuan),
                NumberFormatUtils.formatNumber(item.getVip_price())));
        // Levels 2 and 3 get ic_price_vip, 5 gets ic_price_black, every other value gets
        // ic_price_svip, drawn to the right of the text.
        if (vipLevel == 2 || vipLevel == 3) {
          mHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, R.drawable.ic_price_vip, 0);
        } else if (vipLevel == 5) {
          mHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, R.drawable.ic_price_black, 0);
        } else {
          mHolder.tvVipPrice.setCompoundDrawablesWithIntrinsicBounds(
              0, 0, R.drawable.ic_price_svip, 0);
        }
      } else {
        mHolder.tvVipPrice.setVisibility(View.GONE);

        mHolder.tvOriginPrice.setVisibility(View.VISIBLE);
        mHolder.tvOriginPrice.setText(
            String.format(
                getContext().getString(R.string.RMB_yuan),
                NumberFormatUtils.formatNumber(item.getMarket_price())));
      }

      // The lambdas capture this bind's position and item and are replaced on each bind, so a
      // recycled holder reports its current item.
      mHolder.imgCart.setOnClickListener(
          view -> {
            if (onCartClickListener != null) {
              onCartClickListener.onCartClick(mHolder.nivGood, position, item);
            }
          });

      mHolder.itemView.setOnClickListener(
          view -> {
            if (mOnItemClickListener != null) {
              mOnItemClickListener.onItemClick(mHolder.itemView, position, item);
            }
          });
    }
  }

  @Override
  protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
    return new ModelHolder10004(
        LayoutInflater.from(mContext).inflate(R.layout.item_good_view10, parent, false));
  }

  public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
    this.onCartClickListener = onCartClickListener;
  }

  public interface OnCartClickListener {

    void onCartClick(ImageView view, int position, MainModelChildEntry entry);
  }
}
