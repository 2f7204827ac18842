/*
 * Checks what the order screens show for the seed data without changing any order. It covers the
 * tab that a me-page row selects and that tab's row texts, the shipped order's detail, and the
 * logistics pages before and after a second parcel. It also covers the customer-service button.
 * Each test signs in through openOrders or openDetail.
 */
package com.fenrofen.bcwmall.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.LogisticsActivity;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;
import com.fenrofen.bcwmall.ui.activity.OrderListActivity;
import com.qiyukf.unicorn.api.Unicorn;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The order list by status, the order detail, logistics and customer service.
 */
public class OrderListTest extends OrderScreens {

    @Test
    public void meOrderRowOpensTheListOnItsTab() throws Exception {
        OrderListActivity list = openOrders(R.id.ll_order0);
        // The ll_order0 row selects page 1 of the pager, the unpaid tab.
        assertEquals(1, ((ViewPager) list.findViewById(R.id.view_pager)).getCurrentItem());
        List<String> texts = visibleTexts(rows(list, 1));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("百味优选自营", "待付款", "去支付", "取消订单")));
    }

    @Test
    public void orderRowOpensTheDetail() throws Exception {
        // In the seed data the first order of tab 3 is a shipped one, so its detail offers confirm
        // receipt.
        OrderDetailActivity detail = openDetail(R.id.ll_order2, 3);
        assertEquals("卖家已发货", ((TextView) detail.findViewById(R.id.tv_tip_name)).getText().toString());
        assertTrue(visibleTexts(detail.findViewById(R.id.rc_goods)).contains("植物洗衣液"));
        assertEquals("小白", ((TextView) detail.findViewById(R.id.tv_ship_name)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_confirm_receive).getVisibility());
    }

    @Test
    public void detailShowsTheParcelTrack() throws Exception {
        OrderDetailActivity detail = openDetail(R.id.ll_order2, 3);
        detail.findViewById(R.id.btn_view_logistic).performClick();
        LogisticsActivity logistics = startedActivity();
        // The tag that a FragmentPagerAdapter gives its page at position 0.
        String parcel = "android:switcher:" + R.id.view_pager + ":0";
        waitUntil("parcel", () -> logistics.getSupportFragmentManager().findFragmentByTag(parcel) != null);
        List<String> texts = visibleTexts(logistics.getSupportFragmentManager().findFragmentByTag(parcel).getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("运输中", "顺丰速运", "【家居好物馆】商家已发货，快递已揽收")));
        // With a single parcel the tab strip stays hidden.
        assertEquals(View.GONE, logistics.findViewById(R.id.sliding_tab).getVisibility());

        // shipped in a second parcel: a tab for each
        backend.ship(3, "中通快递", "ZT1234567890");
        // The detail is opened afresh so that the logistics screen loads both parcels.
        openDetail(R.id.ll_order2, 3).findViewById(R.id.btn_view_logistic).performClick();
        LogisticsActivity two = startedActivity();
        waitUntil("two parcels", () -> visibleTexts(two.findViewById(R.id.sliding_tab)).containsAll(Arrays.asList("包裹1", "包裹2")));
        // The second parcel's page shows the new carrier and tracking number.
        List<String> second = tabPage(two, R.id.view_pager, 1, "【家居好物馆】商家已发货，快递已揽收");
        assertTrue(second.toString(), second.containsAll(Arrays.asList("中通快递", "ZT1234567890")));
    }

    @Test
    public void titleButtonContactsCustomerService() throws Exception {
        OrderListActivity list = openOrders(R.id.tv_all_order);
        // Clearing first means the last source can only come from this click.
        Unicorn.clearCache();
        list.findViewById(R.id.btn_right).performClick();
        assertEquals("在线客服", Unicorn.getLastSource().sourceTitle);
    }
}
