/*
 * Lets the user pick one gift box from a goods card and move on to order confirmation. The card,
 * its serial and its password come from the launching Intent, and the card's good_list fills
 * PickupGoodsAdapter, where the user can check a single item. Pull-to-refresh reloads the card
 * from the server with the stored serial and password; if the card already carries an order, it
 * opens that order's detail screen instead. The confirm button forwards the card, serial, password
 * and checked item to PickUpOrderConfirmActivity.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.GoodsCardEntry;
import com.fenrofen.bcwmall.mode.GoodsItemEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetCardOrderOperator;
import com.fenrofen.bcwmall.operator.GetGoodsCardOperator;
import com.miverio.tools.adapter.BaseAdapter;
import com.fenrofen.bcwmall.ui.adapter.PickupGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.ui.divider.HorizontalDecoration;
import com.fenrofen.bcwmall.util.TextCheckUtils;

public class PickupSelectGoodsActivity extends BaseCustomBarActivity{

    /**
     * Intent extra keys, reused when launching the confirm screen so it reads the same card,
     * serial and password.
     */
    public static final String KEY_GOODS_CARD = "key_goods_card";
    public static final String KEY_CARD_SN = "key_card_sn";
    public static final String KEY_CARD_PWD = "key_card_pwd";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.csrefresh)
    SwipeRefreshLayout csrefresh;

    /**
     * Replaced by the Intent's card in initData or by each successful refresh; this is what gets
     * forwarded on confirm.
     */
    private GoodsCardEntry goodsCardEntry = new GoodsCardEntry();

    private String cardSn = "";
    private String cardPwd = "";

    private PickupGoodsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickip_select_goods);
        ButterKnife.bind(this);

        // initView must run first, because it creates the adapter that initData fills.
        initView();
        initData();

        // Registers a listener under close path 1452 that finishes this screen when that path is
        // popped.
        App.getInstance().putClosePath(1452,new BaseActivityCloseListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    /**
     * Keeps exactly one item checked. With three items and position 1, items 0 and 2 are
     * unchecked, item 1 is checked, and then the whole list redraws.
     */
    private void setSelectItem(int position){
        for (int i = 0; i < adapter.getItemCount();i++) {
            if(i != position){
                adapter.getItem(i).isChecked = false;
            }else{
                adapter.getItem(i).isChecked = true;
            }
        }
        adapter.notifyDataSetChanged();
    }
    private void initView() {

        setToolbarTitle(R.string.select_gift_box);

        adapter = new PickupGoodsAdapter(this);
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<GoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, GoodsItemEntry model) {
                // Tapping an already checked item does nothing, so a selection can be moved but
                // never cleared.
                if(!model.isChecked){
                    setSelectItem(position);
                }
            }

            @Override
            public void onItemLongClick(View view, int position, GoodsItemEntry model) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new HorizontalDecoration(2, new ColorDrawable(ContextCompat.getColor(context, R.color.white_gray_background))));
        recyclerView.setAdapter(adapter);

        csrefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without both a serial and a password there is nothing to request, so the spinner
                // is stopped at once.
                if(!TextCheckUtils.isEmpty(cardSn) && !TextCheckUtils.isEmpty(cardPwd)) {
                    requestGoodsCard(cardSn, cardPwd);
                }else{
                    csrefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Fetches the card again; the refresh spinner is stopped on any response, success or failure.
     */
    private void requestGoodsCard(String sn, String pwd) {
        final GetGoodsCardOperator getGoodsCardOperator = new GetGoodsCardOperator(context);
        getGoodsCardOperator.setParams(sn, pwd);

        getGoodsCardOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean result, Object obj) {
                csrefresh.setRefreshing(false);
                if (result) {
                    goodsCardEntry = getGoodsCardOperator.getGoodsCard();
                    // An order_id of 0 or less means the card has no order yet, so the list is
                    // replaced with the fresh good_list; any positive id sends the user to the
                    // existing order instead.
                    if(goodsCardEntry.order_id <= 0){
                        adapter.removeAll();
                        adapter.addItemLast(goodsCardEntry.good_list);
                        adapter.notifyDataSetChanged();
                    }else{
                        requestCardOrder(sn, pwd);
                    }
                } else {
                    getGoodsCardOperator.showResultInfo();
                }
            }
        });
    }

    /**
     * Looks up the order already tied to this card. On success it opens CardOrderDetailActivity
     * with that order under key_card_order; on failure the operator shows its own message.
     */
    private void requestCardOrder(String sn, String pwd){
        final GetCardOrderOperator getCardOrderOperator = new GetCardOrderOperator(context);
        getCardOrderOperator.setParams(sn, pwd);

        getCardOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean result, Object obj) {

                if (result) {
                    Intent intent = new Intent(context, CardOrderDetailActivity.class);
                    intent.putExtra("key_card_order", getCardOrderOperator.getCardOrderEntry());
                    startActivity(intent);
                } else {
                    getCardOrderOperator.showResultInfo();
                }
            }
        });
    }

    private void initData() {

        if (getIntent() != null) {
            // The card extra is used only when it is a GoodsCardEntry; otherwise the list stays
            // empty until a refresh.
            if(getIntent().getSerializableExtra(KEY_GOODS_CARD) != null && getIntent().getSerializableExtra(KEY_GOODS_CARD) instanceof GoodsCardEntry) {
                goodsCardEntry = (GoodsCardEntry) getIntent().getSerializableExtra(KEY_GOODS_CARD);

                adapter.removeAll();
                adapter.addItemLast(goodsCardEntry.good_list);
                adapter.notifyDataSetChanged();
            }

            // These reads sit outside the card check, so a missing extra replaces the empty-string
            // default with null.
            cardSn = getIntent().getStringExtra(KEY_CARD_SN);
            cardPwd = getIntent().getStringExtra(KEY_CARD_PWD);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_general, menu);
        MenuItem rightItem = menu.findItem(R.id.action_right);
        rightItem.setIcon(R.drawable.ic_service_white);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The service icon opens PickUpOrderSearchActivity; every item, handled or not, still goes
        // to super.
        switch (item.getItemId()) {
            case R.id.action_right:
                Intent intent = new Intent(this, PickUpOrderSearchActivity.class);
                startActivity(intent);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the first checked item, or a fresh GoodsItemEntry when none is checked.
     */
    private GoodsItemEntry getSelectGoods(){
        for (int i = 0; i < adapter.getItemCount();i++) {
           if(adapter.getItem(i).isChecked){
               return adapter.getItem(i);
           }
        }
        return new GoodsItemEntry();

    }

    @OnClick(R.id.btn_confim)
    public void onClick() {

        // The no-selection branch fires only if the entry from getSelectGoods has goods_id -1. The
        // second getSelectGoods call below returns the same item, since nothing changes the list
        // in between.
        if(getSelectGoods().goods_id == -1){
            showToast("请选择礼盒");
        }else{

            Intent intent = new Intent(context,PickUpOrderConfirmActivity.class);
            intent.putExtra(PickupSelectGoodsActivity.KEY_GOODS_CARD, goodsCardEntry);
            intent.putExtra(PickupSelectGoodsActivity.KEY_CARD_SN, cardSn);
            intent.putExtra(PickupSelectGoodsActivity.KEY_CARD_PWD, cardPwd);
            intent.putExtra("key_goods_select", getSelectGoods());
            startActivity(intent);

        }

    }
}
