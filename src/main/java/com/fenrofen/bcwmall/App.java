package com.fenrofen.bcwmall;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenrofen.bcwmall.config.Constants;
import com.fenrofen.bcwmall.mode.AccountInfo;
import com.fenrofen.bcwmall.ui.base.BaseActivityCloseListener;
import com.fenrofen.bcwmall.widget.GlideGifImagerLoader;
import com.fenrofen.bcwmall.widget.GlideNormalImageLoader;
import com.google.gson.Gson;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application: keeps the preferences, reads the server roots from them, starts the router and
 * the customer-service SDK.
 */
public class App extends Application {

    private static App instance;

    public static SharePref mSharePref;

    private final Map<Integer, List<BaseActivityCloseListener>> closePaths = new HashMap<>();

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mSharePref = new SharePref(this);
        // HostToolsPop writes these two keys; without them the roots keep their defaults.
        Constants.ENVP = mSharePref.getSharePrefString("env_php_url", Constants.ENVP);
        Constants.ENVJ = mSharePref.getSharePrefString("env_java_url", Constants.ENVJ);
        ARouter.init(this);
        // Customer service (Qiyu), with Glide loading its images.
        YSFOptions options = new YSFOptions();
        options.gifImageLoader = new GlideGifImagerLoader(this);
        Unicorn.init(this, "YOUR_QIYU_APP_KEY", options, new GlideNormalImageLoader(this));
    }

    /**
     * The token the login stored under "token"; "" when logged out.
     */
    public String getToken() {
        return mSharePref.getSharePrefString("token", "");
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public void setToken(String token) {
        mSharePref.putSharePrefString("token", token);
    }

    public void setAccount(AccountInfo account) {
        mSharePref.putObjectToString("account", account);
    }

    public String getBalance() {
        return mSharePref.getSharePrefString("balance", "");
    }

    public void setBalance(String balance) {
        mSharePref.putSharePrefString("balance", balance);
    }

    /**
     * Keeps the close listener of a screen under a path code, so that a later screen can close
     * every screen of that path at once with popClosePath.
     */
    public void putClosePath(int path, BaseActivityCloseListener listener) {
        List<BaseActivityCloseListener> listeners = closePaths.get(path);
        if (listeners == null) {
            listeners = new ArrayList<>();
            closePaths.put(path, listeners);
        }
        listeners.add(listener);
    }

    /**
     * Forgets the listeners of the path; with close, each of them is told to finish first.
     */
    public void popClosePath(boolean close, int path) {
        List<BaseActivityCloseListener> listeners = closePaths.remove(path);
        if (close && listeners != null) {
            for (BaseActivityCloseListener listener : listeners) {
                listener.onFinish();
            }
        }
    }

    /**
     * The app's preferences, with objects kept as their class name and their JSON.
     */
    public static class SharePref {
        private final SharedPreferences sp;
        private final Gson gson = new Gson();

        SharePref(Context context) {
            sp = context.getSharedPreferences("bcwmall", Context.MODE_PRIVATE);
        }

        public void putSharePrefString(String key, String value) {
            sp.edit().putString(key, value).apply();
        }

        public String getSharePrefString(String key, String defValue) {
            return sp.getString(key, defValue);
        }

        public void putSharePrefBoolean(String key, boolean value) {
            sp.edit().putBoolean(key, value).apply();
        }

        public boolean getSharePrefBoolean(String key, boolean defValue) {
            return sp.getBoolean(key, defValue);
        }

        public void putSharePrefInteger(String key, int value) {
            sp.edit().putInt(key, value).apply();
        }

        public int getSharePrefInteger(String key, int defValue) {
            return sp.getInt(key, defValue);
        }

        public void putObjectToString(String key, Object object) {
            putSharePrefString(key, object.getClass().getName() + "\n" + gson.toJson(object));
        }

        /**
         * The object stored by putObjectToString, or null when there is none.
         */
        public Object getObjectFromString(String key) {
            String value = sp.getString(key, null);
            if (value == null || value.indexOf('\n') < 0) {
                return null;
            }
            int split = value.indexOf('\n');
            try {
                return gson.fromJson(value.substring(split + 1), Class.forName(value.substring(0, split)));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        public void removeKey(String key) {
            sp.edit().remove(key).apply();
        }
    }
}
