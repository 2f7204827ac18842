package com.fenrofen.bcwmall.account;


import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenrofen.bcwmall.AppTest;
import com.fenrofen.bcwmall.R;
import com.fenrofen.bcwmall.ui.activity.MainActivity;

/**
 * Reaching the "me" page as a user does.
 */
abstract class AccountTest extends AppTest {

    /**
     * Taps the "me" tab and returns the shown ProfileFragment's view.
     */
    static View openMeTab(MainActivity activity) {
        tap(activity.findViewById(R.id.ll_profile));
        Fragment[] me = new Fragment[1];
        waitUntil("the me tab", () -> (me[0] = activity.getSupportFragmentManager().findFragmentByTag("profile_fragment")) != null
                && me[0].isVisible());
        return me[0].getView();
    }
}
