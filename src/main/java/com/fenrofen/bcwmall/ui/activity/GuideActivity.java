/*
 * Shows the guide pictures. onCreate binds the views, then fills the banner with three drawable
 * ids. Tapping "go" routes to the home screen and finishes this page.
 */
package com.fenrofen.bcwmall.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.router.RouterUrl;
import com.fenrofen.bcwmall.ui.base.BaseActivity;
import com.fenrofen.bcwmall.widget.BcwBanner;

import java.util.Arrays;

/**
 * 引导页: pages through the guide pictures; "go" opens the home screen.
 */
@Route(path = RouterUrl.GUIDE)
public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner_view)
    BcwBanner bannerView;
    @BindView(R.id.tv_go)
    TextView tvGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // The cast fixes each banner item view as an ImageView and each model as a drawable
        // resource id, and the lambda sets that id as the picture.
        bannerView.setAdapter((BcwBanner.Adapter<ImageView, Integer>) (banner, itemView, model, position) -> itemView.setImageResource(model));
        bannerView.setData(Arrays.asList(R.drawable.ic_guide1, R.drawable.ic_guide2, R.drawable.ic_guide3), null);
    }

    @OnClick(R.id.tv_go)
    public void onViewClicked(View view) {
        ARouter.getInstance().build(RouterUrl.HOME).navigation(this);
        // Finishing removes the guide from the back stack, so pressing back from home does not
        // reopen it.
        finish();
    }
}
