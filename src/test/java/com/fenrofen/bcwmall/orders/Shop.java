package com.fenrofen.bcwmall.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.fenrofen.bcwmall.App;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backend.Backend;

/**
 * Brings orders into a state before a test, by the requests the app itself sends, as the user.
 */
public final class Shop {
    private Shop() {
    }

    /** Posts data and the logged-in user's token to the backend's path; fails when it refuses. */
    public static JsonObject post(Backend backend, String path, String data) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        http.setDoOutput(true);
        String token = App.mSharePref.getSharePrefString("token", "");
        try (OutputStream out = http.getOutputStream()) {
            out.write(("data=" + URLEncoder.encode(data, "UTF-8") + "&token=" + token).getBytes(StandardCharsets.UTF_8));
        }
        JsonObject reply = JsonParser.parseString(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(reply.toString(), 0, reply.get("result_code").getAsInt());
        return reply.getAsJsonObject("result_data");
    }

    /** Buys one of goodsId now, to the first address; returns the unpaid order's id. */
    public static int order(Backend backend, String mobile, int goodsId) throws Exception {
        post(backend, "java/s3/order/v1/addDirOrder", "{\"goodsId\":" + goodsId + ",\"goodsNum\":1,\"addressId\":1}");
        return backend.lastOrderId(mobile);
    }

    /** A direct order of goodsId that the user cancelled. */
    public static int cancelledOrder(Backend backend, String mobile, int goodsId) throws Exception {
        int id = order(backend, mobile, goodsId);
        post(backend, "php/order/cancle", "{\"order_id\":" + id + "}");
        return id;
    }

    /** A direct order of goodsId paid from the balance and shipped by the merchant. */
    public static int shippedOrder(Backend backend, String mobile, int goodsId) throws Exception {
        int id = order(backend, mobile, goodsId);
        post(backend, "java/s3/order/repay", "{\"orderId\":" + id + ",\"payType\":1}");
        backend.ship(id);
        return id;
    }

    /** A shipped order of goodsId whose receipt the user confirmed. */
    public static int receivedOrder(Backend backend, String mobile, int goodsId) throws Exception {
        int id = shippedOrder(backend, mobile, goodsId);
        post(backend, "php/order/conform", "{\"order_id\":" + id + "}");
        return id;
    }

    /** The gallery that host opened for a result: the user picks a photo (an image the backend serves) there. */
    public static File pickPhoto(Backend backend, Activity host) throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new URL(backend.url() + "files/photo.png").openStream().readAllBytes());
        PictureSelector.setPickedFiles(photo.getPath());
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        Activity gallery = Robolectric.buildActivity(PictureSelectorActivity.class, request.intent).setup().get();
        shadowOf(host).receiveResult(request.intent, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        return photo;
    }
}
