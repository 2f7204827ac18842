/*
 * ARouter interceptor that guards routes marked as needing login. A logged-out user who navigates
 * to such a route is sent to the login page instead, and the original navigation is stopped. Every
 * other navigation continues unchanged.
 */
package com.fenrofen.bcwmall.router.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.router.RouterExtras;
import com.fenrofen.bcwmall.router.RouterUrl;

@Interceptor(name = "登录拦截器", priority = 1)
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Only routes whose extras equal exactly EXTRA_LOGIN are checked. A route with extras 3,
        // combining both flags, continues without a login check.
        if (RouterExtras.EXTRA_LOGIN == postcard.getExtra()) {
            if (App.getInstance().isLogin()) {
                callback.onContinue(postcard);
            } else {
                ARouter.getInstance().build(RouterUrl.LOGIN).navigation();
                // Interrupting ends the original navigation, so its target screen is not opened.
                // The login page has already been started by the line above.
                callback.onInterrupt(null);
            }
        } else {
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(Context context) {

    }
}
