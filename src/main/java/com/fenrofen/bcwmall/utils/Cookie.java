package com.fenrofen.bcwmall.utils;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.entity.UserInfoEntry;

/**
 * The logged-in user, kept in the preferences so that a restarted app still knows it: null until
 * the user info has loaded, and again after logout.
 */
public class Cookie {
    private static final Cookie instance = new Cookie();
    private UserInfoEntry user;

    public static Cookie getInstance() {
        return instance;
    }

    public UserInfoEntry get() {
        if (user == null && App.getInstance().isLogin()) {
            user = (UserInfoEntry) App.mSharePref.getObjectFromString("user_info");
        }
        return user;
    }

    public void set(UserInfoEntry user) {
        this.user = user;
        if (user == null) {
            App.mSharePref.removeKey("user_info");
        } else {
            App.mSharePref.putObjectToString("user_info", user);
        }
    }

    /**
     * Forgets the user and the token, so App.isLogin is false from here on.
     */
    public void logout() {
        set(null);
        App.mSharePref.removeKey("token");
    }
}
