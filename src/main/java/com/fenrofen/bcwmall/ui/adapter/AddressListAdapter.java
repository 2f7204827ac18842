/*
 * Renders a list of AddressEntry items as address rows and turns taps into actions for the host.
 * Every row uses the same holder, and showViewHolder fills it from the entry at that position. It
 * also installs fresh listeners that report SET_DEFAULT, EDIT or DELETE with the position to the
 * AddressClickListener, or the whole entry to the inherited item listener. Until the host calls
 * setAddressClickListener, action taps do nothing.
 */
package com.fenrofen.bcwmall.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.adapter.ViewHolder;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.AddressEntry;

public class AddressListAdapter extends BaseAdapter<AddressEntry> {
    public AddressListAdapter(Context context) {
        super(context);
    }

    /**
     * Actions a row can report; the host decides what each one does with the position.
     */
    public enum AddressAction {
        SET_DEFAULT, EDIT, DELETE
    }

    private AddressClickListener mAddressClickListener;

    @Override
    protected ViewHolder createViewHolder2(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot set to false lets the list attach the row itself while
        // keeping the parent's layout params.
        return new AddressListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false));
    }

    @Override
    protected void showViewHolder(ViewHolder viewHolder, int position) {
        // Holders of any other type are left untouched.
        if (viewHolder instanceof AddressListHolder) {
            AddressListHolder holder = (AddressListHolder) viewHolder;
            AddressEntry entry = getItem(position);
            holder.imgCheck.setImageResource(entry.isDefault() ? R.drawable.ic_checked_v2 : R.drawable.ic_check_empty);
            // Joins province, city, area and detail address with no separator between them.
            holder.tvAddress.setText(entry.getProvince_name() + entry.getCity_name() + entry.getArea_name() + entry.getAddress());
            holder.tvName.setText(entry.getConsignee());
            holder.tvMobile.setText(entry.getMobile());
            // Each bind replaces the previous listeners, so a recycled row reports the position
            // and entry it was last bound to.
            holder.llCheck.setOnClickListener(v -> {
                // Tapping the check of an address that is already the default does nothing, so
                // only a change of default is reported.
                if (!entry.isDefault() && mAddressClickListener != null) {
                    mAddressClickListener.onActionClick(AddressAction.SET_DEFAULT, position);
                }
            });

            holder.tvEdit.setOnClickListener(v -> {
                if (mAddressClickListener != null) {
                    mAddressClickListener.onActionClick(AddressAction.EDIT, position);
                }
            });
            holder.tvDelete.setOnClickListener(v -> {
                if (mAddressClickListener != null) {
                    mAddressClickListener.onActionClick(AddressAction.DELETE, position);
                }
            });
            holder.itemView.setOnClickListener(v -> {
                // Uses the item listener inherited from the base adapter and passes the entry
                // itself rather than an action.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.itemView, position, entry);
                }
            });
        }
    }

    /**
     * Row holder whose view fields are filled by ButterKnife as soon as it is constructed.
     */
    static class AddressListHolder extends ViewHolder {
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.ll_check)
        LinearLayout llCheck;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_mobile)
        TextView tvMobile;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        AddressListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setAddressClickListener(AddressClickListener addressClickListener) {
        mAddressClickListener = addressClickListener;
    }

    /**
     * Callback for row actions; position is the position the row had when it was last bound.
     */
    public interface AddressClickListener {
        void onActionClick(AddressAction action, int position);
    }

}
