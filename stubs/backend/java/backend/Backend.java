// Stand-in for the shop backend: a small HTTP server on localhost serving the app's PHP root (/php/) and Java root (/java/).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The request is a POST with the form fields data (the params as one JSON object) and token, or a
 * GET with data and token in the query. The reply is {result_code, result_info, result_data}.
 * Files under /files/ are served from here too: solid-colour PNGs and the update APK.
 */
public class Backend {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** the bytes of the newer app version that site/updateApp offers */
    static final byte[] APK = new byte[256 * 1024];

    static {
        for (int i = 0; i < APK.length; i++) {
            APK[i] = (byte) (i * 31 + 7);
        }
    }

    interface Action {
        Object run(Call call);
    }

    /** A refused request: code and message go back in result_code and result_info. */
    static class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static ApiError fail(String message) {
        return new ApiError(1, message);
    }

    /** One request: its params, the session and the root it came to. */
    static class Call {
        final Store store;
        final boolean php;
        final JsonObject params;
        final Map<String, String> query;
        /** this server as the app reached it, e.g. http://localhost:8080/ */
        final String base;

        Call(Store store, boolean php, JsonObject params, Map<String, String> query, String base) {
            this.store = store;
            this.php = php;
            this.params = params;
            this.query = query;
            this.base = base;
        }

        /** A param from data, else from the query; null when absent. */
        String str(String name) {
            JsonElement value = params.get(name);
            if (value != null && !value.isJsonNull()) {
                return value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return query.get(name);
        }

        int integer(String name, int fallback) {
            String value = str(name);
            try {
                return value == null || value.isEmpty() ? fallback : (int) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        Store.User userOrNull() {
            return store.userByToken(query.get("token"));
        }

        /** The logged-in user; refuses with 1003 (PHP root) or 401 (Java root) otherwise. */
        Store.User user() {
            Store.User user = userOrNull();
            if (user == null) {
                throw new ApiError(php ? 1003 : 401, "登录已失效，请重新登录");
            }
            return user;
        }

        /** An image or file path of the seed as a URL on this server. */
        String url(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
        }
    }

    final Store store = Store.load();
    private final Map<String, Action> actions = new HashMap<>();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;

    private Backend(int port) throws IOException {
        HomeApi.register(this);
        CartApi.register(this);
        UserApi.register(this);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/php/", exchange -> dispatch(exchange, true));
        server.createContext("/java/", exchange -> dispatch(exchange, false));
        server.createContext("/files/", this::file);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts the server; port 0 takes a free port. */
    public static Backend start(int port) {
        try {
            return new Backend(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend on " + backend.url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code sent to mobile and not yet used, or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            Store.SmsCode sms = store.smsCodes.get(mobile);
            return sms == null ? null : sms.code;
        }
    }

    /** Logs mobile in as the app does (code sent, then login by code; new mobiles register) and returns the token. */
    public String login(String mobile) {
        synchronized (store) {
            return UserApi.login(store, mobile, UserApi.sendCode(store, mobile), null);
        }
    }

    void php(String action, Action run) {
        actions.put("php:" + action, run);
    }

    void java(String action, Action run) {
        actions.put("java:" + action, run);
    }

    private void dispatch(HttpExchange exchange, boolean php) throws IOException {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            String action = exchange.getRequestURI().getPath().substring(php ? 5 : 6);
            Map<String, String> fields = form(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                fields.putAll(form(new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            }
            String data = fields.get("data");
            JsonObject params = data == null || data.trim().isEmpty() ? new JsonObject()
                    : JsonParser.parseString(data).getAsJsonObject();
            String host = exchange.getRequestHeaders().getFirst("Host");
            Call call = new Call(store, php, params, fields, "http://" + (host == null ? "localhost:" + port() : host) + "/");
            Action run = actions.get((php ? "php:" : "java:") + action);
            if (run == null) {
                throw new ApiError(404, "接口不存在：" + action);
            }
            Object result;
            synchronized (store) {
                result = run.run(call);
            }
            reply.put("result_code", 0);
            reply.put("result_info", "ok");
            reply.put("result_data", result == null ? new JsonObject() : result);
        } catch (ApiError e) {
            reply.put("result_code", e.code);
            reply.put("result_info", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.put("result_code", 500);
            reply.put("result_info", "服务器开小差了，请稍后再试");
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        if (name.equals("app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", APK);
        } else if (name.endsWith(".png")) {
            send(exchange, 200, "image/png", png(name));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> form(String encoded) throws IOException {
        Map<String, String> fields = new HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    /** A 64x64 PNG of one colour; the colour follows the file name, so different images look different. */
    static byte[] png(String name) throws IOException {
        int[] palette = {0xE53935, 0xFB8C00, 0xFDD835, 0x43A047, 0x1E88E5, 0x8E24AA, 0x6D4C41, 0x00897B};
        int rgb = palette[Math.floorMod(name.hashCode(), palette.length)];
        int size = 64;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (1 + size * 3) + 1 + x * 3;
                raw[i] = (byte) (rgb >> 16);
                raw[i + 1] = (byte) (rgb >> 8);
                raw[i + 2] = (byte) rgb;
            }
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(image)) {
            deflater.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", image.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(name);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A JSON object from key, value pairs, in order. */
    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** Money as text: 99 -> "99", 15.7 -> "15.7". */
    static String money(double money) {
        return java.math.BigDecimal.valueOf(round(money)).stripTrailingZeros().toPlainString();
    }
}
