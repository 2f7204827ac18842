/*
 * Lets a user redeem a pick-up card. The card number and password must be non-empty and are then
 * sent to the server to fetch the card. A card whose order_id is zero or less opens goods
 * selection with the card and its credentials. Otherwise a second request fetches the existing
 * order and shows it in a detail screen. The web view shows a page from the app's assets, the
 * toolbar action opens order search, and a registered close listener lets the screen be finished
 * from elsewhere.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.mode.GoodsCardEntry;
import com.fenrofen.bcwmall.operator.BaseOperator;
import com.fenrofen.bcwmall.operator.GetCardOrderOperator;
import com.fenrofen.bcwmall.operator.GetGoodsCardOperator;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.ui.base.BaseCustomBarActivity;
import com.fenrofen.bcwmall.util.AnimUtil;
import com.fenrofen.bcwmall.util.TextCheckUtils;
import com.fenrofen.bcwmall.widget.ClearButtonEditText;

public class PickUpActivity extends BaseCustomBarActivity
{
    @BindView(R.id.etPwd)
    ClearButtonEditText etPwd;
    @BindView(R.id.etCard)
    ClearButtonEditText etCard;
    @BindView(R.id.btn_confim)
    Button btnConfim;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_pickup);
        ButterKnife.bind(this);
        initView();
        // Registers a close listener under key 1452 so other screens can finish this one through
        // App.
        App.getInstance().putClosePath(1452, new BaseActivityCloseListener()
        {
            @Override
            public void onFinish()
            {
                finish();
            }
        });
    }

    private void initView()
    {
        setToolbarTitle(R.string.pick_up_card);
        // Loads a bundled HTML asset, so the text comes with the app rather than from the network.
        webView.loadUrl("file:///android_asset/th_txt.html");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_general, menu);
        // The shared general menu has a right action, whose title is replaced here with the
        // order-search label.
        menu.findItem(R.id.action_right).setTitle("订单查询");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_right:
                Intent intent = new Intent(this, PickUpOrderSearchActivity.class);
                startActivity(intent);
                break;
            default:

                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void requestGoodsCard(final String sn, final String pwd)
    {
        final GetGoodsCardOperator getGoodsCardOperator = new GetGoodsCardOperator(context);
        getGoodsCardOperator.setParams(sn, pwd);
        getGoodsCardOperator.onReq(new BaseOperator.RspListener()
        {
            @Override
            public void onRsp(boolean success, Object obj)
            {
                if (success)
                {
                    // order_id picks the branch. For example, 0 means goods still need choosing,
                    // so sn and pwd are forwarded for the next screen; 57 means an order exists
                    // and is fetched with the same credentials.
                    GoodsCardEntry goodsCardEntry = getGoodsCardOperator.getGoodsCard();

                    if (goodsCardEntry.order_id <= 0)
                    {
                        Intent intent = new Intent(context, PickupSelectGoodsActivity.class);
                        intent.putExtra("key_goods_card", goodsCardEntry);
                        intent.putExtra("key_card_sn", sn);
                        intent.putExtra("key_card_pwd", pwd);
                        startActivity(intent);
                    } else
                    {
                        requestCardOrder(sn, pwd);
                    }
                } else
                {
                    // On failure the operator shows its own result message and nothing else
                    // changes.
                    getGoodsCardOperator.showResultInfo();
                }
            }
        });
    }

    private void requestCardOrder(final String sn, final String pwd)
    {
        final GetCardOrderOperator getCardOrderOperator = new GetCardOrderOperator(context);
        getCardOrderOperator.setParams(sn, pwd);
        getCardOrderOperator.onReq(new BaseOperator.RspListener()
        {
            @Override
            public void onRsp(boolean success, Object obj)
            {
                if (success)
                {
                    Intent intent = new Intent(context, CardOrderDetailActivity.class);
                    intent.putExtra("key_card_order", getCardOrderOperator.getCardOrderEntry());
                    startActivity(intent);

                } else
                {
                    getCardOrderOperator.showResultInfo();
                }
            }
        });
    }

    /**
     * The card number is checked before the password, so with both empty only etCard shakes and
     * its prompt shows; returns true only when both are non-empty.
     */
    private boolean checkInput()
    {
        if (TextCheckUtils.isEmpty(etCard.getText().toString()))
        {
            AnimUtil.shakeView(context, etCard);
            showToast("请输入提货券号");
        } else if (TextCheckUtils.isEmpty(etPwd.getText().toString()))
        {
            AnimUtil.shakeView(context, etPwd);
            showToast("请输入提货券密码");
        } else
        {
            return true;
        }
        return false;
    }

    @OnClick(R.id.btn_confim)
    public void onClick()
    {
        // Nothing is sent when checkInput fails; the user sees only the shake and the toast.
        if (checkInput())
        {
            requestGoodsCard(etCard.getText().toString(),etPwd.getText().toString());
        }
    }

}
