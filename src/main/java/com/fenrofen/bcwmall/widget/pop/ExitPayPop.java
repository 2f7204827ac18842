/*
 * Shows a centered dialog with two buttons for leaving payment. It inflates and binds its layout
 * and sets its width to three quarters of the screen width. Either button first dismisses the
 * popup and then, if a listener is set, calls leave or dismiss on it.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;

public class ExitPayPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    private View rootView;
    /**
     * Public, and also settable through setOnCallBackListener; when null, the buttons only close
     * the dialog.
     */
    public OnCallBackListener onCallBack;

    public ExitPayPop(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_exit_pay, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(activity, this);
        //设置根布局宽度
        int rootWidth = (int) (ScreenUtils.getScreenWidth((Context) activity) * 3.0 / 4.0);
        // For example, a 960 px wide screen gives 720 px, written into the inflated root's layout
        // params.
        rootView.getLayoutParams().width = rootWidth;
    }

    public void show(View textView) {
        // Passes false, the same flag value dismiss uses here; the two bottom sheets pass true.
        mPop.showAtCenterAnimated(textView, false);
    }

    public void dismiss() {
        if (mPop != null) {
            mPop.dismissWithAnimation(false);
        }
    }

    @Override
    public void invokeView(LinearLayout container) {
        // Centers the dialog, unlike the bottom sheets, and this class sets no show or dismiss
        // animations.
        container.setGravity(Gravity.CENTER);
        container.addView(rootView);
    }

    @OnClick({R.id.btn_leave, R.id.btn_dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_leave:
                dismiss();
                if (onCallBack != null) {
                    onCallBack.leave();
                }
                break;
            case R.id.btn_dismiss:
                dismiss();
                if (onCallBack != null) {
                    onCallBack.dismiss();
                }
                break;
        }
    }

    public void setOnCallBackListener(OnCallBackListener onCallBack) {
        this.onCallBack = onCallBack;
    }

    public interface OnCallBackListener{
        void leave();
        void dismiss();
    }
}
