/*
 * Finds the order for a pickup card from a card number and password typed by the user. Tapping
 * confirm validates both trimmed fields and then sends them through GetCardOrderOperator. On
 * success it opens CardOrderDetailActivity with the returned order; otherwise it shows the
 * operator's result message. The toolbar's right menu item opens customer service.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetCardOrderOperator;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

/**
 * 提货券订单查询页
 */
public class PickUpOrderSearchActivity extends BaseCustomBarActivity {

    @BindView(R.id.etPwd)
    ClearButtonEditText etPwd;
    @BindView(R.id.etCard)
    ClearButtonEditText etCard;
    @BindView(R.id.btn_confim)
    Button btnConfim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pickup_order);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.btn_confim)
    public void onClick() {
        // The text is trimmed again here, so the request sends exactly the values checkInput found
        // non-empty.
        if (checkInput())
            requestCardOrder(etCard.getText().toString().trim(), etPwd.getText().toString().trim());
    }

    private boolean checkInput() {
        // The card number is checked before the password, so only the first empty field is
        // flagged. If both are empty, only the card field shakes and only the card-number prompt
        // is shown.
        if (TextCheckUtils.isEmpty(etCard.getText().toString().trim())) {
            AnimUtil.shakeView(context, etCard);
            showToast("请输入提货券卡号");
            return false;
        } else if (TextCheckUtils.isEmpty(etPwd.getText().toString().trim())) {
            AnimUtil.shakeView(context, etPwd);
            showToast("请输入提货券密码");
            return false;
        }

        return true;
    }

    private void initView() {
        setToolbarTitle("提货券订单查询");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_general, menu);
        // Replaces the icon of the shared general menu's right item. Selecting it opens
        // customer service.
        menu.findItem(R.id.action_right).setIcon(R.drawable.ic_service_gray_small);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_right:
                CommonUtil.contactService(context);
                break;
            default:
                break;
        }

        // super runs for every item, including after the customer-service action.
        return super.onOptionsItemSelected(item);
    }

    private void requestCardOrder(String cardSn, String cardPwd) {
        final GetCardOrderOperator getCardOrderOperator = new GetCardOrderOperator(context);
        getCardOrderOperator.setParams(cardSn, cardPwd);
        getCardOrderOperator.onReq(new BaseOperator.RspListener() {
            @Override
            public void onRsp(boolean isSuccess, Object obj) {
                if (isSuccess) {
                    Intent intent = new Intent(context, CardOrderDetailActivity.class);
                    // This passes the order entry the operator parsed from the successful
                    // response.
                    intent.putExtra("key_card_order",getCardOrderOperator.getCardOrderEntry());
                    startActivity(intent);
                }else
                    getCardOrderOperator.showResultInfo();
            }
        });
    }
}
