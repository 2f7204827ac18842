/*
 * Shows a centered popup after joining a draw, displaying the given code inside the
 * lot_parted_code text and offering a share button. The constructor inflates and binds the layout,
 * creates the AnimatedPopupWindow with this object as view listener and sets the text. The share
 * button dismisses the popup and then calls the optional CallBack.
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
import com.fenrofen.bcwmall.R;

public class LotPartedPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    @BindView(R.id.tv_code)
    TextView tvCode;
    private View rootView;
    private CallBack callBack;

    public LotPartedPop(Activity context, String code) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_parted_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // getString formats the resource with code as its argument, so code appears only where the
        // resource has a placeholder for it.
        tvCode.setText(context.getString(R.string.lot_parted_code, code));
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
        view.addView(rootView);
    }

    @OnClick(R.id.btn_share)
    public void onViewClicked(View view) {
        dismiss();
        if (null != callBack) {
            callBack.share();
        }
    }

    /**
     * Implemented by the caller to run the share action; it is invoked after dismiss, and it is
     * skipped when no callback has been set.
     */
    public interface CallBack {
        void share();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
