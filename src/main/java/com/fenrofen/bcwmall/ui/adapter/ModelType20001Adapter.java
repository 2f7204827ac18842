/*
 * Renders MainModelChildEntry goods as item_good_view5 rows through ModelHolder20001.
 * showViewHolder fills the image, title, subtitle, shop and market prices, a sale-count block, an
 * activity label and tag chips, and picks the container background from the row's position. The
 * only stored state is the optional OnCartClickListener, read at click time and fired by taps on
 * the sale block; whole-row taps go to the base adapter's item listener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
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
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder20001;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class ModelType20001Adapter extends BaseAdapter<MainModelChildEntry> {

  private OnCartClickListener onCartClickListener;

  ModelType20001Adapter(Context context) {
    super(context);
  }

  @Override
  protected void showViewHolder(ViewHolder holder, final int position) {
    final MainModelChildEntry item = getItem(position);
    if (holder instanceof ModelHolder20001) {
      final ModelHolder20001 mHolder = (ModelHolder20001) holder;
      // The URL, the value 6 and the target view are passed straight to ImageUtil.
      ImageUtil.getInstance()
          .loadNormalImage(mContext, item.getImage_url() , 6, mHolder.nivGoods);
      mHolder.tvTitle.setText(item.getGoods_name());
      // TextUtils.isEmpty is true for both null and "", and either hides the subtitle with
      // INVISIBLE so row heights stay aligned.
      if (!TextUtils.isEmpty(item.getGoods_describe())) {
        mHolder.tvSubTitle.setVisibility(View.VISIBLE);
        mHolder.tvSubTitle.setText(item.getGoods_describe());
      } else {
        mHolder.tvSubTitle.setVisibility(View.INVISIBLE);
      }
      if (item.getGoods_price() > 0) {
        mHolder.tvShopPrice.setVisibility(View.VISIBLE);
        mHolder.tvShopPrice.setText(
            mContext.getString(
                R.string.RMB_yuan, NumberFormatUtils.formatNumber(item.getGoods_price())));
      } else {
        mHolder.tvShopPrice.setVisibility(View.INVISIBLE);
      }

      // Zero or negative market prices are hidden but keep their space.
      if (item.getMarket_price() > 0) {
        mHolder.tvOriginPrice.setVisibility(View.VISIBLE);
        mHolder.tvOriginPrice.setText(
            String.format(
                getContext().getString(R.string.RMB_yuan),
                NumberFormatUtils.formatNumber(item.getMarket_price())));
      } else {
        mHolder.tvOriginPrice.setVisibility(View.INVISIBLE);
      }

      // Only the last row gets the drawable with rounded bottom corners, closing the list as one
      // card; with 5 items that is position 4, checked against the count at bind time.
      if (position == getItemCount() - 1) {
        mHolder.llContainer.setBackgroundResource(R.drawable.sp_round10_white_bottom);
      } else {
        mHolder.llContainer.setBackgroundResource(R.color.color_white);
      }
      // A positive getPrecent shows the block with the value run through formatCount into
      // fire_sale_count; otherwise the block is GONE.
      if (item.getPrecent() > 0) {
        mHolder.rlFireSale.setVisibility(View.VISIBLE);
        mHolder.tvFireSaleCount.setText(
            mContext.getString(
                R.string.fire_sale_count, NumberFormatUtils.formatCount(mContext, item.getPrecent())));
      } else {
        mHolder.rlFireSale.setVisibility(View.GONE);
      }

      if(!TextUtils.isEmpty(item.getActivityTag())){
        mHolder.tvActivityLabel.setVisibility(View.VISIBLE);
        mHolder.tvActivityLabel.setText(item.getActivityTag());
      }else {
        mHolder.tvActivityLabel.setVisibility(View.GONE);
      }

      // Clears chips left from the recycled holder's previous item; with an empty tag list the
      // container stays empty and its visibility is not changed.
      mHolder.flowTag.removeAllViews();
      if (!item.getTagList().isEmpty()) {
        for (String s : item.getTagList()) {
          TextView tv =
              (TextView)
                  LayoutInflater.from(mContext).inflate(R.layout.item_tag, mHolder.flowTag, false);
          LinearLayout.LayoutParams param =
              new LinearLayout.LayoutParams(
                  LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
          param.setMargins(0, 0, DensityUtils.dp2px(mContext, 10f), 0);
          tv.setLayoutParams(param);
          tv.setText(s);
          mHolder.flowTag.addView(tv);
        }
      }

      // The sale block, not a separate cart icon, fires the cart callback, passing the goods image
      // view.
      mHolder.rlFireSale.setOnClickListener(
          view -> {
            if (onCartClickListener != null) {
              onCartClickListener.onCartClick(mHolder.nivGoods, position, item);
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
    return new ModelHolder20001(
        LayoutInflater.from(mContext).inflate(R.layout.item_good_view5, parent, false));
  }

  public void setOnCartClickListener(OnCartClickListener onCartClickListener) {
    this.onCartClickListener = onCartClickListener;
  }

  public interface OnCartClickListener {

    void onCartClick(ImageView view, int position, MainModelChildEntry entry);
  }
}
