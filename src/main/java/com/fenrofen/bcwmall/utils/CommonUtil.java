/*
 * Static helpers used across the app's screens, none of which keep state. They show short toasts,
 * read the user's type, trim names for display and build the customer-service user data as JSON.
 * They also check colour values, read a stream into text, save a bitmap to the gallery, check that
 * WeChat is installed and open the service chat. showToast(resId), save2Album and checkWechat all
 * end in the text overload of showToast.
 */
package com.fenrofen.bcwmall.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenrofen.bcwmall.entity.UserInfoEntry;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtil {

    /**
     * Nick names longer than this are cut and end in "...".
     */
    private static final int NAME_LENGTH = 10;

    /**
     * Uses the application context so the toast keeps no reference to an activity; a null context
     * or an empty text shows nothing.
     */
    public static void showToast(Context context, String text) {
        if (context != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // Resolves the string and goes through the text overload, so an empty string resource
            // also shows nothing.
            showToast(context, context.getString(resId));
        }
    }

    /**
     * The user's type (1 svip, 2 vip, 3 vip on trial, 4 normal, 5 black-gold vip); without a
     * logged-in user the prices are shown as for an svip.
     */
    public static int getUserTypeDefaultSvip(UserInfoEntry user) {
        // For example, no user gives 1, and a user of type 4 gives 4.
        return user == null ? 1 : user.getUserType();
    }

    /**
     * A logged-in user who is a normal member.
     */
    public static boolean isRealNormalUser(UserInfoEntry user) {
        return user != null && user.getUserType() == 4;
    }

    public static String getStandardLengthName(String name) {
        if (name == null) {
            return "";
        }
        // A name of exactly NAME_LENGTH characters is kept as is; "abcdefghijkl" (12 characters)
        // becomes "abcdefghij...".
        return name.length() > NAME_LENGTH ? name.substring(0, NAME_LENGTH) + "..." : name;
    }

    /**
     * The user's data for the customer-service chat, as its list of key/value items.
     */
    public static String getUserInfoData(UserInfoEntry user) {
        // The result reads
        // [{"key":"real_name","value":nick},{"key":"mobile_phone",...},{"key":"avatar",...}] in
        // that order; user must not be null.
        JSONArray data = new JSONArray();
        try {
            // org.json's put with a null value removes that key, so a missing nick leaves an item
            // holding only "key".
            data.put(new JSONObject().put("key", "real_name").put("value", user.getNick()));
            data.put(new JSONObject().put("key", "mobile_phone").put("value", user.getMobile()));
            data.put(new JSONObject().put("key", "avatar").put("value", user.getAvatar()));
        } catch (JSONException e) {
            // On an error, the items added so far are still returned.
            e.printStackTrace();
        }
        return data.toString();
    }

    public static boolean isColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return false;
        }
        try {
            // parseColor accepts "#RRGGBB", "#AARRGGBB" and a few colour names; anything else
            // throws IllegalArgumentException.
            Color.parseColor(color);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    public static boolean isColor(int color) {
        // 0, the value of an unset int, counts as no colour.
        return color != 0;
    }

    public static String readStreamToString(InputStream inputStream) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            int n;
            // Copies in 4 KB chunks until read returns -1 at the end of the stream.
            while ((n = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            inputStream.close();
            // Decodes all the bytes at once, so a multi-byte UTF-8 character split across two
            // chunks still comes out whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
            // The stream is closed on both paths; an empty result means either a read failure or
            // an empty stream.
            return "";
        }
    }

    public static void save2Album(Activity activity, Bitmap bitmap, String title) {
        // insertImage returns the new image's content URI, or null when the insert fails; title
        // serves as both title and description.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, title, title);
        // The two texts tell the user that the image was saved to the album or that saving failed.
        showToast(activity, uri != null ? "已保存到相册" : "保存失败");
    }

    /**
     * Whether WeChat is installed; tells the user when it is not.
     */
    public static boolean checkWechat(Context context) {
        try {
            // Throws NameNotFoundException when no package of that name is installed; flags 0 asks
            // for no extra details.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            showToast(context, "请先安装微信");
            return false;
        }
    }

    public static void contactService(Context context) {
        // The same fixed text is passed as the screen title and inside the consult source; the
        // source's other fields are null.
        Unicorn.openServiceActivity(context, "在线客服", new ConsultSource(null, "在线客服", null));
    }
}
