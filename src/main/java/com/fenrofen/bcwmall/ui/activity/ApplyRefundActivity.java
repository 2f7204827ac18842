/*
 * Collects and submits a refund or after-sale request for one order item. On start, requestData
 * loads the refund options and amount limit for orderId and goodsId. For a full refund the amount
 * is fixed; otherwise the user types an amount up to the limit. Confirm checks the service, reason
 * and amount, then either submits at once or first uploads each picked image in turn through
 * QiniuUploadManager, collecting URLs into selectUrls before submitRefund sends everything. On
 * success it posts order and refund detail refresh events and closes the screen shortly
 * afterwards.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.GridSpacingItemDecoration;
import com.miverio.tools.utils.AppManager;
import com.miverio.tools.utils.NumberFormatUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.RefundApplyOperator;
import com.fenrofen.bcwmall.api.php.RefundCommitOperator;
import com.fenrofen.bcwmall.entity.RefundInitEntry;
import com.fenrofen.bcwmall.event.OrderDetailRefreshEvent;
import com.fenrofen.bcwmall.event.RefundDetailRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.GridImageAdapter;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.DecimalInputFilter;
import com.fenrofen.bcwmall.widget.manager.QiniuUploadManager;
import com.fenrofen.bcwmall.widget.pop.SingleSelectPop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/bcwmall/applyRefund", extras = RouterExtras.EXTRA_LOGIN)
public class ApplyRefundActivity extends BaseActivity implements GridImageAdapter.onAddPicClickListener {

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.tv_choose_service)
    TextView tvChooseService;
    @BindView(R.id.tv_choose_reason)
    TextView tvChooseReason;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.et_description)
    EditText etDescription;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private GridImageAdapter gridImageAdapter;
    /**
     * Images picked for upload, at most 5. It is handed to the adapter in initView and again after
     * each pick, and its size drives both the upload chain and the picker's remaining limit.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private SingleSelectPop servicePop;
    private SingleSelectPop reasonPop;
    private RefundInitEntry refundEntry;
    /**
     * URLs of uploaded images, in pick order. Confirm clears it before each upload run, so a retry
     * after a failure starts again from the first image.
     */
    private ArrayList<String> selectUrls = new ArrayList<>();
    /**
     * Index of the image currently being uploaded; reset to 0 at the start and at the end of each
     * run.
     */
    private int uploadPosition = 0;
    /**
     * These four are read when confirm is pressed and passed on to submitRefund.
     */
    private String choose_service;
    private String refund_reason;
    private String money;
    private String description;

    @Autowired(name = "id")
    int orderId;
    @Autowired(name = "goodsId")
    int goodsId;
    @Autowired(name = "refundId")
    int refundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_refund);
        ButterKnife.bind(this);
        initImmersionBar();
        initTitle();
        initView();
        initListener();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "申请退款");
    }

    private void initView() {
        etMoney.setFilters(new InputFilter[]{new DecimalInputFilter(2)});
        rcList.setNestedScrollingEnabled(false);
        rcList.setLayoutManager(new GridLayoutManager(this, 4));
        rcList.addItemDecoration(new GridSpacingItemDecoration(this, 4, 3));
        gridImageAdapter = new GridImageAdapter(this);
        // The limit of 5 matches the 5 used in onAddPicClick.
        gridImageAdapter.setSelectMax(5);
        gridImageAdapter.setList(selectList);
        rcList.setAdapter(gridImageAdapter);
        gridImageAdapter.setOnAddPicClickListener(this);

        // The fetch starts before initListener runs, and the loading view covers the form until it
        // returns.
        requestData();
    }

    private void initListener() {
        gridImageAdapter.setOnItemEventListener(new GridImageAdapter.OnItemEventListener() {
            @Override
            public void onItemClick(int position, View itemView) {
                PictureSelector.create(ApplyRefundActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .openExternalPreview(position, selectList);
            }

            @Override
            public void onItemDelete(int position) {
                // Reloads selectList from the adapter so that uploads and the picker limit reflect
                // the removed image.
                selectList = gridImageAdapter.getDatas();
            }
        });
    }

    private void requestData() {
        loadingLayout.showLoadingView(false);
        RefundApplyOperator applyOperator = new RefundApplyOperator(this);
        applyOperator.setParams(orderId, goodsId);
        applyOperator.onReq((success, errorResult) -> {
            if (success) {
                loadingLayout.showContentView();
                refundEntry = applyOperator.getRefundInitEntry();
                // When is_full_refund is 1, the amount field is locked and shows the formatted
                // full amount. Otherwise it stays editable, is emptied, and its hint shows the
                // maximum.
                if (refundEntry.getIs_full_refund() == 1) {
                    etMoney.setEnabled(false);
                    etMoney.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(refundEntry.getRefund_money())));
                } else {
                    etMoney.setEnabled(true);
                    etMoney.setHint(getString(R.string.refund_max_money, NumberFormatUtils.formatNumber(refundEntry.getRefund_money())));
                    etMoney.setText("");
                }
            } else {
                loadingLayout.showStateView(errorResult.toString());
            }
        });
    }

    // uploads the selected images one after another, then submits the refund
    private void uploadBitmap(String file) {
        // A missing file ends the run: the content view comes back and a toast is shown. The URLs
        // gathered so far stay in selectUrls until the next confirm clears them.
        File uploadFile = new File(file);
        if (!uploadFile.exists()) {
            loadingLayout.showContentView();
            CommonUtil.showToast(this, "图片不存在，请重试");
            return;
        }
        QiniuUploadManager.getInstance().onUpload(uploadFile, (key, info, response) -> {
            if (info.isOK()) {
                // Each successful upload's key becomes a full URL, kept in pick order.
                String url = "http://images.shop.example/" + key;
                selectUrls.add(url);
                // With three images, uploads go at positions 0, 1 and 2. After the third succeeds,
                // uploadPosition reaches 3, which equals the list size, so it resets and
                // submitRefund runs.
                uploadPosition++;
                if (uploadPosition >= selectList.size()) {
                    uploadPosition = 0;
                    submitRefund();
                } else {
                    uploadBitmap(selectList.get(uploadPosition).getCompressPath());
                }
            } else {
                // A failed upload stops the chain. Pressing confirm again restarts it from the
                // first image.
                loadingLayout.showContentView();
                CommonUtil.showToast(ApplyRefundActivity.this, "图片上传失败，请重试");
            }
        }, null);
    }

    private void submitRefund() {
        RefundCommitOperator commitOperator = new RefundCommitOperator(this);
        // selectUrls is empty when no images were picked.
        commitOperator.setParams(refundId, orderId, goodsId, refund_reason, money, choose_service, description, selectUrls);
        commitOperator.onReq((success, errorResult) -> {
            // The content view comes back for both outcomes.
            loadingLayout.showContentView();
            if (success) {
                EventBus.getDefault().post(new OrderDetailRefreshEvent());
                EventBus.getDefault().post(new RefundDetailRefreshEvent());
                CommonUtil.showToast(ApplyRefundActivity.this, R.string.commit_success);
                // The screen closes half a second after the success toast, through the handler
                // supplied by the base activity.
                handler.postDelayed(() -> onBackPressed(), 500L);
            } else {
                CommonUtil.showToast(ApplyRefundActivity.this, errorResult.toString());
            }
        });
    }

    @OnClick({R.id.ll_apply_reason, R.id.rl_apply_for, R.id.tv_ask_service, R.id.btn_confirm})
    public void onViewClicked(View view) {
        AppManager.getInstance().addActivity(this);
        switch (view.getId()) {
            case R.id.ll_apply_reason:
                // Both popups are built once from refundEntry's options and reused after that.
                // They depend on requestData having succeeded first.
                if (reasonPop == null)
                    reasonPop = new SingleSelectPop(this, refundEntry.getRefund_reason_option());
                // The chosen text is written to the label, and confirm reads the label back as the
                // submitted value.
                reasonPop.setCallBack((position, content) -> {
                    tvChooseReason.setText(content);
                });
                reasonPop.show(this.getWindow().getDecorView());
                break;
            case R.id.rl_apply_for:
                if (servicePop == null)
                    servicePop = new SingleSelectPop(this, refundEntry.getApply_service_option());
                servicePop.setCallBack((position, content) -> {
                    tvChooseService.setText(content);
                });
                servicePop.show(this.getWindow().getDecorView());
                break;
            case R.id.tv_ask_service:
                // This id has no action here.
                break;
            case R.id.btn_confirm:
                choose_service = tvChooseService.getText().toString();
                refund_reason = tvChooseReason.getText().toString();
                description = etDescription.getText().toString();
                // The checks run in order: service, reason, amount. The first one that fails shows
                // its toast, and break stops the submission.
                if (TextUtils.isEmpty(choose_service)) {
                    CommonUtil.showToast(this, R.string.refund_message_service);
                    break;
                }
                if (TextUtils.isEmpty(refund_reason)) {
                    CommonUtil.showToast(this, R.string.refund_message_reason);
                    break;
                }
                if (refundEntry.getIs_full_refund() < 1) {
                    money = etMoney.getText().toString();
                    if (TextUtils.isEmpty(money)) {
                        CommonUtil.showToast(this, R.string.refund_message_money);
                        break;
                    }
                    double mMony = Double.parseDouble(money);
                    // Example: with a limit of 50.0, an input of 60 is rejected with a toast. An
                    // input of 50 passes, because the check is strictly greater-than.
                    if (refundEntry.getRefund_money() < mMony) {
                        CommonUtil.showToast(this, "退款金额不得超过¥" + refundEntry.getRefund_money());
                        break;
                    }
                } else {
                    // A full refund sends the server's amount as text; for example, 50.0 becomes
                    // "50.0".
                    money = String.valueOf(refundEntry.getRefund_money());
                }
                loadingLayout.showLoadingView();
                // With no images picked, the request is sent straight away without any upload.
                if (selectList.isEmpty()) {
                    submitRefund();
                } else {
                    uploadPosition = 0;
                    selectUrls.clear();
                    uploadBitmap(selectList.get(uploadPosition).getCompressPath());
                }
                break;
        }
    }

    @Override
    public void onAddPicClick() {
        // The picker allows only as many images as remain under 5; for example, with 2 already
        // picked it allows 3. Compression supplies the getCompressPath used for upload, and 188 is
        // the request code that onActivityResult checks.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(5 - selectList.size())
                .minSelectNum(1)
                .compress(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 188) {
            // New picks are added after the earlier ones.
            selectList.addAll(PictureSelector.obtainMultipleResult(data));
            gridImageAdapter.setList(selectList);
            gridImageAdapter.notifyDataSetChanged();
        }
    }

    private void initImmersionBar() {
        // Uses resize mode for the soft keyboard. The confirm button is hidden while the keyboard
        // is open and shown again once it closes.
        ImmersionBar.with(this).statusBarColor(R.color.color_white).statusBarDarkFont(true, 0.2f)
                .keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .setOnKeyboardListener((isKeyboardShowing, keyboardHeight) -> btnConfirm.setVisibility(isKeyboardShowing ? View.GONE : View.VISIBLE))
                .navigationBarColor(R.color.color_white).navigationBarDarkIcon(true)
                .fitsSystemWindows(true).init();
    }
}
