/*
 * Shows a list of refund records; each row names the shop and the refund state and holds a nested
 * list of refunded goods and up to two action buttons. createViewHolder2 builds a RefundHolder,
 * whose constructor gives its RecyclerView its own RefundGoodsAdapter. On each bind,
 * showViewHolder refills that nested adapter and rewires every click listener for the row's
 * RefundsEntry. Taps on a goods item or on the see button open the /bcwmall/refundDetail route,
 * while cancel taps go to the OnRefundClickListener set through setOnRefundClickListener.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.GoodsItemEntry;
import com.fenrofen.bcwmall.entity.RefundsEntry;

public class RefundAdapter extends BaseAdapter<RefundsEntry> {

    /**
     * Receives cancel taps. It stays null until setOnRefundClickListener is called, and cancel
     * taps are ignored while it is null.
     */
    private OnRefundClickListener onRefundClickListener;

    public RefundAdapter(Context context) {
        super(context);
    }

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refund, parent, false);
        RefundHolder orderHolder = new RefundHolder(view);
        return orderHolder;
    }

    @Override
    protected void showViewHolder(final ViewHolder viewHolder, final int position) {
        final RefundsEntry refundsEntry = getItem(position);
        if(viewHolder instanceof RefundHolder) {
            final RefundHolder refundHolder = (RefundHolder)viewHolder;
            refundHolder.tvShopName
                    .setText(refundsEntry.getShop_name());
            ((RefundGoodsAdapter) refundHolder.rcList.getAdapter()).
                        setItem(refundsEntry.getOrder_goods());
            refundHolder.rcList.getAdapter().notifyDataSetChanged();
            ((RefundGoodsAdapter) refundHolder.rcList.getAdapter()).setOnItemClickListener(new OnItemClickListener<GoodsItemEntry>() {
                @Override
                public void onItemClick(View view, int position, GoodsItemEntry goodsItemEntry) {
                    // Returns early when the entry has no goods. Otherwise it passes the refund
                    // id, the tapped goods id and the order id, under the key "id", to the detail
                    // route.
                    if(refundsEntry.getOrder_goods() == null || refundsEntry.getOrder_goods().isEmpty())
                        return;
                    ARouter.getInstance().build("/bcwmall/refundDetail")
                            .withInt("refundId", refundsEntry.getRefund_id())
                            .withInt("goodsId", goodsItemEntry.getGoods_id())
                            .withInt("id", refundsEntry.getOrder_id())
                            .navigation();
                }

                @Override
                public void onItemLongClick(View view, int position, GoodsItemEntry goodsItemEntry) {

                }
            });
            refundHolder.tvOrderState.setText(refundsEntry.getRefund_status_desc());
            // Only statuses 1 to 4 show buttons. For example, status 1 shows both see and cancel,
            // status 3 shows only see, and status 0 or 5 hides both.
            if(refundsEntry.getRefund_status() < 1 || refundsEntry.getRefund_status() > 4) {
                refundHolder.btnSeeAction.setVisibility(View.GONE);
                refundHolder.btnCancelAction.setVisibility(View.GONE);
            } else {
                refundHolder.btnSeeAction.setVisibility(View.VISIBLE);
                if(refundsEntry.getRefund_status() == 1)
                    refundHolder.btnCancelAction.setVisibility(View.VISIBLE);
                else
                    refundHolder.btnCancelAction.setVisibility(View.GONE);
            }
            // Checked after both buttons are set, so the action bar collapses exactly when neither
            // button is visible, for example at status 0.
            if(refundHolder.btnSeeAction.getVisibility() != View.VISIBLE &&
                    refundHolder.btnCancelAction.getVisibility() != View.VISIBLE)
                refundHolder.llActionLayout.setVisibility(View.GONE);
            else
                refundHolder.llActionLayout.setVisibility(View.VISIBLE);
            refundHolder.btnSeeAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This guard keeps get(0) below from failing on an empty goods list. The see
                    // button always opens the first goods item.
                    if(refundsEntry.getOrder_goods() == null || refundsEntry.getOrder_goods().isEmpty())
                        return;
                    ARouter.getInstance().build("/bcwmall/refundDetail")
                            .withInt("refundId", refundsEntry.getRefund_id())
                            .withInt("goodsId", refundsEntry.getOrder_goods().get(0).getGoods_id())
                            .withInt("id", refundsEntry.getOrder_id())
                            .navigation();
                }
            });
            refundHolder.btnCancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the order id, not the refund id.
                    if(onRefundClickListener != null)
                        onRefundClickListener.onCancel(refundsEntry.getOrder_id());
                }
            });
            // position is captured at bind time, so the reported index is the one this row had
            // when it was last bound.
            viewHolder.itemView.setOnClickListener(view->{
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(viewHolder.itemView, position, refundsEntry);
                }
            });
        }
    }

    /**
     * Inner rather than static, so its constructor can read the adapter's mContext.
     */
    class RefundHolder extends ViewHolder {

        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_order_state)
        TextView tvOrderState;
        @BindView(R.id.btn_see_action)
        TextView btnSeeAction;
        @BindView(R.id.btn_cancel_action)
        TextView btnCancelAction;
        @BindView(R.id.ll_action_layout)
        LinearLayout llActionLayout;
        @BindView(R.id.rc_list)
        RecyclerView rcList;

        RefundHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Nested scrolling is off so the goods list does not scroll on its own inside the
            // outer list's row.
            rcList.setNestedScrollingEnabled(false);
            rcList.setLayoutManager(new LinearLayoutManager(mContext));
            // Adds the 15dp spacing decoration only when no decoration sits at index 0, so this
            // code gives the goods list at most one such spacer.
            if (rcList.getItemDecorationCount() > 0) {
                if (rcList.getItemDecorationAt(0) == null)
                    rcList.addItemDecoration(
                            new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15.0F)));
            } else
                rcList.addItemDecoration(
                        new SpaceItemDecoration(DensityUtils.dp2px(mContext, 15.0F)));
            // Each holder owns a fresh RefundGoodsAdapter, which showViewHolder later casts to and
            // refills.
            rcList.setAdapter(new RefundGoodsAdapter(mContext));
        }

    }

    public interface OnRefundClickListener {
        /**
         * Given the order id of the row whose cancel button was tapped.
         */
        void onCancel(int order_id);
    }

    /**
     * Passing null turns cancel taps into no-ops.
     */
    public void setOnRefundClickListener(OnRefundClickListener onRefundClickListener) {
        this.onRefundClickListener = onRefundClickListener;
    }

    public OnOrderClickListener listener;

}
