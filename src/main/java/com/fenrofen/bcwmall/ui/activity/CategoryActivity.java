/*
 * Routed screen that only hosts a CategoryFragment inside the fl_content container of a title-less
 * layout.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.ui.fragment.CategoryFragment;

@Route(path = "/bcwmall/data-list/category", extras = RouterExtras.EXTRA_COMMON)
public class CategoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insert_fragment_notitle);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // fragmentManager comes from BaseActivity; replace swaps out whatever fragment is already
        // in fl_content, including one restored after the activity is recreated.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fl_content, CategoryFragment.newInstance());
        transaction.commit();
    }

}
