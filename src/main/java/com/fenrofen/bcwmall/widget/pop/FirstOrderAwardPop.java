/*
 * Shows a centered popup announcing a newcomer coupon total and count, both passed in once at
 * construction. The constructor inflates the layout, binds its views, wraps the layout in an
 * AnimatedPopupWindow and fills both text views. The window hands its container to invokeView,
 * which centers the root view in it. Tapping the content area dismisses the popup and routes to
 * the coupon list path, while the close icon only dismisses. Nothing is displayed until show is
 * called.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;

/**
 * @ClassName FirstOrderAwardPop
 * @Description 首单奖励：领新人优惠券优惠弹窗
 */
public class FirstOrderAwardPop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private View rootView;
    private AnimatedPopupWindow mPop;

    //优惠券总金额及张数
    public FirstOrderAwardPop(Activity context, double couponAmount, int couponNum) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_first_order_award_pop, null);
        // Binding must come before the setText calls below, since tvMoney and tvCount stay null
        // until it runs.
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        tvMoney.setText(NumberFormatUtils.formatNumber(couponAmount));
        tvCount.setText(context.getString(R.string.newbie_coupon_count, couponNum));
    }

    public void show(View anchorView) {
        mPop.showAtCenterAnimated(anchorView, true);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        view.setGravity(Gravity.CENTER);
        view.addView(rootView);
    }


    @OnClick({R.id.rl_content, R.id.img_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                //跳转我的优惠券
                 dismiss();
                 ARouter.getInstance().build("/bcwmall/user-center/coupons-list").navigation();
                break;
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
