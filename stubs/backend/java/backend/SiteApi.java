// Stand-in for the shop backend: web pages for in-app links, and image upload in place of the Qiniu cloud (token, form upload).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static backend.Backend.obj;

final class SiteApi {
    private static final String ACCESS_KEY = "bcwmall-stand-in";
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);
    /** links in pages point at the shop host, which the app's web screen opens in the app */
    private static final String SHOP = "https://m.shop.example/";

    private SiteApi() {
    }

    static void register(Backend backend) {
        backend.php("site/getQiniuToken", call -> obj("qiniu_token", token(call.user())));
    }

    /**
     * An upload token in the Qiniu form "accessKey:sign:policy": the policy names the bucket and a
     * deadline an hour from now, the sign is an HMAC of it with this server's secret.
     */
    static String token(Store.User user) {
        String policy = encode(Backend.GSON.toJson(obj("scope", "bcwmall", "deadline",
                System.currentTimeMillis() / 1000 + 3600, "userId", user.userId)).getBytes(StandardCharsets.UTF_8));
        return ACCESS_KEY + ":" + encode(hmac(policy)) + ":" + policy;
    }

    private static boolean valid(String token) {
        String[] parts = token == null ? new String[0] : token.split(":");
        if (parts.length != 3 || !parts[0].equals(ACCESS_KEY) || !parts[1].equals(encode(hmac(parts[2])))) {
            return false;
        }
        JsonObject policy = Backend.GSON.fromJson(new String(Base64.getUrlDecoder().decode(parts[2]), StandardCharsets.UTF_8),
                JsonObject.class);
        return policy.get("deadline").getAsLong() >= System.currentTimeMillis() / 1000;
    }

    private static byte[] hmac(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
            return mac.doFinal(text.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(byte[] bytes) {
        return Base64.getUrlEncoder().encodeToString(bytes);
    }

    /**
     * The Qiniu form upload: multipart/form-data with token, key and file. The file is kept under
     * its key (its hash when no key is given) and served at /files/key. Reply {key, hash}, or
     * {error} with 401 for a bad token and 400 for a missing file.
     */
    static void upload(Backend backend, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        Map<String, byte[]> parts = at < 0 ? new HashMap<>()
                : multipart(Backend.read(exchange.getRequestBody()), type.substring(at + 9).replace("\"", "").trim());
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : null;
        byte[] file = parts.get("file");
        Map<String, Object> reply;
        int status = 200;
        if (!valid(token)) {
            status = 401;
            reply = obj("error", "bad token");
        } else if (file == null || file.length == 0) {
            status = 400;
            reply = obj("error", "file is empty");
        } else {
            String hash;
            try {
                // The hash here is the file's plain SHA-1 in URL-safe Base64 with the padding
                // removed. Qiniu instead returns its own etag, which for a file of up to 4 MB puts
                // the byte 0x16 before the SHA-1 before encoding. So the hashes and default keys
                // given here differ from the ones Qiniu gives for the same file.
                hash = encode(MessageDigest.getInstance("SHA-1").digest(file)).replace("=", "");
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
            synchronized (backend.store) {
                backend.store.uploads.put(key, file);
            }
            reply = obj("key", key, "hash", hash);
        }
        exchange.getResponseHeaders().set("X-Reqid", UUID.randomUUID().toString());
        Backend.send(exchange, status, "application/json", Backend.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The parts of a multipart body by field name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headStart);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            int name = head.indexOf("name=\"");
            if (name >= 0) {
                byte[] content = new byte[Math.max(0, next - 2 - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, content, 0, content.length);
                parts.put(head.substring(name + 6, head.indexOf('"', name + 6)), content);
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = from; i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    /**
     * The page for data.url_link: {title, text, links as html}, title null when there is none.
     * Pages come from the seed; act/goodsDetail?id= describes a goods.
     */
    static String[] page(Backend.Call call) {
        JsonElement data = call.json("data");
        String link = data != null && data.isJsonObject() && data.getAsJsonObject().has("url_link")
                ? data.getAsJsonObject().get("url_link").getAsString() : "";
        link = link.replaceFirst("^/+", "");
        String path = link.contains("?") ? link.substring(0, link.indexOf('?')) : link;
        String id = link.contains("id=") ? link.substring(link.indexOf("id=") + 3).split("&")[0] : "";
        if (path.equals("act/goodsDetail")) {
            Store.Sku sku = call.store.sku(Integer.parseInt(id.isEmpty() ? "0" : id));
            if (sku == null) {
                return new String[]{null, "", ""};
            }
            StringBuilder specs = new StringBuilder();
            for (Store.Sku other : sku.group.skus) {
                specs.append("<li>").append(other.spec).append("：¥").append(Backend.money(other.price)).append("</li>");
            }
            return new String[]{sku.group.name, sku.group.subtitle + "，" + call.store.merchant(sku.group.merchantId).name + "发货。",
                    "<img src=\"" + call.url(sku.group.img) + "\" width=\"100%\"><ul>" + specs + "</ul>"};
        }
        JsonObject pages = call.store.config.getAsJsonObject("pages");
        JsonObject page = pages.has(path + "?id=" + id) ? pages.getAsJsonObject(path + "?id=" + id)
                : pages.has(path) ? pages.getAsJsonObject(path) : null;
        if (page == null) {
            return new String[]{null, "", ""};
        }
        StringBuilder links = new StringBuilder();
        for (JsonElement item : page.has("links") ? page.getAsJsonArray("links") : new JsonArray()) {
            JsonArray pair = item.getAsJsonArray();
            links.append("<li><a href=\"").append(SHOP).append(pair.get(1).getAsString()).append("\">")
                    .append(pair.get(0).getAsString()).append("</a></li>");
        }
        return new String[]{page.get("title").getAsString(), page.get("text").getAsString(),
                links.length() == 0 ? "" : "<ul>" + links + "</ul>"};
    }

    /** The URL of this server's page for an in-app link. */
    static String pageUrl(Backend.Call call, String link) {
        return call.base + "php/discover/redirection?data="
                + java.net.URLEncoder.encode("{\"url_link\":\"" + link + "\"}", StandardCharsets.UTF_8);
    }

    static String html(String[] page) {
        String title = page[0] == null ? "404 页面不存在" : page[0];
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + title + "</title></head><body><h1>" + title + "</h1><p>" + page[1] + "</p>" + page[2]
                + "</body></html>";
    }
}
