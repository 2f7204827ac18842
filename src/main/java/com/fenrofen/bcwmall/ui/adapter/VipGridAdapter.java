/*
 * Fills a grid of VIP benefit cells, turning each VipIndexEntry.EquityListBean item into one
 * inflated item_main_model_2_circle cell that shows the item's image and clauses text.
 * createViewHolder2 builds a ModelHolder2Circle, and showViewHolder sizes and fills it on every
 * bind. Because of that, a cell reused for another position gets its width, icon and title set
 * again.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.utils.DensityUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.VipIndexEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder2Circle;
import com.fenrofen.bcwmall.utils.ImageUtil;

public class VipGridAdapter extends BaseAdapter<VipIndexEntry.EquityListBean> {

    public VipGridAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        if (holder instanceof ModelHolder2Circle) {
            ModelHolder2Circle holder2 = (ModelHolder2Circle) holder;
            // Four cells share the screen width minus 24 dp. For example, a 1080 px screen at
            // density 3 gives (1080 − 72) / 4 = 252 px, and the int cast truncates any fraction.
            holder2.llAreaLayout.getLayoutParams().width = (int) ((ScreenUtils.getScreenWidth(mContext) - DensityUtils.dp2px(mContext, 24.0F)) / 4d);
            VipIndexEntry.EquityListBean gridBean = getItem(position);
            ImageUtil.getInstance().loadNormalImage(mContext, gridBean.getImage_url(), holder2.imgIcon);
            holder2.tvTitle.setText(gridBean.getClauses());
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ModelHolder2Circle(LayoutInflater.from(mContext)
                .inflate(R.layout.item_main_model_2_circle, parent, false));
    }

}
