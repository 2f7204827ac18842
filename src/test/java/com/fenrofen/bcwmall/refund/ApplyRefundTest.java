/*
 * Applies for after-sale from OrderDetailActivity. openForm taps the first goods line's apply
 * label and waits until ApplyRefundActivity has put its refund limit into the money hint. choose
 * drives the wheel pops for service, reason and courier, and AfterSaleTest uses it too. The tests
 * check three things: a return with a photo reaches the backend as status 1; an amount over the
 * limit is refused with no request sent; and digits typed before existing cents are kept.
 */
package com.fenrofen.bcwmall.refund;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.orders.OrderScreens;
import com.fenrofen.bcwmall.orders.Shop;
import com.fenrofen.bcwmall.ui.activity.ApplyRefundActivity;
import com.fenrofen.bcwmall.ui.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Applying for the refund or return of an order's goods from the order detail.
 */
public class ApplyRefundTest extends OrderScreens {

    @Test
    public void applyForTheReturnOfShippedGoodsWithAPhoto() throws Exception {
        loginAs(USER);
        Shop.shippedOrder(backend, USER, 303);
        OrderDetailActivity detail = openDetail(R.id.ll_order2, 3);
        ApplyRefundActivity form = openForm(detail);
        // The limit for goods 303 in this order is ¥19.9, shown as the money hint.
        assertEquals("最多可退¥19.9", ((EditText) form.findViewById(R.id.et_money)).getHint().toString());
        tap(form.findViewById(R.id.rl_apply_for));
        // Service option 1, which the form then shows as 退货退款.
        choose(1);
        tap(form.findViewById(R.id.ll_apply_reason));
        choose(2);
        assertEquals("退货退款", ((TextView) form.findViewById(R.id.tv_choose_service)).getText().toString());
        ((EditText) form.findViewById(R.id.et_money)).setText("15");
        ((EditText) form.findViewById(R.id.et_description)).setText("抹布有破损");
        ((RecyclerView) form.findViewById(R.id.rc_list)).getChildAt(0).findViewById(R.id.ll_add).performClick();
        Shop.pickPhoto(backend, form);
        tap(form.findViewById(R.id.btn_confirm));

        waitUntil("applied", () -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        int refund = backend.lastRefundId(USER);
        assertEquals(1, backend.refundStatus(refund));
        RecyclerView goods = detail.findViewById(R.id.rc_goods);
        // The order detail updates its goods line to the pending status without being reopened.
        waitUntil("the detail shows the request", () -> visibleTexts(goods).contains("待商家处理"));
    }

    @Test
    public void anAmountAboveWhatWasPaidIsRefused() throws Exception {
        ApplyRefundActivity form = openForm(openDetail(R.id.ll_order3, 4));
        int before = backend.lastRefundId(USER);
        tap(form.findViewById(R.id.rl_apply_for));
        choose(0);
        tap(form.findViewById(R.id.ll_apply_reason));
        choose(0);
        ((EditText) form.findViewById(R.id.et_money)).setText("60");
        tap(form.findViewById(R.id.btn_confirm));
        // 60 is above the 51.6 limit, so the form refuses with a toast and posts nothing, leaving
        // the last refund id unchanged.
        assertEquals("退款金额不得超过¥51.6", ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.lastRefundId(USER));
    }

    @Test
    public void digitsCanBeTypedBeforeTheCents() throws Exception {
        ApplyRefundActivity form = openForm(openDetail(R.id.ll_order3, 4));
        EditText money = form.findViewById(R.id.et_money);
        money.setText("5.50");
        // Typing 1 in front of 5.50 must give 15.50: a value that already has two decimals must
        // still take digits before the point.
        money.getText().insert(0, "1");
        assertEquals("15.50", money.getText().toString());
    }

    private ApplyRefundActivity openForm(OrderDetailActivity detail) throws Exception {
        RecyclerView goods = detail.findViewById(R.id.rc_goods);
        waitUntil("goods", () -> goods.getChildCount() > 0);
        TextView apply = goods.getChildAt(0).findViewById(R.id.tv_apply_status);
        // The goods line must still show the apply label for the form to open from it.
        assertEquals(detail.getString(R.string.apply_after_sales), apply.getText().toString());
        apply.performClick();
        ApplyRefundActivity form = startedActivity();
        // The hint is filled once the limit loads; choosing or typing before then would act on an
        // unloaded form.
        waitUntil("refund limits", () -> String.valueOf(((EditText) form.findViewById(R.id.et_money)).getHint()).startsWith("最多可退"));
        return form;
    }

    /** Turns the wheel of the choice pop to the option at index, as a user's swipe does, and confirms. */
    static void choose(int index) {
        // The wheel is read from whichever pop is shown now.
        NumberPicker wheel = popup().getContentView().findViewById(R.id.wheelPicker);
        // setValueInternal with notify set to true fires the wheel's change listener as a swipe
        // does; NumberPicker.setValue alone does not notify.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, wheel, "setValueInternal",
                ClassParameter.from(int.class, index), ClassParameter.from(boolean.class, true));
        // The pop is looked up again for its OK button.
        tap(popup().getContentView().findViewById(R.id.tv_ok));
    }
}
