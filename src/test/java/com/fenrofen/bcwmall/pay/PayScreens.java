package com.fenrofen.bcwmall.pay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.miverio.tools.utils.NumberFormatUtils;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.api.java.UserInfoOjerator;
import com.fenrofen.bcwmall.goods.GoodsPages;
import com.fenrofen.bcwmall.ui.activity.GoodsDetailActivity;
import com.fenrofen.bcwmall.ui.activity.OrderConfirmActivity;
import com.fenrofen.bcwmall.utils.Cookie;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Reaches the order confirm screen as a user does: the cart tab's check-out or a goods' buy now.
 */
public abstract class PayScreens extends GoodsPages {
    /** the seed's user with a cart, addresses, coupons, a red bag and a balance */
    protected static final String USER = "13800000001";

    /** Lets the screens' last requests answer here, not in the setup of the next test. */
    @After
    public void letTheRequestsAnswer() {
        waitUntil("the last requests", () -> requestsInFlight().stream().noneMatch(url -> url.startsWith(backend.url())));
    }

    /** Logs in as the login screen leaves it: the session token and the user info it loaded. */
    protected void signIn(String mobile) {
        loginAs(mobile);
        UserInfoOjerator info = new UserInfoOjerator(RuntimeEnvironment.getApplication());
        info.onReq((success, error) -> Cookie.getInstance().set(info.getUserInfoEntry()));
        waitUntil("the user info", () -> Cookie.getInstance().get() != null);
    }

    protected OrderConfirmActivity checkOutCart() throws Exception {
        main = startLauncher();
        tap(main.findViewById(R.id.ll_cart));
        TextView pay = main.findViewById(R.id.btn_pay);
        waitUntil("the cart", () -> pay.getText().toString().startsWith("去结算("));
        tap(pay);
        return loaded(startedActivity());
    }

    protected OrderConfirmActivity buyNow(String name, String price) throws Exception {
        GoodsDetailActivity detail = openGoods(name, price);
        tap(detail.findViewById(R.id.ll_direct_buy));
        return loaded(startedActivity());
    }

    /** The confirm screen once the order and then the address (or its absence) have loaded. */
    protected static OrderConfirmActivity loaded(OrderConfirmActivity confirm) {
        waitUntil("the order and address", () -> confirm.findViewById(R.id.ll_add_address).isShown()
                || ((TextView) confirm.findViewById(R.id.tv_name)).length() > 0);
        return confirm;
    }

    /** Money as the screens show it. */
    protected static String yuan(double money) {
        return "¥" + NumberFormatUtils.formatNumber(money);
    }

    protected static List<String> texts(Activity activity) {
        return visibleTexts(activity.getWindow().getDecorView());
    }

    /** The picker's result goes back to the screen that asked for it, as the system hands it. */
    protected static void returnResult(Activity picker, Activity caller) {
        assertTrue(picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    /** A finger's tap: the switches answer touches, not clicks. */
    protected static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }
}
