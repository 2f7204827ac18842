package com.fenrofen.bcwmall.utils;

import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.entity.UserInfoEntry;

/**
 * The logged-in user: null until the user info has loaded, and again after logout.
 */
public class Cookie {
    private static final Cookie instance = new Cookie();
    private UserInfoEntry user;

    public static Cookie getInstance() {
        return instance;
    }

    public UserInfoEntry get() {
        return user;
    }

    public void set(UserInfoEntry user) {
        this.user = user;
    }

    /**
     * Forgets the user and the token, so App.isLogin is false from here on.
     */
    public void logout() {
        user = null;
        App.mSharePref.removeKey("token");
    }
}
