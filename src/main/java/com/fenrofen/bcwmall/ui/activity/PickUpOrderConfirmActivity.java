/*
 * Confirms an order paid with a pickup card: it shows the chosen goods, takes a shipping address
 * and submits the card number, password, address and goods id. onCreate binds the views, registers
 * on the EventBus, shows the no-address state with confirm disabled, and then reads the card and
 * goods from the intent. An address arrives only as a RefreshAddressEvent, which fills the address
 * block and enables confirm. On success the deal page starts with the card credentials, and close
 * path 1452 registered here lets it finish this page.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.RefreshAddressEvent;
import com.fenrofen.bcwmall.mode.AddressEntry;
import com.fenrofen.bcwmall.mode.GoodsCardEntry;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.mode.UseCardRequest;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.UseCardOperator;
import com.fenrofen.bcwmall.ui.adapter.PickupOrderAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.widget.recyclerview.ScrollLinearLayoutManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 提货券确认订单页
 */
public class PickUpOrderConfirmActivity extends BaseCustomBarActivity {

    /**
     * These are intent extra keys read in initData; the card number and password keys are also
     * used to forward the credentials to the deal page.
     */
    public static final String KEY_GOODS_CARD = "key_goods_card";
    public static final String KEY_CARD_SN = "key_card_sn";
    public static final String KEY_CARD_PWD = "key_card_pwd";
    public static final String KEY_GOODS_SELECT = "key_goods_select";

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

    private PickupOrderAdapter adapter;

    /**
     * The address starts as an empty entry so onClickAddress never passes null, and each
     * RefreshAddressEvent replaces it.
     */
    private AddressEntry addressEntry = new AddressEntry();
    private GoodsCardEntry goodsCardEntry = new GoodsCardEntry();
    /**
     * initData overwrites this default with getStringExtra, which returns null when the extra is
     * missing.
     */
    private String cardSn = "";
    private String cardPwd = "";
    /**
     * This empty default stays when no goods extra arrives, so the confirm click still reads a
     * goods_id from a real object.
     */
    private GoodsItemEntry selectGoods = new GoodsItemEntry();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickup_confim_order);
        ButterKnife.bind(this);
        // Registration is paired with unregister in onDestroy; between the two, address events are
        // delivered to this page.
        EventBus.getDefault().register(this);
        // initView must run first because initData fills the adapter that initView creates.
        initView();
        initData();
        // close path id, popped by PickupOrderDealActivity to finish this page
        App.getInstance().putClosePath(1452, new BaseActivityCloseListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private void initView() {
        setToolbarTitle(R.string.confirm_order);
        // The page starts with no address: the address block is hidden, the add-address prompt is
        // shown and confirm is off until loadAddress runs.
        rlOrderAddress.setVisibility(View.GONE);
        rlShippedLayout.setVisibility(View.GONE);
        linAddAddress.setVisibility(View.VISIBLE);
        btnConfim.setEnabled(false);
        btnConfim.setClickable(false);
        adapter = new PickupOrderAdapter(this);
        recyclerView.setLayoutManager(new ScrollLinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDecoration(40, new ColorDrawable(ContextCompat.getColor(context, R.color.white_gray_background))));
        recyclerView.setAdapter(adapter);
    }

    private void initData() {
        if (getIntent() != null) {
            // The card entry is replaced only when the extra is present and of the right type;
            // otherwise the empty default stays.
            if (getIntent().getSerializableExtra(KEY_GOODS_CARD) != null&&getIntent().getSerializableExtra(KEY_GOODS_CARD) instanceof GoodsCardEntry)
                goodsCardEntry = (GoodsCardEntry) getIntent().getSerializableExtra(KEY_GOODS_CARD);
            cardSn = getIntent().getStringExtra(KEY_CARD_SN);
            cardPwd = getIntent().getStringExtra(KEY_CARD_PWD);
            // The list is reset to the single selected goods; if the extra is missing or of
            // another type, the list stays empty.
            if (getIntent().getSerializableExtra(KEY_GOODS_SELECT) instanceof GoodsItemEntry) {
                selectGoods = (GoodsItemEntry) getIntent().getSerializableExtra(KEY_GOODS_SELECT);
                adapter.removeAll();
                adapter.addItem(selectGoods);
                adapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Opens the editor with the current address. The edited result comes back through
     * onRefreshAddress, not onActivityResult.
     */
    @OnClick(R.id.ll_addresscontent_layout)
    void onClickAddress(View view) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        // If no event has arrived yet, this is the empty default entry.
        intent.putExtra("address_entry", addressEntry);
        intent.putExtra("edit_mode", AddressEditActivity.EditMode.EDIT);
        startActivity(intent);
    }

    @OnClick({R.id.rl_order_address, R.id.lin_add_address, R.id.btn_confim})
    public void onClick(View view) {
        // rl_order_address is routed here but has no case, so tapping it falls through to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.lin_add_address://添加新地址
                Intent intent = new Intent(context, AddressEditActivity.class);
                intent.putExtra("edit_mode", AddressEditActivity.EditMode.NEW);
                startActivity(intent);
                break;
            case R.id.btn_confim://确认使用提货券
                // Confirm is clickable only after loadAddress, so by now the address comes from an
                // event and not from the empty default.
                UseCardRequest request = new UseCardRequest();
                request.address = addressEntry;
                request.card_pwd = cardPwd;
                request.card_sn = cardSn;
                request.goods_id = selectGoods.goods_id;
                requestUseCard(request);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter shadows the field; the caller passes the field it has just set.
     */
    private void loadAddress(AddressEntry addressEntry) {
        rlOrderAddress.setVisibility(View.VISIBLE);
        rlShippedLayout.setVisibility(View.VISIBLE);
        linAddAddress.setVisibility(View.GONE);
        tvConsignee.setText(addressEntry.consignee);
        tvMobile.setText(addressEntry.mobile);
        tvAddress.setText(addressEntry.address);
        btnConfim.setEnabled(true);
        btnConfim.setClickable(true);

    }

    /**
     * The main-thread mode is needed because loadAddress changes views.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefreshAddress(RefreshAddressEvent event) {
        addressEntry = event.entry;
        loadAddress(addressEntry);
    }

    /**
     * A new operator is made for each request. On success the deal page gets the card number and
     * password so it can query the order later; on failure the operator shows its own result
     * message.
     */
    private void requestUseCard(UseCardRequest useCardRequest) {
        final UseCardOperator useCardOperator = new UseCardOperator(context);
        useCardOperator.setParams(useCardRequest);
        useCardOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    Intent intent = new Intent(context, PickupOrderDealActivity.class);
                    intent.putExtra(KEY_CARD_SN, cardSn);
                    intent.putExtra(KEY_CARD_PWD, cardPwd);
                    startActivity(intent);
                } else
                    useCardOperator.showResultInfo();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed page and would still deliver
        // address events to its views.
        EventBus.getDefault().unregister(this);
    }
}
