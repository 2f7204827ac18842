/*
 * Shows a bottom payment sheet where an order is paid from balance, from a chosen external method,
 * or both. init inflates and sizes the layout, shows the amount, starts a countdown that closes
 * the sheet, and sets the balance switch and method checkmarks. The method rows, the switch
 * listener and the confirm button all share isWechatPaySelected. Confirm turns the switch state
 * and chosen method into a usedBalance flag and a pay-type code for OnCallBackListener.confirmPay.
 * The listener also hears the close icon and the popup's endAnimation event.
 */
package com.fenrofen.bcwmall.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miverio.tools.countdown.CountMinusView;
import com.miverio.tools.popwindow.AnimatedPopupWindow;
import com.miverio.tools.utils.NumberFormatUtils;
import com.miverio.tools.utils.ScreenUtils;
import com.suke.widget.SwitchButton;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.utils.CommonUtil;

public class CombinePayPop implements AnimatedPopupWindow.OnViewInflatedListener {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.count_minus)
    CountMinusView countMinus;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.sw_balance)
    SwitchButton swBalance;
    @BindView(R.id.tv_leak)
    TextView tvLeak;
    @BindView(R.id.img_wechat_selected)
    ImageView imgWechatSelected;
    @BindView(R.id.img_alipay_selected)
    ImageView imgAlipaySelected;
    /**
     * 微信支付与余额混合支付，true：微信支付，false：支付宝支付 默认微信支付
     */
    private boolean isWechatPaySelected = true;
    /**
     * Absolute end time in milliseconds, compared with System.currentTimeMillis(). It is 0 with
     * the three-argument constructor, which gives a fixed one-day countdown.
     */
    private long endTime;
    private View rootView;
    private Activity context;
    private AnimatedPopupWindow mPop;
    private OnCallBackListener onCallBackListener;

    /**
     * Set once at construction; these two values decide which controls appear and which pay-type
     * code confirm produces.
     */
    private double orderAmount;
    private double userBalance;

    /**
     * endTime stays 0 here, so the countdown runs a full day.
     */
    public CombinePayPop(Activity context, double orderAmount, double userBalance) {
        this.context = context;
        this.orderAmount = orderAmount;
        this.userBalance = userBalance;
        init();
    }

    public CombinePayPop(Activity context, double orderAmount, double userBalance, long endTime) {
        this.context = context;
        this.orderAmount = orderAmount;
        this.userBalance = userBalance;
        this.endTime = endTime;
        init();
    }

    /**
     * Binding must come first, because the bound fields are used below for sizing, text and
     * listeners.
     */
    private void init() {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_combine_pay_pop, null);
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        Animation showAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_up);
        Animation dismissAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_down);
        mPop.setShowAnimation(showAnimation);
        mPop.setDismissAnimation(dismissAnimation);
        mPop.setFocusableState(false);

        // Height is three quarters of the screen width, e.g. 810 px on a 1080 px wide screen.
        int rootHeight = (int) (ScreenUtils.getScreenWidth((Context) context) * 3.0 / 4.0);
        rlRoot.getLayoutParams().height = rootHeight;
        tvMoney.setText(context.getString(R.string.RMB_yuan, NumberFormatUtils.formatNumber(orderAmount)));

        initData();
        initListener();
    }

    private void initData() {

        // With endTime set, the countdown is the time left until it. Otherwise it is 24*60*60*1000
        // = 86,400,000 ms, one day.
        long leftTime = 0;
        if (endTime > 0) {
            leftTime = endTime - System.currentTimeMillis();
        } else {
            leftTime = 24 * 60 * 60 * 1000;
        }
        countMinus.countDown(leftTime).start();
        tvBalance.setText(context.getString(R.string.combile_balance, NumberFormatUtils.formatNumber(userBalance)));
        // A zero or negative balance hides the switch, leaving only the two methods, with wechat
        // checked to match isWechatPaySelected's default.
        if (userBalance > 0) {
            swBalance.setVisibility(View.VISIBLE);
            swBalance.setChecked(true);
            //若果用户余额大于支付金额，则不显示微信支付与支付宝
            if (userBalance >= orderAmount) {
                tvLeak.setVisibility(View.GONE);
                imgWechatSelected.setVisibility(View.GONE);
                imgAlipaySelected.setVisibility(View.GONE);
            } else {
                tvLeak.setVisibility(View.VISIBLE);
                // Shows the shortfall; for example, order 100.0 with balance 30.0 passes 70.0 to
                // formatNumber.
                tvLeak.setText(context.getString(R.string.leak_balance, NumberFormatUtils.formatNumber(orderAmount - userBalance)));
                imgWechatSelected.setVisibility(View.VISIBLE);
                imgAlipaySelected.setVisibility(View.VISIBLE);
                // These initial checkmarks assume isWechatPaySelected is still at its default of
                // true.
                imgWechatSelected.setImageResource(R.drawable.ic_checked_v2);
                imgAlipaySelected.setImageResource(R.drawable.ic_check_empty);
            }
        } else {
            swBalance.setVisibility(View.GONE);
            imgWechatSelected.setVisibility(View.VISIBLE);
            imgAlipaySelected.setVisibility(View.VISIBLE);
            imgWechatSelected.setImageResource(R.drawable.ic_checked_v2);
            imgAlipaySelected.setImageResource(R.drawable.ic_check_empty);
        }
    }

    private void initListener() {
        // When the countdown finishes, the sheet closes with dismiss(true) unless countMinus is
        // null.
        countMinus.setCountDownStatusChange(new CountMinusView.CountDownListener() {
            @Override
            public void onTick() {

            }

            @Override
            public void onFinish() {
                if (countMinus == null) {
                    return;
                }
                dismiss(true);
            }
        });
        // Each toggle reapplies visibility. Switch on with enough balance hides the shortfall and
        // both methods. On with a shortfall, or off, shows both methods, checked from
        // isWechatPaySelected so the earlier choice survives the toggle.
        swBalance.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                if (userBalance >= orderAmount) {
                    tvLeak.setVisibility(View.GONE);
                    imgWechatSelected.setVisibility(View.GONE);
                    imgAlipaySelected.setVisibility(View.GONE);
                } else {
                    tvLeak.setVisibility(View.VISIBLE);
                    imgWechatSelected.setVisibility(View.VISIBLE);
                    imgAlipaySelected.setVisibility(View.VISIBLE);
                    //需要选择支付方式
                    if (isWechatPaySelected) {
                        imgAlipaySelected.setImageResource(R.drawable.ic_check_empty);
                        imgWechatSelected.setImageResource(R.drawable.ic_checked_v2);
                    } else {
                        imgAlipaySelected.setImageResource(R.drawable.ic_checked_v2);
                        imgWechatSelected.setImageResource(R.drawable.ic_check_empty);
                    }
                }
            } else {
                tvLeak.setVisibility(View.GONE);
                imgWechatSelected.setVisibility(View.VISIBLE);
                imgAlipaySelected.setVisibility(View.VISIBLE);
                //需要选择支付方式
                if (isWechatPaySelected) {
                    imgAlipaySelected.setImageResource(R.drawable.ic_check_empty);
                    imgWechatSelected.setImageResource(R.drawable.ic_checked_v2);
                } else {
                    imgAlipaySelected.setImageResource(R.drawable.ic_checked_v2);
                    imgWechatSelected.setImageResource(R.drawable.ic_check_empty);
                }
            }
        });
        // Only endAnimation does anything: it forwards to popDismissed when a listener is set.
        mPop.setAnimationStateListener(new AnimatedPopupWindow.AnimationStateListener() {
            @Override
            public void startAnimation() {

            }

            @Override
            public void endAnimation() {
                if (onCallBackListener != null) {
                    onCallBackListener.popDismissed();
                }
            }
        });
    }

    public boolean isShowing() {
        return mPop.isShowing();
    }

    public void show(View textView) {
        mPop.showAtCenterAnimated(textView, true);
    }

    /**
     * isAutoClose goes straight to dismissWithAnimation; the countdown passes true and confirm
     * passes false.
     */
    public void dismiss(boolean isAutoClose) {
        if (mPop != null) {
            mPop.dismissWithAnimation(isAutoClose);
        }
    }

    @Override
    public void invokeView(LinearLayout container) {
        // Bottom gravity puts the sheet at the container's bottom, to match the slide-up
        // animation.
        container.setGravity(Gravity.BOTTOM);
        container.addView(rootView);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.img_close, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat:
                //余额充足，余额开关选中，微信选项不可点击
                if (userBalance >= orderAmount && swBalance.isChecked()) {
                    // With the switch on and enough balance, the method rows ignore clicks.
                    break;
                }
                // The choice is stored before the checkmarks swap, so the switch listener and
                // confirm see the same state.
                isWechatPaySelected = true;
                imgAlipaySelected.setImageResource(R.drawable.ic_check_empty);
                imgWechatSelected.setImageResource(R.drawable.ic_checked_v2);
                break;
            case R.id.ll_alipay:
                //余额充足，余额开关选中，支付宝选项不可点击
                if (userBalance >= orderAmount && swBalance.isChecked()) {
                    break;
                }
                isWechatPaySelected = false;
                imgAlipaySelected.setImageResource(R.drawable.ic_checked_v2);
                imgWechatSelected.setImageResource(R.drawable.ic_check_empty);
                break;
            case R.id.img_close:
                // Close only notifies the listener; it does not dismiss the sheet.
                if (onCallBackListener != null) {
                    onCallBackListener.close();
                }
                break;
            case R.id.btn_confirm_pay:
                // The pay-type code is 1 when the switch is shown and on and balance covers the
                // order. Otherwise it is 3 if wechat is selected and 2 if not. Example: balance
                // 30, order 100, switch on, wechat selected gives usedBalance true and code 3.
                int isCombinePay = 2;
                boolean usedBalance = true;
                // Checking visibility means a hidden switch never counts as using balance,
                // whatever its checked state.
                if (swBalance.getVisibility() == View.VISIBLE && swBalance.isChecked()) {
                    // 余额不足，则使用混合支付
                    if (userBalance < orderAmount) {
                        isCombinePay = isWechatPaySelected ? 3 : 2;
                    } else {
                        // 余额充足，使用余额支付
                        isCombinePay = 1;
                    }
                } else {
                    usedBalance = false;
                    isCombinePay = isWechatPaySelected ? 3 : 2;
                }
                // Code 3 requires CommonUtil.checkWechat to pass. If it fails, a toast is shown
                // and the sheet stays open with no callback.
                if (isCombinePay == 3) {
                    if (!CommonUtil.checkWechat(context)) {
                        CommonUtil.showToast(context, R.string.msg_wechat_not_install);
                        return;
                    }
                }
                // The sheet is dismissed before the callback runs.
                dismiss(false);
                if (onCallBackListener != null) {
                    onCallBackListener.confirmPay(usedBalance, isCombinePay);
                }
                break;
        }
    }

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    /**
     * confirmPay receives whether balance is used and the code 1, 2 or 3 worked out in
     * onViewClicked.
     */
    public interface OnCallBackListener {
        void popDismissed();

        void close();

        void confirmPay(boolean usedBalance, int isCombinePay);
    }


}
