/*
 * Fills friend-list rows from FriendEntry.DataBean with the avatar and nickname or a fallback
 * name, plus a membership block chosen by isSuper and isExpired, the bind date and the mobile.
 * Each row's upgrade button forwards clicks to the single OnUpgradeListener set through
 * setOnUpgradeListener. The click lambda reads that field only when tapped, so the listener can be
 * set before or after rows are bound. createViewHolder2 inflates item_friend, and the ViewHolder
 * binds its eight views through ButterKnife.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.DateUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.FriendEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

/**
 * 我的-朋友表 列表适配器
 */
public class FriendAdapter extends BaseAdapter<FriendEntry.DataBean> {
    /**
     * Null means upgrade taps do nothing.
     */
    private OnUpgradeListener mOnUpgradeListener;
    public FriendAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder viewHolder, int position) {
        FriendEntry.DataBean item = getItem(position);
        if (viewHolder instanceof ViewHolder){
            ViewHolder holder = (ViewHolder)viewHolder;
            ImageUtil.getInstance().loadNormalImage(mContext,item.getAvatar(),holder.imgAvatar,R.drawable.ic_default_avatar);
            // TextUtils.isEmpty covers both null and "", so either one shows the fixed fallback
            // name.
            holder.tvName.setText(!TextUtils.isEmpty(item.getNickname())?item.getNickname():"匿名");
            // isSuper 0 shows the plain label and hides the badge. The expiry line is INVISIBLE
            // rather than GONE, so it still takes its space in the row.
            if (item.getIsSuper() == 0){
                holder.tvNormalType.setVisibility(View.VISIBLE);
                holder.imgVipType.setVisibility(View.GONE);
                holder.tvExpireDate.setVisibility(View.INVISIBLE);
                holder.btnUpgrade.setVisibility(View.VISIBLE);
            }else {
                holder.tvNormalType.setVisibility(View.GONE);
                holder.imgVipType.setVisibility(View.VISIBLE);
                holder.tvExpireDate.setVisibility(View.VISIBLE);
                // isSuper 1 and 2 differ only in their badge images. Each picks the enabled or
                // disabled image and the friend_expire_date or friend_expire_date3 text from
                // isExpired, with the end timestamp formatted as yyyy-MM-dd.
                if (item.getIsSuper() == 1){
                    holder.btnUpgrade.setVisibility(View.VISIBLE);
                    if (!item.isExpired()){
                        holder.imgVipType.setImageResource(R.drawable.ic_vip);
                        holder.tvExpireDate.setText(mContext.getString(R.string.friend_expire_date, DateUtils.formatDate(item.getEndTimeStamp(), "yyyy-MM-dd")));
                    }else {
                        holder.imgVipType.setImageResource(R.drawable.ic_vip_disable);
                        holder.tvExpireDate.setText(mContext.getString(R.string.friend_expire_date3, DateUtils.formatDate(item.getEndTimeStamp(), "yyyy-MM-dd")));
                    }
                }else if(item.getIsSuper() == 2){
                    holder.btnUpgrade.setVisibility(View.VISIBLE);
                    if (!item.isExpired()){
                        holder.imgVipType.setImageResource(R.drawable.ic_pretend_vip);
                        holder.tvExpireDate.setText(mContext.getString(R.string.friend_expire_date,DateUtils.formatDate(item.getEndTimeStamp(), "yyyy-MM-dd")));
                    }else {
                        holder.imgVipType.setImageResource(R.drawable.ic_pretend_vip_disable);
                        holder.tvExpireDate.setText(mContext.getString(R.string.friend_expire_date3,DateUtils.formatDate(item.getEndTimeStamp(), "yyyy-MM-dd")));
                    }
                }else if(item.getIsSuper() == 3){
                    // isSuper 3 hides the upgrade button, shows ic_svip and fills
                    // friend_expire_date2 with fixed text instead of a formatted date.
                    holder.btnUpgrade.setVisibility(View.GONE);
                    holder.imgVipType.setImageResource(R.drawable.ic_svip);
                    holder.tvExpireDate.setText(mContext.getString(R.string.friend_expire_date2,"永久有效"));
                }
            }
            // createTime goes into the format string as given, unlike the end timestamp, which is
            // formatted by DateUtils.
            holder.tvBindDate.setText(mContext.getString(R.string.friend_bind_date,item.getCreateTime()));
            holder.tvMobile.setText(mContext.getString(R.string.friend_mobile,item.getMobile()));
            // Every bind sets a new listener, replacing the one from the holder's previous row.
            // The lambda ignores position, so onUpgrade does not say which friend was tapped.
            holder.btnUpgrade.setOnClickListener(view -> {
                if (mOnUpgradeListener!=null)
                    mOnUpgradeListener.onUpgrade();
            });
        }
    }

    @Override
    protected com.miverio.tools.adapter.ViewHolder createViewHolder2(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_friend,viewGroup,false));
    }


    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.img_avatar)
        CircleImageView imgAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_normal_type)
        TextView tvNormalType;
        @BindView(R.id.img_vip_type)
        ImageView imgVipType;
        @BindView(R.id.tv_expire_date)
        TextView tvExpireDate;
        @BindView(R.id.tv_bind_date)
        TextView tvBindDate;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.btn_upgrade)
        TextView btnUpgrade;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Takes effect even for rows already bound, since each click reads the field when it happens.
     */
    public void setOnUpgradeListener(OnUpgradeListener mOnUpgradeListener) {
        this.mOnUpgradeListener = mOnUpgradeListener;
    }

    public interface OnUpgradeListener{
        void onUpgrade();
    }
}
