/*
 * Help center screen that shows a back button and a fixed title, then routes taps on nine rows by
 * view id. Seven rows open help pages through ActionUtil route strings. One opens customer contact
 * through CommonUtil, and one opens the phone dialer with the number from the service_telephoney
 * string resource.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.utils.ActionUtil;
import com.fenrofen.bcwmall.utils.CommonUtil;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/serviceCenter",extras = RouterExtras.EXTRA_COMMON)
public class ServiceCenterActivity extends BaseImmersionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_center);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this,"帮助中心");
    }

    /**
     * Each id listed here needs a matching case below; a listed id without a case would be bound
     * but ignored.
     */
    @OnClick({R.id.rl_sales_question, R.id.rl_pay_question,R.id.rl_other_question,R.id.rl_coupons_question,R.id.rl_order_pay_question,R.id.rl_help_account,R.id.rl_invoice,R.id.rl_online_service,R.id.rl_call_service})
    void onClickView(View v) {
        switch (v.getId()) {
            case R.id.rl_sales_question:
                ActionUtil.go(this,"/act/appHelpSale");
                break;
            case R.id.rl_pay_question:
                ActionUtil.go(this,"/act/appHelpPay");
                break;
            case R.id.rl_other_question:
                ActionUtil.go(this,"/act/appHelpOther");
                break;
            case R.id.rl_coupons_question:
                ActionUtil.go(this,"/act/appHelpCoup");
                break;
            case R.id.rl_order_pay_question:
                ActionUtil.go(this,"/act/appHelpOrder");
                break;
            case R.id.rl_help_account:
                ActionUtil.go(this,"/act/appHelpLog");
                break;
            case R.id.rl_invoice:
                ActionUtil.go(this,"/act/appHelpRece");
                break;
            case R.id.rl_online_service:
                CommonUtil.contactService(this);
                break;
            case R.id.rl_call_service:
                // ACTION_DIAL only opens the dialer with the number filled in and places no call;
                // the string resource must hold a tel: URI for the number to appear.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(getString(R.string.service_telephoney))); //调用拨号界面
                // NEW_TASK starts the dialer in a task of its own rather than on top of this
                // screen's task.
                callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(callIntent);
                break;
        }
    }
}
