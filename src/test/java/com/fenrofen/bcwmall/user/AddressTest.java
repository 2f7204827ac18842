/*
 * Tests the address list and address edit screens. The first test reaches the list from the cart's
 * order confirmation and checks that setting a default, deleting a row and choosing a row feed
 * back into the confirmation. The others log in as a user with an empty list, add an address
 * through the province, city and district wheels, and check what saving refuses. newAddress keeps
 * the list screen in the field list, which the add-and-edit test reads afterwards to see the saved
 * row. turn moves a WheelPicker to a position and calls its listener by hand.
 */
package com.fenrofen.bcwmall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.AddressEditActivity;
import com.fenrofen.bcwmall.ui.activity.AddressListActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The address list (choose, set default, delete) and adding an address with the
 * region picker; what saving refuses.
 */
public class AddressTest extends AppTest {

    @Test
    public void orderConfirmAddressListSetsDefaultDeletesAndChooses() throws Exception {
        loginAs("13800000001");
        MainActivity main = startLauncher();
        tap(main.findViewById(R.id.ll_cart));
        // The pay button only counts as ready once shown, and the cart list must have rows before
        // paying, so the order confirmation has goods.
        waitUntil("cart", () -> main.findViewById(R.id.btn_pay) != null && main.findViewById(R.id.btn_pay).isShown());
        waitUntil("cart loaded", () -> ((RecyclerView) main.getSupportFragmentManager().findFragmentByTag("cart_fragment")
                .getView().findViewById(R.id.rc_list)).getAdapter().getItemCount() > 0);
        tap(main.findViewById(R.id.btn_pay));
        Activity confirm = startedActivity();
        TextView name = confirm.findViewById(R.id.tv_name);
        // The confirmation fills in the default address after its load, so the name is waited for
        // rather than read at once.
        waitUntil("default address", () -> "小白".equals(name.getText().toString()));
        tap(confirm.findViewById(R.id.ll_has_address));
        AddressListActivity list = startedActivity();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        // getChildCount counts the rows laid out, so the wait also covers the list drawing both
        // addresses.
        waitUntil("two addresses", () -> rows.getChildCount() == 2);

        // Tapping the second row's check area makes that address the default on the server, which
        // answers with a toast.
        tap(rows.getChildAt(1).findViewById(R.id.ll_check));
        waitUntil("set default", () -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // The row count is checked again with the marks, so the test does not read rows while the
        // list is being redrawn after the change.
        waitUntil("李四 is the default", () -> rows.getChildCount() == 2 && checked(rows.getChildAt(1)) && !checked(rows.getChildAt(0)));

        // Deletes the first row, the former default, after the confirm dialog's OK.
        tap(rows.getChildAt(0).findViewById(R.id.tv_delete));
        tap(inWindows(R.id.btn_ok));
        waitUntil("deleted", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("李四", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        // Tapping a row chooses it: the list finishes and the confirmation shows the chosen name
        // and phone at once, with no wait.
        tap(rows.getChildAt(0));
        assertTrue(list.isFinishing());
        assertEquals("李四", name.getText().toString());
        assertEquals("13900000009", ((TextView) confirm.findViewById(R.id.tv_phone)).getText().toString());
    }

    @Test
    public void addressAddedWithTheRegionWheelsAndEdited() throws Exception {
        AddressEditActivity edit = newAddress("13700000003");
        ((EditText) edit.findViewById(R.id.et_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13512345678");
        ((EditText) edit.findViewById(R.id.et_address)).setText("深南大道1号");
        tap(edit.findViewById(R.id.pcd_layout));
        // Moving province, city and district each to position 1 is expected to give 广东省 深圳市 南山区,
        // so this depends on the order of the region lists.
        turn(inWindows(R.id.pWheelPicker), 1);
        turn(inWindows(R.id.cWheelPicker), 1);
        turn(inWindows(R.id.dWheelPicker), 1);
        tap(inWindows(R.id.tv_ok));
        // The edit screen joins the region with spaces; the list row at the assert below joins it
        // without spaces and adds the street.
        assertEquals("广东省 深圳市 南山区", ((TextView) edit.findViewById(R.id.tv_pcd)).getText().toString());

        tap(edit.findViewById(R.id.btn_save));
        waitUntil("saved", edit::isFinishing);
        assertEquals("ok", ShadowToast.getTextOfLatestToast());
        // list was set by newAddress and is the screen this edit returns to.
        RecyclerView rows = list.findViewById(R.id.rc_list);
        waitUntil("the new address", () -> rows.getChildCount() == 1);
        // The row's first three visible texts are name, phone and the full address.
        assertEquals(java.util.Arrays.asList("王五", "13512345678", "广东省深圳市南山区深南大道1号"),
                visibleTexts(rows.getChildAt(0)).subList(0, 3));

        tap(rows.getChildAt(0).findViewById(R.id.tv_edit));
        AddressEditActivity again = startedActivity();
        assertEquals("广东省 深圳市 南山区", ((TextView) again.findViewById(R.id.tv_pcd)).getText().toString());
        assertEquals("13512345678", ((EditText) again.findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) again.findViewById(R.id.et_address)).setText("深南大道2号");
        tap(again.findViewById(R.id.btn_save));
        // Saving the edit updates the same first row rather than adding a second one.
        waitUntil("edited", () -> visibleTexts(rows.getChildAt(0)).contains("广东省深圳市南山区深南大道2号"));
    }

    @Test
    public void saveRefusesAnEmptyNameAndAMalformedPhone() throws Exception {
        AddressEditActivity edit = newAddress("13700000004");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("13512345678");
        ((EditText) edit.findViewById(R.id.et_address)).setText("文一西路1号");
        tap(edit.findViewById(R.id.pcd_layout));
        // Confirms the region wheels as they open so that a region is set and only the name and
        // phone checks can refuse.
        tap(inWindows(R.id.tv_ok));
        ((EditText) edit.findViewById(R.id.et_name)).setText("   ");
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("请填写收货人", ShadowToast.getTextOfLatestToast());

        ((EditText) edit.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) edit.findViewById(R.id.et_mobile)).setText("12512345678");
        tap(edit.findViewById(R.id.btn_save));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        // After queued work has run the screen is still open, so a refused save does not close it.
        idle();
        assertFalse(edit.isFinishing());
    }

    /**
     * The list screen newAddress opened; null until it runs.
     */
    private AddressListActivity list;

    /** From the "me" tab's address row to a new address (the empty list's add button). */
    private AddressEditActivity newAddress(String mobile) throws Exception {
        loginAs(mobile);
        // the user let the app locate the phone before (no position comes: the edit screen falls back)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("profile", () -> main.findViewById(R.id.ll_address_manage) != null);
        tap(main.findViewById(R.id.ll_address_manage));
        list = startedActivity();
        waitUntil("empty list", () -> list.findViewById(R.id.btn_add_addr) != null && list.findViewById(R.id.btn_add_addr).isShown());
        tap(list.findViewById(R.id.btn_add_addr));
        return startedActivity();
    }

    /**
     * A row counts as checked when its check image was made from the ic_checked_v2 drawable, read
     * through Robolectric's drawable shadow.
     */
    private static boolean checked(View row) {
        return shadowOf(((android.widget.ImageView) row.findViewById(R.id.img_check)).getDrawable()).getCreatedFromResId()
                == R.drawable.ic_checked_v2;
    }

    /** The user turns a wheel to the item at position. */
    private static void turn(WheelPicker wheel, int position) {
        int old = wheel.getValue();
        wheel.setValue(position);
        // The listener gets the old and the new position, as a user's turn would; this wheel's
        // listener is expected to be set.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, position);
    }
}
