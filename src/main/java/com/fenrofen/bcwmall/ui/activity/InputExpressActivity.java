/*
 * Lets the user enter the courier company and tracking number for a refund shipment. On create it
 * loads the company names and a goods summary for orderId and goodsId. The company names feed a
 * single-choice popup that fills the company field. Confirm checks that both fields are filled,
 * submits them with refundId, posts a RefundDetailRefreshEvent and closes the screen half a second
 * later.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.miverio.tools.loading.LoadingLayout;
import com.miverio.tools.utils.KeyboardUtil;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.php.ExpressCompanysOperator;
import com.fenrofen.bcwmall.api.php.ExpressSubmitOperator;
import com.fenrofen.bcwmall.entity.ExpressListEntry;
import com.fenrofen.bcwmall.event.RefundDetailRefreshEvent;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;
import com.fenrofen.bcwmall.widget.pop.SingleSelectPop;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Package com.fenrofen.bcwmall.ui.activity.
 * 填写快递信息页
 */

@Route(path = "/bcwmall/inputExpress", extras = RouterExtras.EXTRA_LOGIN)
public class InputExpressActivity extends BaseImmersionBarActivity {
    @BindView(R.id.et_express_sn)
    EditText etExpressSn;
    @BindView(R.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.img_goods)
    ImageView imgGoods;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;

    /**
     * Set from route extras under these keys and stay 0 when nothing fills them.
     */
    @Autowired(name = "refundId")
    int refundId;
    @Autowired(name = "goodsId")
    int goodsId;
    @Autowired(name = "id")
    int orderId;

    /**
     * Company names from the load response; null until that request succeeds.
     */
    private ArrayList<String> list;
    /**
     * Created on the first tap on the company row and reused after that.
     */
    private SingleSelectPop expressPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_express);
        ButterKnife.bind(this);

        initTitle();
        requestData();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"填写快递信息");
    }

    private void requestData(){
        // The whole page shows loading until the companies arrive; a failure replaces it with a
        // state view carrying the server message.
        loadingLayout.showLoadingView(false);
        ExpressCompanysOperator mExpressCompanysOperator = new ExpressCompanysOperator(this);
        mExpressCompanysOperator.setParams(orderId, goodsId);
        mExpressCompanysOperator.onReq((isSuccess,message)->{
            if (isSuccess){
                loadingLayout.showContentView();
                final ExpressListEntry expressListEntry = mExpressCompanysOperator.getExpressListEntry();
                list = expressListEntry.getList();

                // The goods section is filled only when the response includes goods; otherwise the
                // layout's default texts and image remain.
                if (expressListEntry.getGoods() != null){
                    final ExpressListEntry.ExpressGoodsEntry goods = mExpressCompanysOperator.getExpressListEntry().getGoods();
                    tvName.setText(goods.getGoods_name());
                    // Shown as a multiplier, so a quantity of 2 reads "X2".
                    tvCount.setText("X" + goods.getGoods_number());
                    // The formatted price is inserted into the RMB_yuan string resource.
                    tvPrice.setText(getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(goods.getShop_price())));
                    ImageUtil.getInstance().loadNormalImage(this, goods.getGoods_img(), imgGoods);
                }
            } else {
                loadingLayout.showStateView(message.toString());
            }
        });
    }

    /**
     * 快递单提交
     */
    private void submitExpress(){
        String company = tvExpressCompany.getText().toString();
        String sn = etExpressSn.getText().toString();

        // The company is checked before the number, so a tap with both fields empty shows only the
        // company toast.
        if (TextUtils.isEmpty(company)){
            CommonUtil.showToast(this,R.string.message_no_company);
            return;
        }

        if (TextUtils.isEmpty(sn)){
            CommonUtil.showToast(this,R.string.message_no_sn);
            return;
        }

        // Loading covers the page during submission and is removed in the callback whatever the
        // outcome.
        loadingLayout.showLoadingView();
        ExpressSubmitOperator mExpressSubmitOperator = new ExpressSubmitOperator(this);
        mExpressSubmitOperator.setParams(refundId, company, sn);
        mExpressSubmitOperator.onReq((isSuccess,message)->{
            loadingLayout.showContentView();
            if (isSuccess){
                // Subscribers to RefundDetailRefreshEvent are told to reload before this screen
                // closes.
                EventBus.getDefault().post(new RefundDetailRefreshEvent());
                CommonUtil.showToast(this,R.string.commit_success);
                // The close waits 500 ms after the success toast, and super.onBackPressed is
                // called from inside the handler callback.
                handler.postDelayed(()->super.onBackPressed(),500);
            } else {
                CommonUtil.showToast(this,message.toString());
            }
        });
    }

    @OnClick({R.id.ll_content, R.id.btn_confirm, R.id.ll_express_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_content:
                // Tapping the content area hides the soft keyboard.
                KeyboardUtil.getInstance().hideSoftInput(this);
                break;
            case R.id.ll_express_company:
                // The popup takes whatever list holds at its first creation; later taps reuse it
                // with that same list.
                if (expressPop==null){
                    expressPop = new SingleSelectPop(this, list);
                }
                expressPop.show(getWindow().getDecorView());
                // The callback is set again after each show and writes the chosen name into the
                // field that submitExpress reads.
                expressPop.setCallBack((position, entity) -> tvExpressCompany.setText(entity));
                break;
            case R.id.btn_confirm:
                submitExpress();
                break;
        }
    }
}
