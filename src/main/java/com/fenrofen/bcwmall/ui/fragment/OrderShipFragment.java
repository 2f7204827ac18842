/*
 * Shows an order's recipient and shipment details and lets the user open a tracking page.
 * onCreateView inflates the layout and binds the view fields. A caller then passes an order to
 * loadShipInfo, which stores it, fills the texts and shows the shipping panel only when the
 * tracking data is complete. Tapping that panel builds a tracking URL from the stored order's
 * company code and invoice number and opens it in WebActivity.
 */
package com.fenrofen.bcwmall.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.OrderInfoEntry;
import com.fenrofen.bcwmall.ui.activity.WebActivity;
import com.fenrofen.bcwmall.util.ExpressUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class OrderShipFragment extends Fragment {

    @BindView(R.id.tv_ship_name)
    TextView tvShipName;
    @BindView(R.id.tv_ship_address)
    TextView tvShipAddress;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.shipped_status_layout)
    LinearLayout shippedStatusLayout;


    /**
     * Starts as an empty entry so onShippedClick never reads a null reference, and loadShipInfo
     * replaces it wholesale.
     */
    private OrderInfoEntry orderInfo =new OrderInfoEntry();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.order_ship_fragment, container, false);
        ButterKnife.bind(this,convertView);
        return convertView;
    }

    @OnClick(R.id.shipped_status_layout)
    void onShippedClick(View view){
        // The URL comes from ExpressUtils using the company code (company_word) and invoice
        // number, not the company display name; web_title, web_url and key_order are the extras
        // this intent hands to WebActivity.
        Intent querExpressIntent = new Intent(getActivity(), WebActivity.class);
        querExpressIntent.putExtra("web_title","查询结果");
        querExpressIntent.putExtra("web_url",ExpressUtils.getRequestUrl(orderInfo.company_word,orderInfo.invoice_no));
        querExpressIntent.putExtra("key_order",true);
        startActivity(querExpressIntent);

    }
    /**
     * Must run after onCreateView, because it writes into the bound views, which are null before
     * binding and after unbind.
     */
    public void loadShipInfo(OrderInfoEntry orderInfoEntry){
        this.orderInfo =orderInfoEntry;
        tvShipName.setText(orderInfoEntry.consignee);
        tvShipAddress.setText(orderInfoEntry.address);
        tvPhoneNumber.setText(orderInfoEntry.mobile);

        // The panel, and with it the tap-to-track action, is shown only when company, its code and
        // invoice number are non-empty. Otherwise it is removed from layout with GONE.
        if (!TextCheckUtils.isEmpty(orderInfoEntry.express_company)&&!TextCheckUtils.isEmpty(orderInfoEntry.company_word)&&!TextCheckUtils.isEmpty(orderInfoEntry.invoice_no)){
            shippedStatusLayout.setVisibility(View.VISIBLE);
            tvExpressCompany.setText(orderInfoEntry.express_company);
            tvInvoiceNo.setText(orderInfoEntry.invoice_no);
        }else {
            shippedStatusLayout.setVisibility(View.GONE);
        }

    }
}
