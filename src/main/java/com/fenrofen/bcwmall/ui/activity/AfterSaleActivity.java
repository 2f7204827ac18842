/*
 * Hosts a RefundFragment under a title bar with a back button. onCreate sets a layout with an
 * fl_content container and fills it with a new fragment, using the fragmentManager supplied by the
 * base activity.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseImmersionBarActivity;
import com.fenrofen.bcwmall.ui.fragment.RefundFragment;
import com.fenrofen.bcwmall.utils.TitleUtil;

@Route(path = "/bcwmall/afterSale",extras = RouterExtras.EXTRA_LOGIN)
public class AfterSaleActivity extends BaseImmersionBarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_fragment_title);
        ButterKnife.bind(this);
        initTitle();
        initView();
    }

    private void initTitle() {
        TitleUtil.setBack(this);
        TitleUtil.setTitle(this, "退款/售后");
    }

    private void initView() {
        FragmentTransaction ftl = fragmentManager.beginTransaction();
        // Replace keeps a single fragment in the container; when onCreate runs again on
        // recreation, it puts in a fresh instance.
        ftl.replace(R.id.fl_content,new RefundFragment());
        // commit is asynchronous, so the fragment attaches after onCreate returns.
        ftl.commit();

    }


}
