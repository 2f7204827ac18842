/*
 * Activity base that, right after the parent onCreate, sets white status and navigation bars with
 * dark icons through ImmersionBar. Subclasses can override initImmersionBar to use another bar
 * style.
 */
package com.fenrofen.bcwmall.ui.base;

import android.os.Bundle;

import com.gyf.immersionbar.ImmersionBar;
import com.fenrofen.bcwmall.R;

public abstract class BaseImmersionBarActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the activity exists when ImmersionBar attaches to it.
        initImmersionBar();
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(R.color.color_white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .init();
    }
}
