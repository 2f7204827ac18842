/*
 * Shows a centered popup while a draw is being opened, with one button that closes it and routes
 * through ARouter to /bcwmall/lotList with position 0 and FLAG_ACTIVITY_CLEAR_TOP. The constructor
 * inflates and binds the layout, then creates the AnimatedPopupWindow with this object as view
 * listener. The window's focusable state is turned off.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.fenrofen.bcwmall.R;

public class LotOpeningPop implements AnimatedPopupWindow.OnViewInflatedListener {
    private View rootView;
    private AnimatedPopupWindow mPop;

    public LotOpeningPop(Activity context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_opening_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // This is the only pop in the package that passes false to setFocusableState; the others
        // leave the window's own setting.
        mPop.setFocusableState(false);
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
        // Centering the given LinearLayout keeps the inflated root in its middle; since rootView
        // can have one parent only, it must not be added to another layout while this one holds
        // it.
        view.setGravity(Gravity.CENTER);
        view.addView(rootView);
    }

    @OnClick(R.id.btn_part_other)
    public void onViewClicked(View view) {
        dismiss();
        ARouter.getInstance().build("/bcwmall/lotList")
                .withInt("position", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }
}
