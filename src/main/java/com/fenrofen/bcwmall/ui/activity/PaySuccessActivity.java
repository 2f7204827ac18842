/*
 * Shows the page after a payment. onCreate binds the views and sets the title. initView fills the
 * fixed parts from the intent extras, and requestData then starts two separate requests: one for
 * the banner and recommended goods, one for the first-order award. The banner and the
 * recommendation label start hidden and appear only when the reply carries them. Tapping the QR
 * code loads it as a bitmap and saves it to the album through the generated permissions
 * dispatcher.
 */
package com.fenrofen.bcwmall.ui.activity;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.miverio.tools.adapter.BaseAdapter;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.FirstOrderOperator;
import com.fenrofen.bcwmall.api.php.PaySuccessOperator;
import com.fenrofen.bcwmall.entity.FirstOrderEntry;
import com.fenrofen.bcwmall.entity.PaySuccessEntry;
import com.fenrofen.bcwmall.entity.PaySuccessGoodsItemEntry;
import com.fenrofen.bcwmall.entity.enums.OrderType;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.router.RouterUrl;
import com.fenrofen.bcwmall.ui.adapter.PaySuccessGoodsAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.FirstOrderAwardPop;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 支付成功: the amount paid, the member remind of a VIP gift order, the member group's QR code,
 * the first-order award and recommended goods. Extras: "money" (double), "status" (the VIP gift
 * value, 0 = none, 1 = SVIP, else VIP), "from" (true when opened from an existing order, which is
 * then where "see order" goes back to).
 */
@Route(path = RouterUrl.PAY_SUCCESS, extras = RouterExtras.EXTRA_LOGIN)
@RuntimePermissions
public class PaySuccessActivity extends BaseImmersionBarActivity {

    /**
     * The same image is both displayed and saved, so the saved picture matches the one on screen.
     */
    private static final String QRCODE_URL = "https://oss.shop.example/wx-app/user/cicode.png";

    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.ll_vip_remind)
    LinearLayout llVipRemind;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_bottom_label)
    TextView tvBottomLabel;
    @BindView(R.id.tv_vip_show)
    TextView tvVipShow;

    /**
     * Read from the "from" extra. When true, "see order" only closes this page and opens no new
     * order list.
     */
    private boolean from;
    /**
     * Null until the pay-success request succeeds, which is why the banner click checks it.
     */
    private PaySuccessEntry paySuccessEntry;
    private PaySuccessGoodsAdapter goodsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        // Order matters: initView creates goodsAdapter before requestData starts the request whose
        // reply is handed to it.
        initTitle();
        initView();
        requestData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "支付成功");
    }

    private void initView() {
        // Missing extras fall back to 0, 0 and false. That shows an amount of 0, hides the VIP
        // remind and treats the page as not opened from an order.
        double money = getIntent().getDoubleExtra("money", 0);
        int status = getIntent().getIntExtra("status", 0);
        from = getIntent().getBooleanExtra("from", false);

        tvTotalAmount.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(money)));
        llVipRemind.setVisibility(status > 0 ? View.VISIBLE : View.GONE);
        // The text is set even when the row is hidden. For example, status 1 gives the SVIP text,
        // status 2 the VIP text, and status 0 hides the row.
        tvVipShow.setText(status == 1 ? "恭喜您成为SVIP会员" : "恭喜您成为VIP会员");
        ImageUtil.getInstance().loadNormalImage(this, QRCODE_URL, imgQrcode);
        // Kept hidden until showPaySuccess finds a banner image or goods, so a failed request
        // leaves both hidden.
        imgBanner.setVisibility(View.GONE);
        tvBottomLabel.setVisibility(View.GONE);

        // A two-column grid with a spacing argument of 10. Nested scrolling is turned off, so the
        // grid does not take part in nested scrolling with its parent.
        rcList.setLayoutManager(new GridLayoutManager(this, 2));
        rcList.addItemDecoration(new GridSpacingItemDecoration(this, 2, 10));
        rcList.setNestedScrollingEnabled(false);
        goodsAdapter = new PaySuccessGoodsAdapter(this);
        rcList.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener<PaySuccessGoodsItemEntry>() {
            @Override
            public void onItemClick(View view, int position, PaySuccessGoodsItemEntry data) {
                // Opens the goods detail page by the tapped row's goods id.
                ARouter.getInstance().build(RouterUrl.GOODS_DETAIL).withInt("id", data.getGoods_id()).navigation();
            }

            // A long press does nothing.
            @Override
            public void onItemLongClick(View view, int position, PaySuccessGoodsItemEntry data) {

            }
        });
    }

    private void requestData() {
        // The operator keeps the parsed reply, which is read back through getPaySuccessEntry once
        // the callback reports success. A failure leaves the page as initView set it.
        PaySuccessOperator paySuccessOperator = new PaySuccessOperator(this);
        paySuccessOperator.onReq((success, obj) -> {
            if (success) {
                paySuccessEntry = paySuccessOperator.getPaySuccessEntry();
                showPaySuccess();
            }
        });

        // The award pop shows only for an order that earned first-order coupons.
        FirstOrderOperator firstOrderOperator = new FirstOrderOperator(this);
        firstOrderOperator.onReq((success, obj) -> {
            FirstOrderEntry entry = firstOrderOperator.getFirstOrderEntry();
            // The reply may arrive after the user has left, so isFinishing stops the pop from
            // opening on a page that is already closing.
            if (success && entry.getCount() > 0 && !isFinishing()) {
                new FirstOrderAwardPop(this, entry.getMoney(), entry.getCount()).show(getWindow().getDecorView());
            }
        });
    }

    private void showPaySuccess() {
        // Each part appears only when present. An empty banner image keeps the banner hidden, and
        // a null or empty goods list keeps the label and grid hidden.
        if (!TextUtils.isEmpty(paySuccessEntry.getBanner_img())) {
            imgBanner.setVisibility(View.VISIBLE);
            ImageUtil.getInstance().loadNormalImage(this, paySuccessEntry.getBanner_img(), imgBanner);
        }
        if (paySuccessEntry.getGoods_list() != null && !paySuccessEntry.getGoods_list().isEmpty()) {
            tvBottomLabel.setVisibility(View.VISIBLE);
            tvBottomLabel.setText("为你推荐");
            goodsAdapter.setItem(paySuccessEntry.getGoods_list());
            // Needed so the grid redraws with the new items.
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.img_banner, R.id.ll_qrcode, R.id.btn_go_vip_page, R.id.btn_go_order_list, R.id.btn_go_home_page})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_banner:
                // Guards the time before the pay-success data has arrived.
                if (paySuccessEntry != null) {
                    ActionUtil.go(this, paySuccessEntry.getBanner_url());
                }
                break;
            case R.id.ll_qrcode:
                saveQrcode();
                break;
            case R.id.btn_go_vip_page:
                // Routes by the "superVip" action name through ActionUtil, then leaves this page.
                ActionUtil.go(this, "superVip");
                finish();
                break;
            case R.id.btn_go_order_list:
                // An order opened from the list or its detail goes back there.
                if (!from) {
                    ARouter.getInstance().build(RouterUrl.ORDER).withInt("type", OrderType.ALL.value()).navigation();
                }
                // The page finishes in both cases. With from true, the user lands back on the
                // order screen that opened it.
                finish();
                break;
            case R.id.btn_go_home_page:
                // Goes home through ActionUtil's route names, in the same way as the VIP button.
                ActionUtil.go(this, "home/index");
                finish();
                break;
        }
    }

    /**
     * Loads the QR code at full size and saves it once storage permission is held.
     */
    private void saveQrcode() {
        // Both outcomes are posted to handler, so the toast and the permission check run from its
        // queue rather than inside the Glide callback.
        ImageUtil.getInstance().loadListenerImage(this, QRCODE_URL, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                handler.post(() -> CommonUtil.showToast(PaySuccessActivity.this, "二维码加载失败"));
                // Returning false lets Glide carry on with its normal handling of the result.
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // The generated dispatcher calls showSave2Gallery straight away when both storage
                // permissions are held. Otherwise it asks for them, showing the rationale pop
                // first when the system calls for one.
                handler.post(() -> PaySuccessActivityPermissionsDispatcher.showSave2GalleryWithPermissionCheck(PaySuccessActivity.this, resource, "会员社群_二维码"));
                return false;
            }
        });
    }

    /**
     * Called only through the dispatcher, so saving always comes after the permission check.
     */
    @NeedsPermission({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showSave2Gallery(Bitmap bitmap, String fileName) {
        CommonUtil.save2Album(this, bitmap, fileName);
    }

    @OnShowRationale({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showRationaleForSave2Gallery(PermissionRequest request) {
        // The user decides in the pop. OK continues the system request; cancel ends it, which
        // leads to the denied handler.
        MessagePop messagePop = new MessagePop(this);
        messagePop.setContent("保存相册需要赋予此权限");
        messagePop.setOkButtonText("授权");
        messagePop.setCancelButtonText("拒绝");
        messagePop.show(getWindow().getDecorView());
        messagePop.setBack(new MessagePop.CallBack() {
            @Override
            public void ok() {
                request.proceed();
            }

            @Override
            public void cancel() {
                request.cancel();
            }
        });
    }

    @OnPermissionDenied({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showDeniedForSave2Gallery() {
        // The bitmap is dropped, and tapping the code again starts the load and the permission
        // check over.
        CommonUtil.showToast(this, "保存相册获取权限被拒绝");
    }

    @OnNeverAskAgain({WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE})
    void showNeverAskForSave2Gallery() {
        // After the user picks "never ask again", only the system settings can grant the
        // permission, so the toast points there.
        CommonUtil.showToast(this, "请手动跳转到设置开启保存相册的权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call showSave2Gallery, the denied handler or
        // the never-ask handler. Without this line, the save never runs after the user grants the
        // permission in the system dialog.
        PaySuccessActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
