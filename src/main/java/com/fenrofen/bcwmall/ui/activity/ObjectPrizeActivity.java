/*
 * Screen for claiming a physical prize: on creation it loads the prize goods' details, then the
 * user's default address, and shows either the add-address panel or the filled address panel. An
 * address chosen elsewhere comes back as an AddressRefreshEvent on the main thread, which updates
 * addressId and the panels. Both the load and the event enable the confirm button when an address
 * is present and disable it otherwise. Confirm sends addressId, awardId and drawId to claim the
 * prize, posts LotRefreshEvent, and after one second opens the resulting order and closes.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.StringUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.DrawGoodsDetailOjerator;
import com.fenrofen.bcwmall.api.java.ReceivePrizeOjerator;
import com.fenrofen.bcwmall.api.java.UserAddressDefaultOjerator;
import com.fenrofen.bcwmall.entity.DrawGoodsDetailEntry;
import com.fenrofen.bcwmall.entity.UserAddressDefaultEntry;
import com.fenrofen.bcwmall.event.AddressRefreshEvent;
import com.fenrofen.bcwmall.event.LotRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.LineTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实物奖品
 */
@Route(path = "/bcwmall/objectPrize", extras = RouterExtras.EXTRA_LOGIN)
public class ObjectPrizeActivity extends BaseImmersionBarActivity {

    /**
     * Route parameters filled from the launching intent by the autowired injector; goodsId picks
     * the goods detail to load, while awardId and drawId are sent with the claim.
     */
    @Autowired(name = "goodsId")
    int goodsId;
    @Autowired(name = "awardId")
    int awardId;
    @Autowired(name = "drawId")
    int drawId;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_add_address)
    LinearLayout llAddAddress;
    @BindView(R.id.ll_has_address)
    LinearLayout llHasAddress;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_origin_price)
    LineTextView tvOriginPrice;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    /**
     * Set by the goods-detail load; the goods image click reads its goods id.
     */
    private DrawGoodsDetailEntry drawGoodsDetailEntry;
    /**
     * Address sent with the claim; -1 until the default address or an address event supplies one,
     * and onAddressEvent treats any negative value as no address.
     */
    private long addressId = -1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_object_prize);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the address subscriber receives events
        // only while the activity exists.
        EventBus.getDefault().register(this);
        initTitle();
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, R.string.get_prize);
    }

    /**
     * Three views share this handler: the add panel opens the address editor, the filled panel
     * opens the address list marked as coming from order confirmation, and the confirm button
     * sends the claim.
     */
    @OnClick({R.id.btn_confirm, R.id.ll_add_address, R.id.ll_has_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_address:
                ARouter.getInstance().build("/bcwmall/addressEdit").navigation();
                break;
            case R.id.ll_has_address:
                ARouter.getInstance().build("/bcwmall/addresseList")
                        .withString("from", "order_confirm")
                        .navigation();
                break;
            case R.id.btn_confirm:
                requestReceiveObjectPrize();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddressEvent(AddressRefreshEvent event) {
        // A negative id swaps back to the add-address panel and disables confirm; otherwise the
        // panel shows consignee, mobile and the region and street joined after a leading empty
        // string, and confirm is enabled.
        addressId = event.entry.getAddress_id();
        if (addressId < 0) {
            llAddAddress.setVisibility(View.VISIBLE);
            llHasAddress.setVisibility(View.GONE);
            btnConfirm.setEnabled(false);
        } else {
            llAddAddress.setVisibility(View.GONE);
            llHasAddress.setVisibility(View.VISIBLE);
            tvName.setText(event.entry.getConsignee());
            tvPhone.setText(event.entry.getMobile());
            tvAddress.setText(StringUtils.join(new String[]{"", event.entry.getProvince_name(), event.entry.getCity_name(), event.entry.getArea_name(), event.entry.getAddress()}));
            btnConfirm.setEnabled(true);
        }
    }

    /**
     * Two chained requests: the default-address request starts only after the goods detail
     * succeeds, so the content view is shown only from the second request's callback. A failure of
     * the first request shows its exception in the state view.
     */
    private void requestData() {
        loadingLayout.showLoadingView(false);
        DrawGoodsDetailOjerator ojerator = new DrawGoodsDetailOjerator(this);
        // Fills goodsId into the operator's action template with String.format before the request
        // is sent.
        ojerator.action = String.format(ojerator.getAction(), goodsId);
        ojerator.onReq((isSuccess, exception) -> {
            if (isSuccess) {
                drawGoodsDetailEntry = ojerator.getDrawGoodsDetailEntry();
                ImageUtil.getInstance().loadNormalImage(ObjectPrizeActivity.this, drawGoodsDetailEntry.getGoodsImg(), imgGoods);
                tvProductName.setText(drawGoodsDetailEntry.getGoodsName());
                tvOriginPrice.setText(NumberFormatUtils.formatNumber(drawGoodsDetailEntry.getShopPrice()));
                UserAddressDefaultOjerator ojerator2 = new UserAddressDefaultOjerator(ObjectPrizeActivity.this);
                ojerator2.onReq((isSuccess2, exception2) -> {
                    if (isSuccess2) {
                        loadingLayout.showContentView();
                        UserAddressDefaultEntry userAddressDefaultEntry = ojerator2.getUserAddressDefaultEntry();
                        llAddAddress.setVisibility(View.GONE);
                        llHasAddress.setVisibility(View.VISIBLE);
                        addressId = userAddressDefaultEntry.getAddressId();
                        tvName.setText(userAddressDefaultEntry.getConsignee());
                        tvPhone.setText(userAddressDefaultEntry.getMobile());
                        tvAddress.setText(userAddressDefaultEntry.getAddress());
                        btnConfirm.setEnabled(true);
                    } else {
                        // A failed default-address request with code 600 is still shown as
                        // content, with the add-address panel visible and confirm disabled; any
                        // other failure shows the exception in the state view.
                        if (ojerator2.getCode() == 600) {
                            loadingLayout.showContentView();
                            llAddAddress.setVisibility(View.VISIBLE);
                            llHasAddress.setVisibility(View.GONE);
                            btnConfirm.setEnabled(false);
                        } else {
                            loadingLayout.showStateView(exception2.toString());
                        }
                    }
                });
            } else {
                loadingLayout.showStateView(exception.toString());
            }
        });
    }

    /**
     * Clicking the goods image opens the goods detail page for the id taken from the loaded prize
     * details.
     */
    @OnClick(R.id.img_goods)
    public void onViewClicked() {
        ARouter.getInstance().build("/bcwmall/data-list/detail-goods")
                .withInt("id", drawGoodsDetailEntry.getGoodsId())
                .navigation();
    }

    private void requestReceiveObjectPrize() {
        loadingLayout.showLoadingView();
        final ReceivePrizeOjerator ojerator = new ReceivePrizeOjerator(this);
        // Passes the current addressId with the route's awardId and drawId; the third argument is
        // always 0 here.
        ojerator.setParams(addressId, awardId, 0, drawId);
        ojerator.onReq((isSuccess, exception) -> {
            // The loading view is cleared on both outcomes before the result is handled.
            loadingLayout.showContentView();
            if (isSuccess) {
                CommonUtil.showToast(ObjectPrizeActivity.this, R.string.get_prize_ok);
                // Posted before the delayed navigation, so LotRefreshEvent subscribers refresh
                // while the toast is showing.
                EventBus.getDefault().post(new LotRefreshEvent());
                // After 1000 ms opens the order detail with the order id from the claim response,
                // then finishes this activity so back navigation does not return to the claim
                // screen.
                handler.postDelayed(() -> {
                    ARouter.getInstance().build("/bcwmall/user-event/order-detail")
                            .withInt("id", ojerator.getReceivePrizeEntry().getOrderId())
                            .navigation();
                    ObjectPrizeActivity.this.finish();
                }, 1000);
            } else {
                CommonUtil.showToast(ObjectPrizeActivity.this, exception.toString());
            }
        });
    }
}
