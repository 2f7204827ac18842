/*
 * Binds home-page entries into image-only tiles whose image height is set from computeIconHeight
 * and whose taps go to the base adapter's item listener with the bound position and entry.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder6;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 *
 * 首页模板6
 */

public class ModelType6Adapter extends BaseAdapter<MainModelChildEntry> {
    /**
     * Pixel height for each tile's image; 0 until computeIconHeight is called.
     */
    private int iconHeight = 0;

    /**
     * Affects only binds after the call, so tiles already shown keep their old height until
     * rebound.
     */
    void computeIconHeight(int iconHeight){
        this.iconHeight = iconHeight;
    }
    ModelType6Adapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final MainModelChildEntry entity = getItem(position);
        if(holder instanceof ModelHolder6){
        final ModelHolder6 modelHolder6 = (ModelHolder6) holder;
        // The height is reapplied on each bind so recycled tiles follow the latest value; only the
        // height is set, and the width stays as the layout defines it.
        modelHolder6.imgSdw.getLayoutParams().height = iconHeight;
        ImageUtil.getInstance().loadNormalImage(mContext,entity.getImage_url(), modelHolder6.imgSdw);
            // The listener is reset per bind so it reports this bind's position and entry.
            modelHolder6.itemView.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(modelHolder6.itemView,position,entity);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new ModelHolder6(LayoutInflater.from(mContext).inflate(R.layout.item_main_model_6,parent,false));
    }
}
