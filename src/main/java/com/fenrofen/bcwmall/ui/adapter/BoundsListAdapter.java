/*
 * Adapter for a coupon list whose look depends on one mode shared by every row. setMode picks the
 * unused or the used style. showViewHolder colors each row by that mode, chooses the status badge
 * from the entry's status, and fills in the amount, the name, the rule text built from
 * min_goods_amount and the validity dates. createViewHolder2 inflates the row layout and wraps it
 * in a BoundsHolder whose fields ButterKnife binds.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.BoundsItemEntry;
import com.fenrofen.bcwmall.ui.activity.BoundsActivity;
import com.fenrofen.bcwmall.util.DateUtils;

import java.util.ArrayList;

public class BoundsListAdapter extends BaseAdapter<BoundsItemEntry> {
    private Context context;
    /**
     * Rows use the unused style until setMode is called with another value.
     */
    private BoundsActivity.CheckMode mode = BoundsActivity.CheckMode.UNUSED;

    public BoundsListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public BoundsListAdapter(Context context, ArrayList<BoundsItemEntry> items) {
        super(context, items);
        this.context = context;
    }

    /**
     * Only the field changes here; rows already on screen keep their old style until they are
     * bound again, so the list needs a refresh for a new mode to show.
     */
    public void setMode(BoundsActivity.CheckMode mode) {
        this.mode = mode;
    }

    @Override
    protected void showViewHolder(ViewHolder holder, int position) {
        BoundsItemEntry boundsEntry = getItem(position);
        if (holder instanceof BoundsHolder) {
            BoundsHolder boundsHolder = (BoundsHolder) holder;
            // Both branches set the background, both text colors and the badge visibility because
            // holders are reused across rows; a mode other than these two sets none of them.
            if (mode == BoundsActivity.CheckMode.UNUSED) {
                boundsHolder.rlCouponBg.setBackgroundResource(R.drawable.bounds_unused_bg);
                boundsHolder.tvBoundsName.setTextColor(context.getResources().getColor(R.color.black_light));
                boundsHolder.tvBoundsDate.setTextColor(context.getResources().getColor(R.color.red_address));
                boundsHolder.failedStatus.setVisibility(View.GONE);
            } else if (mode == BoundsActivity.CheckMode.USED) {
                boundsHolder.rlCouponBg.setBackgroundResource(R.drawable.bounds_used_bg);
                boundsHolder.tvBoundsName.setTextColor(context.getResources().getColor(R.color.dark_gray_text));
                boundsHolder.tvBoundsDate.setTextColor(context.getResources().getColor(R.color.dark_gray_text));
                boundsHolder.failedStatus.setVisibility(View.VISIBLE);
                // Status 1 shows the used badge and status 2 the failed badge; for any other
                // status the image stays visible with whatever background the holder already had.
                if (boundsEntry.status == 1) {
                    boundsHolder.failedStatus.setBackgroundResource(R.drawable.bounds_has_used);
                } else if (boundsEntry.status == 2) {
                    boundsHolder.failedStatus.setBackgroundResource(R.drawable.bounds_has_failed);
                }
            }

            boundsHolder.priceValue.setText(String.format(context.getResources().getString(R.string.price_0_RMB),boundsEntry.type_money));
            boundsHolder.tvBoundsName.setText(boundsEntry.type_name);
            // The minimum goods amount is formatted twice: first through price_zero_format, then
            // that text is inserted into the bounds_rule sentence.
            boundsHolder.tvBoundsRule.setText(String.format(context.getString(R.string.bounds_rule),
                    String.format(context.getString(R.string.price_zero_format), boundsEntry.min_goods_amount)));

            StringBuilder dateSb = new StringBuilder();
            // Both dates are server millisecond values that DateUtils converts to local time and
            // prints as yyyy-MM-dd, joined by a fixed separator into one range of start date then
            // end date.
            dateSb.append(DateUtils.formatDate(DateUtils.serverMillsToLocal(boundsEntry.use_start_date), "yyyy-MM-dd")).append(" 至 ");
            dateSb.append(DateUtils.formatDate(DateUtils.serverMillsToLocal(boundsEntry.use_end_date), "yyyy-MM-dd"));
            boundsHolder.tvBoundsDate.setText(dateSb);
        }
    }


    private View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.bounds_item_layout, null);
        return view;
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Each call inflates a fresh row view; viewType is not used.
        return new BoundsHolder(getContentView());
    }

    /**
     * The four text views are public while the background and badge views are package-private; the
     * binder in this package writes all six.
     */
    public class BoundsHolder extends BaseHolder {
        @BindView(R.id.price_value)
        public TextView priceValue;
        @BindView(R.id.tv_bounds_name)
        public TextView tvBoundsName;
        @BindView(R.id.tv_bounds_rule)
        public TextView tvBoundsRule;
        @BindView(R.id.tv_bounds_date)
        public TextView tvBoundsDate;
        @BindView(R.id.rl_coupon_bg)
        RelativeLayout rlCouponBg;
        @BindView(R.id.failed_status)
        ImageView failedStatus;

        public BoundsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
