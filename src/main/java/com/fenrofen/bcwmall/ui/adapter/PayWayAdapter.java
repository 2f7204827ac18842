package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.refactor.library.SmoothCheckBox;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.LaunchOrderEvent;
import com.fenrofen.bcwmall.mode.PayTypeEntry;

import de.greenrobot.event.EventBus;

/**
 * Lists payment methods, one item_pay_way row per PayTypeEntry. Each row shows the entry's desc, a
 * check box driven by the entry's isChecked and an icon picked by the entry's code; the balance
 * method also shows the formatted balance from App. When the check box becomes checked, the
 * adapter posts a LaunchOrderEvent with that code on the default EventBus. A tap on the row goes
 * to the base adapter's mOnItemClickListener, and the check box itself takes no taps.
 */
public class PayWayAdapter extends BaseAdapter<PayTypeEntry> {

    public PayWayAdapter(Context context) {
        super(context);
    }

    @Override
    protected void showViewHolder(ViewHolder baseHolder, final int position) {
        final PayTypeEntry payTypeEntry = getItem(position);
        if (baseHolder instanceof PayWayViewHolder) {
            final PayWayViewHolder holder = (PayWayViewHolder) baseHolder;
            holder.tvPayName.setText(payTypeEntry.desc);
            // The listener is replaced before setChecked so any callback from that call, or later,
            // refers to this row's entry rather than one a reused holder showed earlier.
            // Unchecking posts nothing.
            holder.scbPay.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                    if (isChecked) {
                        // Both leading values are -1; only the pay code comes from the entry.
                        EventBus.getDefault().post(new LaunchOrderEvent(-1L, -1L, payTypeEntry.code));
                    }
                }
            });
            holder.scbPay.setChecked(payTypeEntry.isChecked);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(holder.itemView, position, payTypeEntry);
                    }
                }
            });
            // Cleared up front so rows other than balance never keep a reused holder's balance
            // text.
            holder.tvPayDesc.setText("");
            // pay type codes: 1 balance, 2 Alipay, 3 WeChat
            switch (payTypeEntry.code) {
                case 1:
                    holder.imgPay.setImageResource(R.drawable.ic_balance);
                    // An empty balance leaves the description blank; otherwise the balance string
                    // is parsed to a double and formatted with price_2_RMB.
                    if (TextUtils.isEmpty(App.getInstance().getBalance())) {
                        holder.tvPayDesc.setText("");
                    } else {
                        holder.tvPayDesc.setText(String.format(mContext.getResources().getString(R.string.price_2_RMB), Double.parseDouble(App.getInstance().getBalance())));
                    }
                    break;
                case 2:
                    holder.imgPay.setImageResource(R.drawable.ic_alipay);
                    break;
                case 3:
                    holder.imgPay.setImageResource(R.drawable.ic_wechat);
                    break;
            }
        }
    }

    @Override
    protected BaseHolder createViewHolder2(ViewGroup parent, int viewType) {
        return new PayWayViewHolder(getContentView(parent));
    }

    private View getContentView(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pay_way, parent, false);
        return view;
    }

    class PayWayViewHolder extends BaseHolder {
        @BindView(R.id.img_pay)
        ImageView imgPay;
        @BindView(R.id.scb_pay)
        SmoothCheckBox scbPay;
        @BindView(R.id.tv_pay_name)
        TextView tvPayName;
        @BindView(R.id.tv_pay_desc)
        TextView tvPayDesc;
        @BindView(R.id.rl_pay)
        RelativeLayout rlPay;

        PayWayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Made non-clickable so taps reach the row's click listener and the box's state is set
            // only by setChecked during binding.
            scbPay.setClickable(false);
        }
    }
}
