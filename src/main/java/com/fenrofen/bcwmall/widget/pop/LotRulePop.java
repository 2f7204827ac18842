package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;

/**
 * Shows the draw rules as a bottom sheet that slides up on show and down on dismiss. The
 * constructor inflates and binds the layout, creates the AnimatedPopupWindow with this object as
 * view listener, installs the two animations and sizes the sheet to two thirds of the screen
 * height. The confirm button only dismisses the sheet.
 */
public class LotRulePop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    private View rootView;

    public LotRulePop(Activity context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_rule_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // These slide animations replace the window's defaults to suit the bottom placement. The
        // height is computed in double and truncated by the int cast, so a 1920 px screen gives
        // 1280 px and a 1000 px screen gives 666 px.
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        // the rule sheet takes two thirds of the screen height
        rootView.getLayoutParams().height = (int) (ScreenUtils.getScreenHeight((Context) context) *  2.0 / 3.0);
    }

    public void show(View view) {
        mPop.showAtCenterAnimated(view, true);
    }

    public void dismiss() {
        if (null != mPop) {
            mPop.dismissWithAnimation(true);
        }
    }

    @Override
    public void invokeView(LinearLayout view) {
        // Gravity.BOTTOM pins the sheet to the bottom of the given container, unlike the centered
        // pops in this package.
        view.setGravity(Gravity.BOTTOM);
        view.addView(rootView);
    }

    /**
     * Confirm has no callback; it only plays the dismiss animation.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked(View view) {
        dismiss();
    }
}
