/*
 * Shows one refund request: a status line, a step timeline, the return address, shipping details
 * once they are entered, item info, and action buttons chosen by refund status. onCreate binds
 * views, registers with EventBus, builds both lists and calls requestData. On success, requestData
 * stores the response in entry and redraws every panel from it. The panel methods and several
 * click cases read entry, so they depend on a successful load. A RefundDetailRefreshEvent reloads
 * the page.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.recyclerview.decoration.SpaceItemDecoration;
import com.miverio.tools.utils.DensityUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.RefundCancelOperator;
import com.fenrofen.bcwmall.api.php.RefundDetailOperator;
import com.fenrofen.bcwmall.entity.RefundDetailEntry;
import com.fenrofen.bcwmall.event.OrderDetailRefreshEvent;
import com.fenrofen.bcwmall.event.RefundDetailRefreshEvent;
import com.fenrofen.bcwmall.event.RefundOrderCancelEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.adapter.RefundDetailAdapter;
import com.fenrofen.bcwmall.ui.adapter.RefundProcessAdapter;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.MessagePop;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/bcwmall/refundDetail",extras = RouterExtras.EXTRA_LOGIN)
public class RefundDetailActivity extends BaseImmersionBarActivity {
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.rc_process)
    RecyclerView rcProcess;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.tv_express_sn)
    TextView tvExpressSn;
    @BindView(R.id.ll_express)
    LinearLayout llExpress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rc_detail)
    RecyclerView rcDetail;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.btn_input_express)
    TextView btnInputExpress;
    @BindView(R.id.btn_reapply)
    TextView btnReapply;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Filled from the "id" extra, not "orderId", and stays 0 when that extra is absent. It is sent
     * again as "id" to the apply and express routes.
     */
    @Autowired(name = "id")
    int orderId;
    @Autowired(name = "refundId")
    int refundId;
    /**
     * btn_input_express refuses to navigate when this value is 0 or below.
     */
    @Autowired(name = "goodsId")
    int goodsId;
    @BindView(R.id.ll_action_layout)
    LinearLayout llActionLayout;
    /**
     * Null until the first successful load; a failed reload leaves the previous value in place.
     */
    private RefundDetailEntry entry;
    private RefundProcessAdapter refundProcessAdapter;
    private RefundDetailAdapter refundDetailAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; onRefreshRefundDetail receives events only while
        // this registration holds.
        EventBus.getDefault().register(this);
        initTitle();
        initView();
        requestData(false);
    }

    private void initView() {
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        rcProcess.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout draws item 0 at the bottom, so the last item of the flow list appears at
        // the top.
        linearLayoutManager.setReverseLayout(true);
        rcProcess.setLayoutManager(linearLayoutManager);
        refundProcessAdapter=new RefundProcessAdapter(this);
        rcProcess.setAdapter(refundProcessAdapter);

        rcDetail.setNestedScrollingEnabled(false);
        LinearLayoutManager detailLayoutManager=new LinearLayoutManager(this);
        detailLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcDetail.setLayoutManager(detailLayoutManager);
        // Adds 15dp of spacing between detail items.
        rcDetail.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(this,15)));
        refundDetailAdapter=new RefundDetailAdapter(this);
        rcDetail.setAdapter(refundDetailAdapter);
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"退款详情");
        // Puts a call icon in the title bar; its tap arrives in onOkButtonClick.
        TitleUtil.setOkButton(this, R.drawable.ic_call);
    }

    @Override
    public void onOkButtonClick() {
        CommonUtil.contactService(this);
    }

    private void requestData(boolean isRefresh) {
        // isRefresh is false on the first load from onCreate and true when reloading after a
        // RefundDetailRefreshEvent.
        loadingLayout.showLoadingView(isRefresh);
        RefundDetailOperator operator=new RefundDetailOperator(this);
        operator.setParams(orderId,goodsId,refundId);
        operator.onReq((success, message) -> {
            if (success){
                loadingLayout.showContentView();
                entry=operator.getRefundDetailEntry();
                tvDescription.setText(entry.getHeader_tips().getTitle());
                refundProcessAdapter.setItem(entry.getFlow_list());
                refundProcessAdapter.notifyDataSetChanged();
                // Every panel is redrawn in full on each load, so a refresh shows or hides the
                // address and express panels from the new data alone.
                initAddressPanel();
                initExpressPanel();
                refundDetailAdapter.setItem(entry.getInfo());
                refundDetailAdapter.notifyDataSetChanged();
                initBottomButton();
            }else {
                // On failure the content is replaced by a state view that shows the message, and
                // entry is not touched.
                loadingLayout.showStateView(message.toString());
            }
        });
    }
    //填写快递信息后显示
    private void initExpressPanel() {
        // The panel shows only when express info exists with a non-empty tracking number; the
        // company text is not checked.
        if (entry.getExpress_info()!=null&&!TextUtils.isEmpty(entry.getExpress_info().getExpress_sn())){
            llExpress.setVisibility(View.VISIBLE);
            tvExpressCompany.setText(entry.getExpress_info().getExpress_company());
            tvExpressSn.setText(entry.getExpress_info().getExpress_sn());
        }else {
            llExpress.setVisibility(View.GONE);
        }
    }

    private void initAddressPanel() {
        // The panel shows only when address info has a non-empty refund address; name and phone
        // are set even if they are empty.
        if (entry.getAddress_info()!=null&&!TextUtils.isEmpty(entry.getAddress_info().getRefund_address())){
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(entry.getAddress_info().getRefund_address());
            tvContactPhone.setText(entry.getAddress_info().getRefund_phone());
            tvName.setText(entry.getAddress_info().getRefund_name());
        }else {
            llAddress.setVisibility(View.GONE);
        }
    }

    //按退款状态显示底部按钮，全部隐藏时隐藏整个操作栏
    private void initBottomButton() {
        // Status 1 shows cancel and edit. Status 2 shows input-express only when apply type is 1.
        // Statuses -1, -2 and -3 show reapply unless is_refunding is 1, and any other status hides
        // all four. Example: status -2 with is_refunding 0 shows only reapply.
        if (entry.getRefund_status()==1){
            btnCancel.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnInputExpress.setVisibility(View.GONE);
            btnReapply.setVisibility(View.GONE);

        } else if (entry.getRefund_status()==2){
            btnCancel.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            if (entry.getApply_type()==1){
                btnInputExpress.setVisibility(View.VISIBLE);
            }else{
                btnInputExpress.setVisibility(View.GONE);
            }
            btnReapply.setVisibility(View.GONE);
        }else if (entry.getRefund_status()==-1||entry.getRefund_status()==-3||entry.getRefund_status()==-2){
            btnCancel.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnInputExpress.setVisibility(View.GONE);
            if (entry.getIs_refunding()==1){
                btnReapply.setVisibility(View.GONE);
            }else{
                btnReapply.setVisibility(View.VISIBLE);
            }
        }else {
            btnCancel.setVisibility(View.GONE);
            btnEdit.setVisibility(View.GONE);
            btnInputExpress.setVisibility(View.GONE);
            btnReapply.setVisibility(View.GONE);
        }
        // Must run after the branches above. It hides the whole bar when all four buttons are
        // GONE, so no empty strip is left.
        if (btnCancel.getVisibility()==View.GONE&&btnEdit.getVisibility()==View.GONE&&btnInputExpress.getVisibility()==View.GONE&&btnReapply.getVisibility()==View.GONE){
            llActionLayout.setVisibility(View.GONE);
        }else {
            llActionLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_cancel, R.id.btn_edit, R.id.btn_input_express, R.id.btn_reapply,R.id.tv_copy_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                //取消退货申请
                MessagePop messagePop=new MessagePop(this);
                messagePop.setContent(R.string.message_cancel_refund_tip);
                messagePop.show(getWindow().getDecorView());
                messagePop.setBack(new MessagePop.CallBack() {
                    @Override
                    public void ok() {
                        loadingLayout.showLoadingView();
                        RefundCancelOperator refundCancelOperator=new RefundCancelOperator(RefundDetailActivity.this);
                        // The cancel request sends only orderId and goodsId, not refundId.
                        refundCancelOperator.setParams(orderId,goodsId);
                        refundCancelOperator.onReq((success1, message1) -> {
                            loadingLayout.showContentView();
                            if (success1){
                                // On success, two events are posted so other pages can refresh.
                                // This page then closes 500 ms later through the inherited
                                // handler.
                                EventBus.getDefault().post(new OrderDetailRefreshEvent());
                                EventBus.getDefault().post(new RefundOrderCancelEvent(orderId));
                                CommonUtil.showToast(RefundDetailActivity.this,R.string.refund_message_cancel);
                                handler.postDelayed(()-> RefundDetailActivity.super.onBackPressed(),500);
                            }else {
                                CommonUtil.showToast(RefundDetailActivity.this,message1.toString());
                            }
                        });
                    }
                    @Override
                    public void cancel() {

                    }
                });

                break;
            // btn_edit has no break, so it falls through to the reapply case. Both open the
            // apply-refund route with orderId, goodsId and the refund id from entry.
            case R.id.btn_edit:
                //退货编辑页面
            case R.id.btn_reapply:
                //重新申请
                ARouter.getInstance().build("/bcwmall/applyRefund").withInt("id",orderId)
                        .withInt("goodsId",goodsId).withInt("refundId",entry.getRefund_id()).navigation();
                break;
            case R.id.btn_input_express:
                //填写退货快递信息
                if (goodsId<=0){
                   return;
                }
                ARouter.getInstance().build("/bcwmall/inputExpress")
                        .withInt("refundId",entry.getRefund_id()).withInt("goodsId",goodsId)
                        .withInt("id",orderId).navigation();
                break;
            case R.id.tv_copy_address:
                //复制地址
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the refund address to the clipboard under the label "address".
                cmb.setPrimaryClip(ClipData.newPlainText("address", entry.getAddress_info().getRefund_address()));
                CommonUtil.showToast(this, "地址已复制");
                break;
        }
    }

    /**
     * Delivered on the main thread, so requestData can update views; it reloads with isRefresh set
     * to true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshRefundDetail(RefundDetailRefreshEvent event){
        requestData(true);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate; without it EventBus would keep a reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
