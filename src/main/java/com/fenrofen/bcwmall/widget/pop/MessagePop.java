/*
 * Shows a centred confirmation dialog inside an AnimatedPopupWindow, with a message and OK and
 * cancel buttons. The constructor inflates and binds the layout and sets its width. The setters
 * change the message and the button labels. Either button closes the dialog and then calls the
 * matching method of the CallBack, which is set through setBack or the public callBack field.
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

import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.ScreenUtils;
import com.fenrofen.bcwmall.R;

public class MessagePop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    private AnimatedPopupWindow mPop;
    /**
     * This field is public and is also set by setBack; the last assignment wins, and null means
     * taps only close the dialog.
     */
    public CallBack callBack;

    /**
     * 回调
     */
    public interface CallBack {
        void ok();

        void cancel();
    }

    /**
     * 设置回调
     */
    public void setBack(CallBack callBack) {
        this.callBack = callBack;
    }

    private View rootView;

    public MessagePop(Activity activity) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.layout_message, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(activity, this);
        // Width is three quarters of the screen width, truncated to int; e.g. 1080 px gives 810
        // px. It is written into the layout params that the inflated root already holds.
        rootView.getLayoutParams().width = (int) (ScreenUtils.getScreenWidth(activity) * 3.0 / 4.0);
    }

    public void setOkButtonText(String text) {
        btnOk.setText(text);
    }

    public void setCancelButtonText(String text) {
        btnCancel.setText(text);
    }

    public void setOkButtonText(int resId) {
        btnOk.setText(resId);
    }

    public void setCancelButtonText(int resId) {
        btnCancel.setText(resId);
    }

    public void setContent(int resId) {
        tvContent.setText(resId);
    }

    /**
     * Returns the bound content view itself, so callers can style it beyond what setContent
     * offers.
     */
    public TextView getContentView() {
        return tvContent;
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void show(View v) {
        mPop.showAtCenterAnimated(v, false);
    }

    public void dismiss() {
        if (mPop != null) {
            // Passes false here, while the other pops in this package pass true.
            mPop.dismissWithAnimation(false);
        }
    }

    @Override
    public void invokeView(LinearLayout linearLayout) {
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(rootView);
    }

    /**
     * In both branches dismiss runs before the callback, so the callback sees the dialog already
     * closing.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                if (callBack != null) {
                    callBack.cancel();
                }
                break;
            case R.id.btn_ok:
                dismiss();
                if (callBack != null) {
                    callBack.ok();
                }
                break;
        }
    }
}
