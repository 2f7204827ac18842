/*
 * Shows a centered popup for a failed draw, with one button that closes it and routes through
 * ARouter to /bcwmall/lotList. The constructor keeps the Activity. init then inflates the layout,
 * wires the button click with ButterKnife and creates the AnimatedPopupWindow with this object as
 * view listener. show and dismiss delegate to that window.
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

public class LotFailedPop implements AnimatedPopupWindow.OnViewInflatedListener {
    private Activity context;
    private View rootView;
    private AnimatedPopupWindow mPop;

    public LotFailedPop(Activity context) {
        this.context = context;
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_failed_pop, null);
        // No fields are bound here, but the call is still needed because it attaches the button's
        // click listener.
        ButterKnife.bind(this,rootView);
        mPop = new AnimatedPopupWindow(context, this);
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
        view.setGravity(Gravity.CENTER);
        // rootView can have only one parent, so adding it to a second layout while the first still
        // holds it would throw.
        view.addView(rootView);
    }

    @OnClick(R.id.btn_part_other)
    public void onViewClicked(View view) {
        dismiss();
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target
        // in the task instead of stacking another copy; the int extra position is sent as 0.
        ARouter.getInstance().build("/bcwmall/lotList")
                .withInt("position", 0)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .navigation();
    }
}
