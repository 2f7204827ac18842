/*
 * Shows a centered popup for a coupon prize. The constructor inflates the layout and binds its
 * views through LotCouponPop_ViewBinding. It then creates the AnimatedPopupWindow with this object
 * as its view listener and fills in the coupon amount, the coupon name and the stored user's
 * avatar. invokeView places the inflated root in the LinearLayout it is given, and the get button
 * dismisses the popup before notifying the optional CallBack.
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
import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.entity.LotDetailEntry;
import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.fenrofen.bcwmall.utils.Cookie;
import com.fenrofen.bcwmall.utils.ImageUtil;
import com.fenrofen.bcwmall.widget.CircleImageView;

public class LotCouponPop implements AnimatedPopupWindow.OnViewInflatedListener {

    private AnimatedPopupWindow mPop;
    @BindView(R.id.riv_avatar)
    CircleImageView rivAvatar;
    @BindView(R.id.tv_coupon_name)
    TextView tvCouponName;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    private View rootView;
    private CallBack callBack;

    public LotCouponPop(Activity context, LotDetailEntry.DrawAward.DrawAwardCoupon coupon) {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_lot_coupon_pop, null);
        // Binding must come before the setText and image calls below, because it is what assigns
        // tvCouponMoney, tvCouponName and rivAvatar; until then those fields are null.
        ButterKnife.bind(this, rootView);
        mPop = new AnimatedPopupWindow(context, this);
        tvCouponMoney.setText(NumberFormatUtils.formatNumber(coupon.getUseMoney()));
        tvCouponName.setText(coupon.getCouName());
        UserInfoEntry userInfoEntry = Cookie.getInstance().get();
        // When no user is stored, an empty string is passed instead of calling getAvatar on null;
        // the default avatar drawable goes to the loader in both cases.
        String avatar = userInfoEntry != null ? userInfoEntry.getAvatar() : "";
        ImageUtil.getInstance().loadNormalImage(context, avatar, rivAvatar, R.drawable.ic_default_avatar);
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
     * The popup is dismissed before the callback runs; if no callback was set, the click only
     * dismisses.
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
     * Set with setCallBack before the button can be pressed, because a click that arrives with no
     * callback is not replayed later.
     */
    public interface CallBack {
        void receive();
    }
}
