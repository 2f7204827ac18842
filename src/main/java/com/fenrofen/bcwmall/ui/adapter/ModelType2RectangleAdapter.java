/*
 * Shows MainModelChildEntry items as image-only cells from item_main_model_2_rectangle through
 * ModelHolder2Rectangle, forwarding taps to the base adapter's item listener. The width passed to
 * computeIconWidth sizes every cell bound afterwards.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder2Rectangle;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 * 矩形icon
 */
public class ModelType2RectangleAdapter extends BaseAdapter<MainModelChildEntry> {

  /**
   * Zero leaves the layout's own width and height untouched.
   */
  private int itemWidth = 0;

  ModelType2RectangleAdapter(Context context) {
    super(context);
  }

  /**
   * Stores the width in pixels as given; rows already bound keep their size until rebound.
   */
  public void computeIconWidth(int width) {
    this.itemWidth = width;
  }

  @Override
  protected void showViewHolder(ViewHolder holder, final int position) {
    if (holder instanceof ModelHolder2Rectangle) {
      ModelHolder2Rectangle h = (ModelHolder2Rectangle) holder;
      if (itemWidth > 0) {
        h.llAreaLayout.getLayoutParams().width = itemWidth;
        // Height keeps a 50:84 ratio to the width and is truncated, e.g. width 168 gives 168 * 50
        // / 84 = 100.
        h.llAreaLayout.getLayoutParams().height = (int) (itemWidth * 50.0 / 84d);
      }
      final MainModelChildEntry item = getItem(position);
      ImageUtil.getInstance().loadNormalImage(mContext, item.getImage_url(), h.imgIcon);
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
    return new ModelHolder2Rectangle(
        LayoutInflater.from(mContext)
            .inflate(R.layout.item_main_model_2_rectangle, parent, false));
  }
}
