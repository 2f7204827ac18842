/*
 * Exercises the after-sale screens: cancelling requests from AfterSaleActivity, a request's detail
 * and copy-address action, entering a return parcel, and reapplying after a refusal. Requests are
 * made by posting refundCommit to the backend and decided with decideRefund. The screens are then
 * opened through openOrders(R.id.ll_order4). row finds a request by scrolling the list one
 * position at a time until a row shows the goods name. Backend statuses checked here are 1 after
 * applying, 3 after the parcel is entered and -2 after cancelling.
 */
package com.fenrofen.bcwmall.refund;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.orders.OrderScreens;
import com.fenrofen.bcwmall.orders.Shop;
import com.fenrofen.bcwmall.ui.activity.AfterSaleActivity;
import com.fenrofen.bcwmall.ui.activity.ApplyRefundActivity;
import com.fenrofen.bcwmall.ui.activity.InputExpressActivity;
import com.fenrofen.bcwmall.ui.activity.RefundDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/**
 * The after-sale list, a request's detail and progress, and the return parcel.
 */
public class AfterSaleTest extends OrderScreens {

    @Test
    public void afterSaleListCancelsARequest() throws Exception {
        // The seed data already holds an open request for this goods, refund id 1.
        AfterSaleActivity list = openOrders(R.id.ll_order4);
        View row = row(list, "竹纤维抹布");
        assertTrue(visibleTexts(row).contains("待商家处理"));
        row.findViewById(R.id.btn_cancel_action).performClick();
        // Cancelling goes through a confirmation before anything is sent.
        confirm();
        waitUntil("cancelled", () -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(-2, backend.refundStatus(1));
        // The row is looked up again rather than reusing row, since the list redraws after the
        // cancel.
        waitUntil("closed", () -> visibleTexts(row(list, "竹纤维抹布")).contains("退款关闭"));

        // an order with two open goods requests: cancelling one row cancels both
        backend.addToCart(USER, 203, 1);
        // Buys goods 203 to address 1, then pays with payType 3 and marks the order paid and
        // shipped, so that it can take refund requests.
        Shop.post(backend, "java/s3/order/v1/addOrder", "{\"addressId\":1}");
        int order = backend.lastOrderId(USER);
        Shop.post(backend, "java/s3/order/repay", "{\"orderId\":" + order + ",\"payType\":3}");
        backend.notifyPaid(order);
        backend.ship(order);
        int[] refunds = new int[2];
        for (int i = 0; i < 2; i++) {
            // One refund-only request of 10 for each goods line: 201 first, then 203.
            Shop.post(backend, "php/order/refundCommit", "{\"order_id\":" + order + ",\"goods_id\":" + (i == 0 ? 201 : 203)
                    + ",\"refund_reason\":\"不想要了\",\"apply_service\":\"仅退款\",\"refund_money\":10}");
            refunds[i] = backend.lastRefundId(USER);
        }
        AfterSaleActivity again = openOrders(R.id.ll_order4);
        // Cancelling from one row must close both requests, so both rows end up showing 退款关闭.
        row(again, "海南贵妃芒").findViewById(R.id.btn_cancel_action).performClick();
        confirm();
        waitUntil("both cancelled", () -> backend.refundStatus(refunds[0]) == -2 && backend.refundStatus(refunds[1]) == -2);
        waitUntil("both closed", () -> visibleTexts(row(again, "赣南脐橙")).contains("退款关闭")
                && visibleTexts(row(again, "海南贵妃芒")).contains("退款关闭"));
    }

    @Test
    public void refundDetailShowsTheProgressAndCopiesTheReturnAddress() throws Exception {
        // A return of 20 for goods 106 of order 4, agreed by the merchant.
        RefundDetailActivity detail = agreedReturn(4, 106, "流心蛋黄酥");
        assertEquals("商家已同意，请寄回商品并填写快递单号", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        List<String> progress = visibleTexts(detail.findViewById(R.id.rc_process));
        assertTrue(progress.toString(), progress.containsAll(Arrays.asList("提交申请", "商家同意")));
        // The detail repeats the service and the amount of 20 that agreedReturn asked for.
        assertTrue(visibleTexts(detail.findViewById(R.id.rc_detail)).containsAll(Arrays.asList("退货退款", "¥20")));
        tap(detail.findViewById(R.id.tv_copy_address));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the whole return address on the clipboard as a single text.
        assertEquals("浙江省杭州市西湖区文一西路588号 百味优选退货仓", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("地址已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void returnParcelIsEnteredWithCompanyAndNumber() throws Exception {
        RefundDetailActivity detail = agreedReturn(3, 301, "植物洗衣液");
        int refund = backend.lastRefundId(USER);
        tap(detail.findViewById(R.id.btn_input_express));
        InputExpressActivity express = startedActivity();
        waitUntil("goods", () -> "植物洗衣液".equals(((TextView) express.findViewById(R.id.tv_name)).getText().toString()));
        tap(express.findViewById(R.id.ll_express_company));
        // The second courier on the wheel, which the detail later shows as 中通快递.
        ApplyRefundTest.choose(1);
        ((EditText) express.findViewById(R.id.et_express_sn)).setText("ZT1234567890");
        tap(express.findViewById(R.id.btn_confirm));
        waitUntil("sent", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Entering the parcel moves the request to status 3.
        assertEquals(3, backend.refundStatus(refund));
        waitUntil("parcel shown", () -> detail.findViewById(R.id.ll_express).getVisibility() == View.VISIBLE);
        assertEquals("中通快递", ((TextView) detail.findViewById(R.id.tv_express_company)).getText().toString());
        assertEquals("ZT1234567890", ((TextView) detail.findViewById(R.id.tv_express_sn)).getText().toString());
    }

    @Test
    public void aRefusedRequestIsAppliedForAgain() throws Exception {
        loginAs(USER);
        int order = Shop.shippedOrder(backend, USER, 104);
        Shop.post(backend, "php/order/refundCommit", "{\"order_id\":" + order + ",\"goods_id\":104,\"refund_reason\":\"不想要了\","
                + "\"apply_service\":\"仅退款\",\"refund_money\":29.9}");
        int refused = backend.lastRefundId(USER);
        // The merchant refuses, so the detail offers to apply again.
        backend.decideRefund(refused, false);
        RefundDetailActivity detail = openRefund("黄油曲奇");
        assertEquals("商家拒绝了您的申请，您可以重新申请", ((TextView) detail.findViewById(R.id.tv_description)).getText().toString());
        tap(detail.findViewById(R.id.btn_reapply));
        ApplyRefundActivity form = startedActivity();
        waitUntil("refund limits", () -> String.valueOf(((EditText) form.findViewById(R.id.et_money)).getHint()).startsWith("最多可退"));
        tap(form.findViewById(R.id.rl_apply_for));
        // Service option 0 and reason option 3, with the same 29.9 as the refused request.
        ApplyRefundTest.choose(0);
        tap(form.findViewById(R.id.ll_apply_reason));
        ApplyRefundTest.choose(3);
        ((EditText) form.findViewById(R.id.et_money)).setText("29.9");
        tap(form.findViewById(R.id.btn_confirm));
        waitUntil("applied again", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request itself goes back to status 1.
        assertEquals(1, backend.refundStatus(refused));
        // The detail reloads by itself after the new application; the cancel button and a 重新申请
        // step show that it did.
        waitUntil("detail reloaded", () -> detail.findViewById(R.id.btn_cancel).getVisibility() == View.VISIBLE);
        assertTrue(visibleTexts(detail.findViewById(R.id.rc_process)).contains("重新申请"));
    }

    /** A return of the order's goods that the merchant agreed to, opened from the after-sale list. */
    private RefundDetailActivity agreedReturn(int order, int goodsId, String goodsName) throws Exception {
        loginAs(USER);
        Shop.post(backend, "php/order/refundCommit", "{\"order_id\":" + order + ",\"goods_id\":" + goodsId
                + ",\"refund_reason\":\"质量问题\",\"apply_service\":\"退货退款\",\"refund_money\":20}");
        // The request just posted is the user's last, so its id is read straight after the post.
        backend.decideRefund(backend.lastRefundId(USER), true);
        return openRefund(goodsName);
    }

    /**
     * Taps the first goods line inside the goods' after-sale row. The wait on a non-empty
     * description ensures the detail has loaded before callers read it.
     */
    private RefundDetailActivity openRefund(String goodsName) throws Exception {
        AfterSaleActivity list = openOrders(R.id.ll_order4);
        ((RecyclerView) row(list, goodsName).findViewById(R.id.rc_list)).getChildAt(0).performClick();
        RefundDetailActivity detail = startedActivity();
        waitUntil("refund detail", () -> ((TextView) detail.findViewById(R.id.tv_description)).getText().length() > 0);
        return detail;
    }

    /** The after-sale row of the goods, once the list has loaded, scrolled to. */
    private static View row(AfterSaleActivity list, String goodsName) {
        // Just after start, the list may be absent or its first row still unbound, hence the three
        // checks before rows are read.
        waitUntil("after-sale rows", () -> list.findViewById(R.id.prc_list) != null
                && ((RecyclerView) list.findViewById(R.id.prc_list)).getChildCount() > 0
                && ((RecyclerView) list.findViewById(R.id.prc_list)).getChildAt(0).findViewById(R.id.tv_shop_name) != null);
        RecyclerView rows = list.findViewById(R.id.prc_list);
        // Goes by adapter position because only rows on screen exist as views; each is scrolled to
        // and waited for before its texts are read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            int position = i;
            rows.scrollToPosition(position);
            waitUntil("row " + position, () -> rows.findViewHolderForAdapterPosition(position) != null);
            View row = rows.findViewHolderForAdapterPosition(position).itemView;
            if (visibleTexts(row).contains(goodsName)) {
                return row;
            }
        }
        // Fails the test instead of returning null when no row names the goods.
        throw new AssertionError(goodsName + " not in the after-sale list");
    }
}
