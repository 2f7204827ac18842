/*
 * Fills rows of a lot list from LotsEntry.DataBean items with image, title, end time, prices and a
 * user-type label, then picks the description text and the action button's state from the item's
 * status, win, overdue, claim and join flags. The isMyLot flag given at construction chooses
 * between two decision trees for that part. A row click goes to the base adapter's item listener.
 * The action button instead reports its current label, position and item to the OnActionListener,
 * so the callee tells actions apart by the label text chosen here.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotsEntry;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.LineTextView;

public class LotAdapter extends BaseAdapter<LotsEntry.DataBean> {
    /**
     * Fixed per adapter; every row takes the same one of the two status trees below.
     */
    private boolean isMyLot;

    public LotAdapter(Context mContext, boolean isMyLot) {
        super(mContext);
        this.isMyLot = isMyLot;
    }

    @Override
    protected void showViewHolder(com.miverio.tools.adapter.ViewHolder holder, int position) {
        LotsEntry.DataBean item = getItem(position);
        if (holder instanceof ViewHolder) {
            ViewHolder mHolder = (ViewHolder) holder;
            ImageUtil.getInstance().loadNormalImage(mContext, item.getAwardImg(), mHolder.imgPic);
            mHolder.tvTitle.setText(item.getAwardName());
            // Only status 2 switches the end-time line to lot_date_has; every other status,
            // including 1, uses lot_date with the same end time.
            if (item.getStatus() == 2) {
                mHolder.tvLot.setText(mContext.getString(R.string.lot_date_has, item.getEndTime()));
            } else {
                mHolder.tvLot.setText(mContext.getString(R.string.lot_date, item.getEndTime()));
            }
            mHolder.tvLotPrice.setText(NumberFormatUtils.formatNumber(item.getDrawPrice()));
            mHolder.tvShopPrice.setText(mContext.getString(R.string.RMB_yuan,
                    NumberFormatUtils.formatNumber(item.getShopPrice())));
            // Rows are recycled, so the label is hidden explicitly for any userType other than 1
            // or 2; otherwise an old row's icon would linger.
            if (item.getUserType() == 1) {
                mHolder.imgLabel.setVisibility(View.VISIBLE);
                mHolder.imgLabel.setImageResource(R.drawable.ic_newbie_own);
            } else if (item.getUserType() == 2) {
                mHolder.imgLabel.setVisibility(View.VISIBLE);
                mHolder.imgLabel.setImageResource(R.drawable.ic_vip_own);
            } else {
                mHolder.imgLabel.setVisibility(View.GONE);
            }
            // The lambda captures position and item from this bind, so a click reports the values
            // the row was last bound with.
            mHolder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, position, item);
                }
            });
            // Each branch below sets btnAction's enabled state and text and tvDesc's text, enabled
            // state or visibility, because a recycled row still carries the previous item's
            // settings; a new branch that skips one of them shows stale state.
            if (isMyLot) {
                mHolder.tvDesc.setVisibility(View.VISIBLE);
                // 自己
                if (item.getStatus() == 2 || item.getStatus() == 1) {
                    // Only status 1 or 2 reaches this check; any other status falls to the invite
                    // branch further down. A positive isWinner counts as a win, zero or negative
                    // as a loss.
                    if (item.getIsWinner() > 0) {
                        // 中奖
                        if (item.getIsOverdue() > 0) {
                            // Overdue is tested before isGet, so an expired win shows date_expired
                            // with a disabled button whether or not it was claimed.
                            mHolder.btnAction.setEnabled(false);
                            mHolder.btnAction.setText(R.string.date_expired);
                            mHolder.tvDesc.setEnabled(false);
                            mHolder.tvDesc.setText(mContext.getString(R.string.lot_48hour_non, item.getPrizesName()));
                        } else {
                            // A missing draw award falls back to the prize name in the claimed
                            // text, and the button stays disabled, as its actions need the award.
                            mHolder.btnAction.setEnabled(item.getDrawAward() != null);
                            mHolder.tvDesc.setEnabled(true);
                            // A positive isGet shows the claimed text. Award types 1 and 2 get
                            // their own wording; any other type, or no draw award, uses lot_get.
                            if (item.getIsGet() > 0) {
                                // 已领取
                                if (item.getDrawAward() != null && item.getDrawAward().getType() == 1) {
                                    // 优惠券
                                    mHolder.tvDesc.setText(mContext.getString(
                                            R.string.lot_get_coupon, item.getDrawAward().getAwardName()));
                                    mHolder.btnAction.setText(R.string.now_use);
                                } else if (item.getDrawAward() != null && item.getDrawAward().getType() == 2) {
                                    // 余额
                                    mHolder.tvDesc.setText(mContext.getString(
                                            R.string.lot_get_red_bag, NumberFormatUtils.formatNumber(item.getDrawAward().getRedbagMoney())));
                                    mHolder.btnAction.setText(R.string.now_see);
                                } else {
                                    mHolder.tvDesc.setText(mContext.getString(
                                            R.string.lot_get, item.getDrawAward() != null
                                                    ? item.getDrawAward().getAwardName() : item.getPrizesName()));
                                    mHolder.btnAction.setText(R.string.now_see);
                                }
                            } else {
                                // 未领取
                                mHolder.tvDesc.setText(
                                        mContext.getString(R.string.lot_prize_goto, item.getPrizesName()));
                                mHolder.btnAction.setText(R.string.now_get);
                            }
                        }
                    } else {
                        // 未中奖
                        mHolder.btnAction.setEnabled(true);
                        mHolder.btnAction.setText(R.string.continue_lot);
                        mHolder.tvDesc.setEnabled(false);
                        mHolder.tvDesc.setText(R.string.sorry_failed);
                    }
                } else {
                    // 未开奖
                    mHolder.btnAction.setEnabled(true);
                    // Own lots whose status is neither 1 nor 2 land here and offer invitations,
                    // with tvDesc enabled.
                    mHolder.btnAction.setText(R.string.invite_friend);
                    mHolder.tvDesc.setEnabled(true);
                    mHolder.tvDesc.setText(R.string.invite_friend_up_percent);
                }
            } else {
                // 亲友的
                if (item.getStatus() == 2 || item.getStatus() == 1) {
                    // 已开奖，已截单
                    mHolder.tvDesc.setVisibility(View.GONE);
                    // In the other tree, status 1 or 2 hides tvDesc and disables the button with
                    // now_end, ignoring the win and join flags.
                    mHolder.btnAction.setEnabled(false);
                    mHolder.btnAction.setText(R.string.now_end);
                } else {
                    // 未开奖
                    mHolder.btnAction.setEnabled(true);
                    // Before that, a positive isJoin shows the invite text and button; otherwise
                    // tvDesc is hidden and the button reads now_part_in.
                    if (item.getIsJoin() > 0) {
                        // 已参与，邀请亲友
                        mHolder.tvDesc.setVisibility(View.VISIBLE);
                        mHolder.tvDesc.setEnabled(true);
                        mHolder.tvDesc.setText(R.string.invite_friend_up_percent);
                        mHolder.btnAction.setText(R.string.invite_friend);
                    } else {
                        // 未参与
                        mHolder.tvDesc.setVisibility(View.GONE);
                        mHolder.btnAction.setText(R.string.now_part_in);
                    }
                }
            }
            // The label is read from the view at click time, so it is whichever string the
            // branches above set for this item; changing those strings changes what the listener
            // receives.
            mHolder.btnAction.setOnClickListener(view -> {
                if (onActionListener != null) {
                    onActionListener.onActionClick(mHolder.btnAction.getText().toString(), position, item);
                }
            });
        }
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflates item_lot against parent for its layout params without attaching it; the holder
        // constructor then binds the views.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_lot, parent, false));
    }

    static class ViewHolder extends com.miverio.tools.adapter.ViewHolder {
        @BindView(R.id.img_pic)
        ImageView imgPic;
        @BindView(R.id.img_label)
        ImageView imgLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_lot)
        TextView tvLot;
        @BindView(R.id.tv_lot_price)
        TextView tvLotPrice;
        @BindView(R.id.tv_shop_price)
        LineTextView tvShopPrice;
        @BindView(R.id.btn_action)
        TextView btnAction;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Null until setOnActionListener is called; action clicks before then are ignored.
     */
    private OnActionListener onActionListener;

    public interface OnActionListener {
        /**
         * btnText is the button's displayed text, not a resource id.
         */
        void onActionClick(String btnText, int position, LotsEntry.DataBean dataBean);
    }
}
