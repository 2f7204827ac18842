/*
 * Binds home-page entries into picture tiles whose container size comes from computeIcon; each
 * tile loads one image and reports taps to the base adapter's item listener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.MainModelChildEntry;
import com.fenrofen.bcwmall.ui.adapter.homeholder.ModelHolder7;
import com.fenrofen.bcwmall.utils.ImageUtil;

/**
 * 首页模板7
 */

public class ModelType7Adapter extends BaseAdapter<MainModelChildEntry> {
    /**
     * Container width in pixels; 0 until computeIcon runs.
     */
    private int  iconWidth = 0;
    /**
     * Container height in pixels; 0 until computeIcon runs.
     */
    private int iconHeight = 0;
    /**
     * Stores both sizes for later binds, so the owner should call it before binding or refresh
     * afterwards.
     */
    public void computeIcon(int width,int height){
        this.iconWidth = width;
        this.iconHeight = height;
    }
    ModelType7Adapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder holder, final int position) {
        final MainModelChildEntry entity = getItem(position);
        if(holder instanceof ModelHolder7){
        final ModelHolder7 modelHolder7 = (ModelHolder7) holder;
        // Width and height go on the container rather than the image, so the image is sized by how
        // the layout places it inside the container.
        modelHolder7.rlContent.getLayoutParams().width = iconWidth;
        modelHolder7.rlContent.getLayoutParams().height = iconHeight;
        ImageUtil.getInstance().loadNormalImage(mContext,entity.getImage_url(), modelHolder7.imgPic);
            // Rebinding the listener each time keeps the reported position and entry current for
            // recycled tiles.
            modelHolder7.itemView.setOnClickListener(v -> {
                if(mOnItemClickListener!=null){
                    mOnItemClickListener.onItemClick(modelHolder7.itemView,position,entity);
                }
            });
        }

    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        return  new ModelHolder7(LayoutInflater.from(mContext).inflate(R.layout.item_main_model_7,parent,false));
    }
}
