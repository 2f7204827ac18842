/*
 * Shows MainModelChildEntry items as icon-and-title cells from item_main_model_2_circle through
 * ModelHolder2Circle, forwarding taps to the base adapter's item listener. computeIconWidth sets
 * one width applied to every cell bound afterwards; until it is called, cells keep their layout
 * width.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder2Circle;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 * 圆形icon
 */
public class ModelType2CircleAdapter extends BaseAdapter<MainModelChildEntry> {

  /**
   * Zero means the layout's own width is left alone.
   */
  private int itemWidth = 0;

  ModelType2CircleAdapter(Context context) {
    super(context);
  }

  /**
   * Integer division of the screen width by the argument, e.g. 1080 / 5 = 216 px and 1080 / 7 =
   * 154 px per cell. Call it before rows bind, or rebind them afterwards.
   */
  public void computeIconWidth(int margin) {
    itemWidth = ScreenUtils.getScreenWidth(mContext) / margin;
  }

  @Override
  protected void showViewHolder(ViewHolder holder, final int position) {
    if (holder instanceof ModelHolder2Circle) {
      ModelHolder2Circle h = (ModelHolder2Circle) holder;
      if (itemWidth > 0) {
        h.llAreaLayout.getLayoutParams().width = itemWidth;
      }
      final MainModelChildEntry item = getItem(position);
      ImageUtil.getInstance().loadNormalImage(mContext, item.getImage_url(), h.imgIcon);
      h.tvTitle.setText(item.getSpecial_name());

      h.itemView.setOnClickListener(
          v -> {
            if (mOnItemClickListener != null) {
              mOnItemClickListener.onItemClick(v, position, item);
            }
          });
    }
  }

  @Override
  protected ViewHolder createViewHolder2(ViewGroup parent, int itemType) {
    return new ModelHolder2Circle(
        LayoutInflater.from(mContext)
            .inflate(R.layout.item_main_model_2_circle, parent, false));
  }
}
