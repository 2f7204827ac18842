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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;

/**
 * Shows a centered popup for a red bag prize with its formatted amount and a get button. The
 * constructor inflates and binds the layout, creates the AnimatedPopupWindow with this object as
 * view listener and sets the amount text. The get button dismisses the popup and then calls the
 * optional CallBack.
 */
public class LotRedBagPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    @BindView(R.id.tv_red_bag_money)
    TextView tvRedBagMoney;
    private View rootView;
    private CallBack callBack;

    public LotRedBagPop(Activity context, LotDetailEntry.DrawAward drawAward) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_red_bag_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        // The amount is passed through formatNumber for display; drawAward is read with no null
        // check, so a null award fails here during construction, after the window has been
        // created.
        tvRedBagMoney.setText(NumberFormatUtils.formatNumber(drawAward.getRedbagMoney()));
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

    /**
     * Dismissal comes first, and receive runs only when setCallBack was given a non-null callback.
     */
    @OnClick(R.id.btn_get)
    public void onViewClicked(View view) {
        dismiss();
        if (callBack != null) {
            callBack.receive();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The caller implements this to claim the red bag; nothing is called if it was never set.
     */
    public interface CallBack {
        void receive();
    }
}
