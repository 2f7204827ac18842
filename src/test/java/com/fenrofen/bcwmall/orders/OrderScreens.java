package com.fenrofen.bcwmall.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * The way to the orders: the "me" page's order rows, a tab's rows, an order's detail, the pops.
 */
public abstract class OrderScreens extends AppTest {
    public static final String USER = "13800000001";
    /** the app's main screen, once openOrders started it */
    protected MainActivity main;

    /** Logs USER in and taps the order row of the "me" page. */
    protected <T extends Activity> T openOrders(int row) throws Exception {
        loginAs(USER);
        main = startLauncher();
        main.findViewById(R.id.ll_profile).performClick();
        waitUntil("me page", () -> main.findViewById(row) != null);
        main.findViewById(row).performClick();
        return startedActivity();
    }

    /** The order rows of a tab, once loaded. */
    protected static RecyclerView rows(OrderListActivity list, int tab) {
        RecyclerView rows = list.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + tab)
                .getView().findViewById(R.id.prc_list);
        waitUntil("orders", () -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_order_state) != null);
        return rows;
    }

    /** The detail of the first order of the tab that the "me" page's row opens, once loaded. */
    protected OrderDetailActivity openDetail(int row, int tab) throws Exception {
        rows((OrderListActivity) openOrders(row), tab).getChildAt(0).performClick();
        OrderDetailActivity detail = startedActivity();
        waitUntil("detail", () -> ((TextView) detail.findViewById(R.id.tv_tip_name)).getText().length() > 0);
        return detail;
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps OK in the MessagePop asking to confirm. */
    protected static void confirm() {
        waitUntil("confirm pop", () -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.btn_ok) != null);
        tap(popup().getContentView().findViewById(R.id.btn_ok));
    }

    /**
     * Taps a view a moment after the last tap, as ButterKnife lets a second tap through only then;
     * unlike AppTest's tap, what the tap posts is left to the test (the choice pops read it so).
     */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }
}
