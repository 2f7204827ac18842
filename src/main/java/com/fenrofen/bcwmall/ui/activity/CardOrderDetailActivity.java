/*
 * Shows a read-only card order: the goods list, the shipping address and, when available, the
 * parcel tracking number. It reuses the pickup confirm layout. initView shows the address and
 * shipping rows and hides the add-address block, the confirm button and the address arrow.
 * initData then reads a CardOrderEntry from the intent, fills the goods adapter and the address
 * texts, and shows the tracking row only when the company, its code and the invoice number are all
 * present. Tapping that row opens WebActivity on a tracking URL built by ExpressUtils from the
 * same entry.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.mode.CardOrderEntry;
import com.fenrofen.bcwmall.ui.adapter.CardOrderGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.util.ExpressUtils;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

public class CardOrderDetailActivity extends BaseCustomBarActivity{

    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rl_order_address)
    RelativeLayout rlOrderAddress;
    @BindView(R.id.rl_shipped_layout)
    RelativeLayout rlShippedLayout;
    @BindView(R.id.lin_add_address)
    LinearLayout linAddAddress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.address_img_right)
    ImageView addressImageRight;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_invoice_no)
    TextView tvInvoiceNo;
    @BindView(R.id.shipped_status_layout)
    LinearLayout shippedStatusLayout;

    /**
     * Intent extra key; initData uses its value only when it is a CardOrderEntry.
     */
    public static final String KEY_CARD_ORDER = "key_card_order";
    /**
     * The field starts as a new entry, so cardOrderEntry is never null even when no extra is
     * supplied.
     */
    private CardOrderEntry cardOrderEntry = new CardOrderEntry();
    private CardOrderGoodsAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_confim_order);
        // Views must be bound before initView, and initView must run before initData, because
        // initData fills the adapter created there.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        setToolbarTitle("订单查询");
        rlOrderAddress.setVisibility(View.VISIBLE);
        rlShippedLayout.setVisibility(View.VISIBLE);
        linAddAddress.setVisibility(View.GONE);
        // This screen only displays an order, so the confirm button and the address arrow are
        // hidden.
        btnConfim.setVisibility(View.GONE);
        addressImageRight.setVisibility(View.GONE);
        adapter = new CardOrderGoodsAdapter(this);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDecoration(2, new ColorDrawable(ContextCompat.getColor(context,R.color.white_gray_background))));
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.shipped_status_layout)
    void onShippedClick(View v){
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("web_title","查询结果");
        // Builds the tracking URL from company_word and invoice_no. The visibility check in
        // initData tests express_company, company_word and invoice_no.
        intent.putExtra("web_url", ExpressUtils.getRequestUrl(cardOrderEntry.order_info.company_word, cardOrderEntry.order_info.invoice_no));
        intent.putExtra("key_order",true);
        startActivity(intent);
    }
    private void initData() {
        // When the extra is missing or has another type, the goods list stays empty and the texts
        // keep their layout defaults.
        if (getIntent() != null && getIntent().getSerializableExtra(KEY_CARD_ORDER) != null && getIntent().getSerializableExtra(KEY_CARD_ORDER) instanceof CardOrderEntry){
            cardOrderEntry = (CardOrderEntry) getIntent().getSerializableExtra(KEY_CARD_ORDER);
            // The list is cleared before the goods are added, so calling this again would not
            // duplicate rows.
            adapter.removeAll();
            adapter.addItem(cardOrderEntry.order_goods);
            adapter.notifyDataSetChanged();

            // Each address field is set only when it is non-empty, so an empty value leaves the
            // layout's default text in place.
            if (!TextCheckUtils.isEmpty(cardOrderEntry.order_address.consignee)){
                tvConsignee.setText(cardOrderEntry.order_address.consignee);
            }
            if (!TextCheckUtils.isEmpty(cardOrderEntry.order_address.mobile)){
                tvMobile.setText(cardOrderEntry.order_address.mobile);
            }
            if (!TextCheckUtils.isEmpty(cardOrderEntry.order_address.address)){
                tvAddress.setText(cardOrderEntry.order_address.address);
            }

            // Tracking is shown only when the express company, its code and the invoice number are
            // present; otherwise the row and its click are hidden.
            if (!TextCheckUtils.isEmpty(cardOrderEntry.order_info.express_company) && !TextCheckUtils.isEmpty(cardOrderEntry.order_info.company_word) && !TextCheckUtils.isEmpty(cardOrderEntry.order_info.invoice_no)){
                shippedStatusLayout.setVisibility(View.VISIBLE);
                tvExpressCompany.setText(cardOrderEntry.order_info.express_company);
                tvInvoiceNo.setText(cardOrderEntry.order_info.invoice_no);
            }else{
                shippedStatusLayout.setVisibility(View.GONE);
            }
        }
    }

}
