/*
 * Feeds BarrageItemEntry items to an XMarqueeView as scrolling rows, each an avatar and one
 * formatted line of text. onCreateView inflates a bare item view, and onBindView fills it for a
 * position, looking its child views up again on every bind.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.miverio.tools.utils.NumberFormatUtils;
import com.stx.xmarqueeview.XMarqueeView;
import com.stx.xmarqueeview.XMarqueeViewAdapter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.BarrageItemEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

import java.util.List;

public class MarqueeAdapter extends XMarqueeViewAdapter<BarrageItemEntry> {

    private Context mContext;

    public MarqueeAdapter(List<BarrageItemEntry> datas, Context mContext) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View onCreateView(XMarqueeView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_barrage_view, null);
    }

    @Override
    public void onBindView(View parent, View marqueeView, int position) {
        CircleImageView cimgAvatar = marqueeView.findViewById(R.id.civ_avatar);
        TextView tvDesc = marqueeView.findViewById(R.id.tv_desc);
        // mDatas is the list handed to the constructor; the text puts nickname, number and money,
        // formatted by NumberFormatUtils, into barrage_marquee_desc in that order.
        BarrageItemEntry datas = mDatas.get(position);
        ImageUtil.getInstance().loadNormalImage(mContext, datas.getAvatar(), cimgAvatar, R.color.white);
        tvDesc.setText(mContext.getString(R.string.barrage_marquee_desc,
                datas.getNickname(), datas.getNumber(), NumberFormatUtils.formatNumber(datas.getMoney())));
    }

}
