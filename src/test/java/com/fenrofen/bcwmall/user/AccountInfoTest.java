/*
 * Drives the account screen through Robolectric. Each test logs in as a mobile whose user the
 * backend already holds, goes from the launcher's "me" tab to AccountActivity, and edits fields
 * through the pages and wheel pops they open. It then reopens the screen with the cached user
 * cleared, so the values shown must come back from the server. The field main carries the launcher
 * from openAccount to reopenFromServer, so reopenFromServer is only usable after openAccount in
 * the same test. Wheels are moved with turn, which sets the value and then calls the change
 * listener by hand.
 */
package com.fenrofen.bcwmall.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.AccountActivity;
import com.fenrofen.bcwmall.ui.activity.MainActivity;
import com.fenrofen.bcwmall.utils.Cookie;
import com.luck.picture.lib.PictureSelector;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Editing the personal info on the account screen, its pops and pages.
 */
public class AccountInfoTest extends AppTest {
    /**
     * Launcher kept by openAccount so that reopenFromServer can tap its tabs again; it stays null
     * until openAccount runs.
     */
    private MainActivity main;

    @Test
    public void nicknameAndCityEditedOnTheAccountScreenReachTheServer() throws Exception {
        // The values asserted next are what the backend holds for this mobile before any edit;
        // later asserts depend on them.
        AccountActivity account = openAccount("13800000001");
        assertEquals("小白", text(account, R.id.tv_nick));
        assertEquals("杭州市", text(account, R.id.tv_city));

        tap(account.findViewById(R.id.nick_layout));
        Activity modify = startedActivity();
        ((EditText) modify.findViewById(R.id.et_content)).setText("小白兔");
        tap(modify.findViewById(R.id.tv_right));
        waitUntil("saved", modify::isFinishing);
        // The finished edit page's result is handed to the account screen by hand, with RESULT_OK
        // and the intent that started the page; the nick label is only asserted after this
        // delivery.
        shadowOf(account).receiveResult(modify.getIntent(), Activity.RESULT_OK, null);
        assertEquals("小白兔", text(account, R.id.tv_nick));

        tap(account.findViewById(R.id.city_layout));
        // Province and city wheels both go to position 1, which the test expects to give 深圳市, so
        // it depends on the order of the region lists.
        turn(inWindows(R.id.pWheelPicker), 1);
        turn(inWindows(R.id.cWheelPicker), 1);
        tap(inWindows(R.id.tv_ok));
        waitUntil("city saved", () -> "深圳市".equals(text(account, R.id.tv_city)));

        // Reading the fields again after a server reload shows the edits were stored, not just
        // drawn on the label.
        AccountActivity reread = reopenFromServer();
        assertEquals("小白兔", text(reread, R.id.tv_nick));
        assertEquals("深圳市", text(reread, R.id.tv_city));
    }

    @Test
    public void wheelChoicesAreSavedAsTheServerReadsThemBack() throws Exception {
        AccountActivity account = openAccount("13700000004");
        assertEquals("女", text(account, R.id.tv_sex));
        tap(account.findViewById(R.id.sex_layout));
        // Position 0 of the sex wheel is expected to read 男, starting from the stored 女, so the
        // change is visible.
        turn(inWindows(R.id.wheelPicker), 0);
        tap(inWindows(R.id.tv_ok));
        waitUntil("sex", () -> "男".equals(text(account, R.id.tv_sex)));

        tap(account.findViewById(R.id.marry_layout));
        turn(inWindows(R.id.wheelPicker), 1);
        tap(inWindows(R.id.tv_ok));
        waitUntil("marriage", () -> "已婚".equals(text(account, R.id.tv_marry)));

        tap(account.findViewById(R.id.where_layout));
        turn(inWindows(R.id.wheelPicker), 3);
        tap(inWindows(R.id.tv_ok));
        waitUntil("trade", () -> "医疗".equals(text(account, R.id.tv_where)));
        // turned to 教育 and cancelled: the reopened picker shows 医疗 and saves it
        tap(account.findViewById(R.id.where_layout));
        turn(inWindows(R.id.wheelPicker), 2);
        tap(inWindows(R.id.tv_cancel));
        tap(account.findViewById(R.id.where_layout));
        // Cleared so that the success toast waited for next can only come from this second
        // confirm, not from the earlier trade save.
        ShadowToast.reset();
        tap(inWindows(R.id.tv_ok));
        waitUntil("trade saved again", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("医疗", text(account, R.id.tv_where));

        tap(account.findViewById(R.id.birthday_layout));
        ViewGroup date = inWindows(R.id.wheelPicker);
        // The date wheel's children are year, month and day in that order, and turn passes actual
        // values, not positions: 1990, 3 and 7 come back zero-padded as 1990-03-07.
        turn((NumberPicker) date.getChildAt(0), 1990);
        turn((NumberPicker) date.getChildAt(1), 3);
        turn((NumberPicker) date.getChildAt(2), 7);
        tap(inWindows(R.id.tv_ok));
        waitUntil("birthday", () -> "1990-03-07".equals(text(account, R.id.tv_birthday)));

        AccountActivity reread = reopenFromServer();
        assertEquals("男", text(reread, R.id.tv_sex));
        assertEquals("已婚", text(reread, R.id.tv_marry));
        assertEquals("医疗", text(reread, R.id.tv_where));
        assertEquals("1990-03-07", text(reread, R.id.tv_birthday));
    }

    @Test
    public void confirmingAWheelAsItOpensKeepsTheChoiceItShows() throws Exception {
        AccountActivity account = openAccount("13800000001");
        assertEquals("女", text(account, R.id.tv_sex));
        tap(account.findViewById(R.id.sex_layout));
        tap(inWindows(R.id.tv_ok));
        waitUntil("saved", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("女", text(reopenFromServer(), R.id.tv_sex));
    }

    @Test
    public void aBirthdayAfterTodayIsRefused() throws Exception {
        // in a zone where today is not 31 December, so that the wheel's year has a later day
        TimeZone here = TimeZone.getDefault();
        // The zones sit 26 hours apart, so they are never on 31 December at the same moment. If
        // today is the year's last day in the current zone, the first pass moves to GMT-12:00, and
        // the second pass moves on to GMT+14:00 only if it is still that day. Example: at 10:00
        // UTC on 31 December, GMT-12:00 reads 22:00 on 30 December, so the loop stops there.
        for (String zone : new String[] {"GMT-12:00", "GMT+14:00"}) {
            Calendar today = Calendar.getInstance();
            // The day of year equals the year's actual maximum only on 31 December, which is day
            // 365 or, in a leap year, 366.
            if (today.get(Calendar.DAY_OF_YEAR) == today.getActualMaximum(Calendar.DAY_OF_YEAR)) {
                TimeZone.setDefault(TimeZone.getTimeZone(zone));
            }
        }
        try {
            refusesTheLastDayOfTheYear();
        } finally {
            // Restores the default zone even when the check throws, so later tests run in the zone
            // they started with.
            TimeZone.setDefault(here);
        }
    }

    /**
     * Leaves the year wheel as it opened and picks 31 December of that year, which is after today
     * once the zone has been chosen so that today is not that day.
     */
    private void refusesTheLastDayOfTheYear() throws Exception {
        AccountActivity account = openAccount("13700000005");
        String before = text(account, R.id.tv_birthday);
        tap(account.findViewById(R.id.birthday_layout));
        ViewGroup date = inWindows(R.id.wheelPicker);
        turn((NumberPicker) date.getChildAt(1), 12);
        turn((NumberPicker) date.getChildAt(2), 31);
        tap(inWindows(R.id.tv_ok));
        // The refusal toast is read before idle, so it comes straight from the OK tap.
        assertEquals("不能选择今天以后的日期", ShadowToast.getTextOfLatestToast());
        idle();
        // After the queued work runs, the birthday label still shows the value it had before the
        // pop.
        assertEquals(before, text(account, R.id.tv_birthday));
    }

    @Test
    public void snackPreferenceNeedsATagAndIsSavedInTheOrderPicked() throws Exception {
        AccountActivity account = openAccount("13900000002");
        tap(account.findViewById(R.id.kind_layout));
        Activity snack = startedActivity();
        // Saving with no tag picked is refused by toast and leaves the page open.
        tap(snack.findViewById(R.id.tv_right));
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        ViewGroup tags = snack.findViewById(R.id.flow_layout);
        // The fourth tag is picked before the first, and the saved text lists them in that picked
        // order, not in layout order.
        tap(tags.getChildAt(3));
        tap(tags.getChildAt(0));
        tap(snack.findViewById(R.id.tv_right));
        waitUntil("saved", snack::isFinishing);
        shadowOf(account).receiveResult(snack.getIntent(), Activity.RESULT_OK, null);
        assertEquals("肉干肉脯,坚果炒货", text(account, R.id.tv_kind));
        assertEquals("肉干肉脯,坚果炒货", text(reopenFromServer(), R.id.tv_kind));
    }

    @Test
    public void avatarPickedFromTheGalleryIsUploadedAndSaved() throws Exception {
        AccountActivity account = openAccount("13700000003");
        File picture = File.createTempFile("avatar", ".png");
        // A few bytes are written so the picked file is not empty when it is uploaded.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        PictureSelector.setPickedFiles(picture.getPath());
        tap(account.findViewById(R.id.avatar_layout));
        Activity gallery = startedActivity();
        // The gallery's own result code and result intent are passed on to the account screen, as
        // the system would after a pick.
        shadowOf(account).receiveResult(gallery.getIntent(), shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        // After the upload, the cached user's avatar is an address on the images host; the test
        // waits for that change.
        waitUntil("avatar saved", () -> Cookie.getInstance().get().getAvatar().startsWith("http://images.example/"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String avatar = Cookie.getInstance().get().getAvatar();
        // The last path segment is the uploaded file's name: for an avatar ending in /a1.png the
        // backend is asked for the upload named a1.png.
        assertNotNull(backend.upload(avatar.substring(avatar.lastIndexOf('/') + 1)));
        reopenFromServer();
        // After the reload the server gives the same file name under backend.url() plus files/,
        // not the images host address cached right after the upload.
        assertEquals(backend.url() + "files/" + avatar.substring(avatar.lastIndexOf('/') + 1), Cookie.getInstance().get().getAvatar());
    }

    /** From the "me" tab's avatar to the account screen. */
    private AccountActivity openAccount(String mobile) throws Exception {
        loginAs(mobile);
        main = startLauncher();
        tap(main.findViewById(R.id.ll_profile));
        // The avatar is tapped only after the "me" tab has put the user into Cookie.
        waitUntil("user", () -> Cookie.getInstance().get() != null);
        tap(main.findViewById(R.id.cimg_head));
        return startedActivity();
    }

    /** Back on the "me" tab, which reloads the user from the server, and into the account screen again. */
    private AccountActivity reopenFromServer() throws Exception {
        // Clearing the cached user makes the wait below meaningful: it only passes once the "me"
        // tab has fetched the user again.
        Cookie.getInstance().set(null);
        // Switching to the home tab and back to "me" is what makes the tab load the user again.
        tap(main.findViewById(R.id.ll_home));
        tap(main.findViewById(R.id.ll_profile));
        waitUntil("user", () -> Cookie.getInstance().get() != null);
        tap(main.findViewById(R.id.cimg_head));
        return startedActivity();
    }

    /** The user turns a wheel to value. */
    private static void turn(NumberPicker wheel, int value) {
        // The old value is read before setValue so the listener gets the same old and new pair
        // that a user's turn would give.
        int old = wheel.getValue();
        wheel.setValue(value);
        // Some wheels have no change listener, so it is only called when one is set;
        // NumberPicker.setValue does not call it on its own.
        if (shadowOf(wheel).getOnValueChangeListener() != null) {
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
        }
    }
}
