/*
 * Checks mobile numbers and builds request URLs for the server's discover/redirection endpoint.
 * The one-argument form passes is_act 0 to the two-argument form.
 */
package com.fenrofen.bcwmall.utils;

import android.net.Uri;
import android.os.Build;

import com.miverio.tools.utils.SystemUtils;
import com.fenrofen.bcwmall.App;
import com.fenrofen.bcwmall.config.Constants;

import org.json.JSONException;
import org.json.JSONObject;

public class RegexUtil {
	
	/**
	 * Matches exactly 11 digits: a leading 1, a second digit from 3 to 9, then nine more, e.g.
	 * 13912345678; a null argument throws.
	 */
	public static boolean isMobile(String mobile) {
		return mobile.matches("^1[3456789]\\d{9}$");
	}

	/**
	 * 访问自己的服务器发现相应的链接
	 * @param url_link 发现跳转链接
	 * @return 请求链接
	 */
	public static String discoverRedirection(String url_link) {
		return discoverRedirection(url_link, 0);
	}

	public static String discoverRedirection(String url_link, int is_act) {
		JSONObject object = new JSONObject();
		try {
			object.put("url_link", url_link);
			object.put("is_act", is_act);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String os_name = "android/" + Build.VERSION.RELEASE + "/" + SystemUtils.getVersionName(App.getInstance());
		// Each dynamic value is URI-encoded so JSON braces, slashes and token characters stay
		// inside their own query parameters.
		return Constants.ENVP + "discover/redirection?v=2.0&data=" + Uri.encode(object.toString())
				+ "&token=" + Uri.encode(App.getInstance().getToken()) + "&channel=SHOPAPP"
				+ "&device=" + Uri.encode(os_name) + "&business=baseApp";
	}
}
