/*
 * Shows the success result after a pickup card has been used, and offers to view the order or go
 * home. onCreate pops close path 1452, which the confirm page registered, and reads the card
 * number and password it was given. Order detail re-queries the card order with those credentials,
 * in the same way the search page does.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.event.PageSwitchEvent;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetCardOrderOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;

import de.greenrobot.event.EventBus;

/**
 * 提货券处理结果页
 */
public class PickupOrderDealActivity extends BaseCustomBarActivity {

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_desc)
    TextView tvPayDesc;
    @BindView(R.id.btn_goMain)
    Button btnGoMain;
    private String cardSn = "";
    private String cardPwd = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initView();
        App.getInstance().popClosePath(true,1452);//返回之前清除路径

        // These literal keys hold the same strings as the confirm page's KEY_CARD_SN and
        // KEY_CARD_PWD, so changing either side breaks the hand-off; a missing extra gives null.
        cardSn = getIntent().getStringExtra("key_card_sn");
        cardPwd = getIntent().getStringExtra("key_card_pwd");
    }

    private void initView() {
        setToolbarTitle(R.string.deal_success);
    }


    @OnClick({R.id.btn_orderDetail, R.id.btn_goMain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_orderDetail:
                // This uses the credentials from the intent, so a page started without them sends
                // null values.
                requestCardOrder(cardSn, cardPwd);
                break;
            case R.id.btn_goMain:
                // The PageSwitchEvent naming the home fragment is posted before MainActivity is
                // started.
                EventBus.getDefault().post(new PageSwitchEvent("home_fragment"));
                startActivity(new Intent(this,MainActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * On success it opens the order detail with the parsed entry; on failure it shows the
     * operator's message and the page stays.
     */
    private void requestCardOrder(String cardSn, String cardPwd) {
        final GetCardOrderOperator getCardOrderOperator = new GetCardOrderOperator(context);
        getCardOrderOperator.setParams(cardSn, cardPwd);
        getCardOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    Intent intent = new Intent(context, CardOrderDetailActivity.class);
                    intent.putExtra("key_card_order",getCardOrderOperator.getCardOrderEntry());
                    startActivity(intent);
                }else
                    getCardOrderOperator.showResultInfo();
            }
        });
    }
}
