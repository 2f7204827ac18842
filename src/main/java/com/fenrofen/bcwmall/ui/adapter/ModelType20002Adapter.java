/*
 * Renders IndexSaleEntry.GoodsBean goods as item_good_view7 rows through ModelHolder20002.
 * showViewHolder sets the titles, a corner-rounded image and the shop price, then either a VIP
 * price with a level badge or a label plus market price, then tag chips and a row click handler,
 * and ends with the progress bar via showPb. vipLevel, stored by computeWidth, is the only shared
 * state and is read during binding, so set it before rows bind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.NumberFormatUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.IndexSaleEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder20002;
import com.fenrofen.bcwmall.utils.ImageUtil;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ModelType20002Adapter extends BaseAdapter<IndexSaleEntry.GoodsBean> {
  /**
   * Default 1 selects the ic_price_svip badge, as does any level other than 2, 3 or 5.
   */
  private int vipLevel = 1;

  ModelType20002Adapter(Context context) {
    super(context);
  }

  void computeWidth(int vipLevel) {
    this.vipLevel = vipLevel;
  }

  @Override
  protected void showViewHolder(ViewHolder holder, final int position) {
    final IndexSaleEntry.GoodsBean item = getItem(position);
    if (holder instanceof ModelHolder20002) {
      final ModelHolder20002 mHolder = (ModelHolder20002) holder;
      mHolder.tvMainTitle.setText(item.getActivity_goods_name());
      mHolder.tvSubTitle.setText(item.getActivity_goods_title());
      // Radius dp2px(5) on all four corners; the MultiTransformation crops first and rounds after,
      // so the corners are cut from the cropped bitmap.
      RoundedCornersTransformation transformation =
          new RoundedCornersTransformation(
              DensityUtils.dp2px(mContext, 5f),
              0,
              RoundedCornersTransformation.CornerType.ALL);
      MultiTransformation<Bitmap> multiTransformation =
          new MultiTransformation<>(new CenterCrop(), transformation);
      ImageUtil.getInstance()
          .loadNormalImage(
              mContext,
              item.getActivity_goods_img(),
              mHolder.imgGoods,
              RequestOptions.bitmapTransform(multiTransformation));
      // Unlike the other prices, this one has no positive check, so a zero price is still
      // formatted and shown.
      mHolder.tvShopPrice.setText(
          mContext.getString(
              R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getShop_price())));

      // The VIP branch hides tvDachang and the market price. The other branch shows tvDachang with
      // goods_label, or with the fixed default text when the label is null or empty, and hides the
      // VIP price.
      if (item.showVipPrice()) {
        mHolder.tvDachang.setVisibility(View.GONE);
        mHolder.tvOriginPrice.setVisibility(View.GONE);
        mHolder.tvVipPrice.setVisibility(View.VISIBLE);
        mHolder.tvVipPrice.setText(
            mContext.getString(
                R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getVip_price())));
        // Levels 2 and 3 get ic_price_vip, 5 gets ic_price_black, and all others get
        // ic_price_svip, drawn to the right of the price.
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
        mHolder.tvDachang.setVisibility(View.VISIBLE);
        mHolder.tvDachang.setText(TextUtils.isEmpty(item.getGoods_label()) ? "大厂直降" : item.getGoods_label());
        mHolder.tvVipPrice.setVisibility(View.GONE);
        mHolder.tvOriginPrice.setVisibility(View.VISIBLE);
        mHolder.tvOriginPrice.setText(
            String.format(
                getContext().getString(R.string.RMB_yuan),
                NumberFormatUtils.formatNumber(item.getMarket_price())));
      }

      // Clears chips from the holder's previous item; an empty tag list hides the container with
      // GONE, freeing its space.
      mHolder.flowTag.removeAllViews();
      if (!item.getTagList().isEmpty()) {
        mHolder.flowTag.setVisibility(View.VISIBLE);
        // The chips come from getTagListByCount(2), while the emptiness check uses the full list.
        for (String s : item.getTagListByCount(2)) {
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
        mHolder.flowTag.setVisibility(View.GONE);
      }

      mHolder.itemView.setOnClickListener(
          v -> {
            if (mOnItemClickListener != null) {
              mOnItemClickListener.onItemClick(mHolder.itemView, position, item);
            }
          });

      // Runs last in every bind, so the bar and its text always match this item.
      showPb(mHolder.pbBuyed, mHolder.tvPbValue, item);
    }
  }

  /**
   * Turns the fraction from getProgressBarValue into a whole percent. Values strictly between 0
   * and 0.01 are raised to 0.01, so a started sale shows 1% instead of 0%. The cast truncates, so
   * 0.567 gives 56. Exactly 100 switches the text to a separate fixed string; any other value
   * shows the prefix text followed by the percent.
   */
  private void showPb(ProgressBar pb, TextView tvValue, IndexSaleEntry.GoodsBean item) {
    double progress = item.getProgressBarValue();
    progress = progress > 0.0 && progress < 0.01 ? 0.01 : progress;
    int iPro = (int) (progress * 100);
    pb.setProgress(iPro);
    tvValue.setText(iPro == 100 ? "已抢光" : "已抢" + iPro + "%");
  }

  @Override
  protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
    return new ModelHolder20002(
        LayoutInflater.from(mContext).inflate(R.layout.item_good_view7, parent, false));
  }
}
