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
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The request is a POST with the form fields data (the params as one JSON object) and token, or a
 * GET with data and token in the query. The reply is {result_code, result_info, result_data}.
 * Files under /files/ are served from here too: solid-colour PNGs, the update APK and the images
 * uploaded to /qiniu/ (the Qiniu form upload). GET /php/discover/redirection answers web pages.
 * /sns/ stands in for WeChat's OAuth server (WeChatApi).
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

        double dbl(String name) {
            String value = str(name);
            try {
                return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** A JSON param that may also arrive as a string holding JSON; null when absent. */
        JsonElement json(String name) {
            JsonElement value = params.get(name);
            if (value == null && query.get(name) != null) {
                value = new com.google.gson.JsonPrimitive(query.get(name));
            }
            if (value != null && value.isJsonPrimitive()) {
                String text = value.getAsString().trim();
                return text.isEmpty() ? null : JsonParser.parseString(text);
            }
            return value == null || value.isJsonNull() ? null : value;
        }

        /** An image or file path of the seed as a URL on this server. */
        String url(String path) {
            return path == null || path.isEmpty() || path.startsWith("http") ? path : base + path;
        }

        /**
         * An image URL as the app may send it back: one that names an upload of this server (the
         * app puts the Qiniu key behind its CDN host) becomes that file here.
         */
        String image(String path) {
            String key = path == null ? "" : path.substring(path.lastIndexOf('/') + 1);
            return store.uploads.containsKey(key) ? base + "files/" + key : url(path);
        }
    }

    final Store store = Store.load();
    private final Map<String, Action> actions = new HashMap<>();
    private final WeChatApi wechat = new WeChatApi();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final HttpServer server;
    /** the port the app reaches; it relays each request to the server (see relay) */
    private final ServerSocket front;

    private Backend(int port) throws IOException {
        HomeApi.register(this);
        CartApi.register(this);
        UserApi.register(this);
        GoodsApi.register(this);
        OrderApi.register(this);
        RefundApi.register(this);
        AccountApi.register(this);
        MoneyApi.register(this);
        MemberApi.register(this);
        LotApi.register(this);
        SiteApi.register(this);
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        server.createContext("/php/", exchange -> dispatch(exchange, true));
        server.createContext("/java/", exchange -> dispatch(exchange, false));
        server.createContext("/files/", this::file);
        server.createContext("/qiniu", exchange -> SiteApi.upload(this, exchange));
        server.createContext("/sns/", wechat::serve);
        server.setExecutor(executor);
        server.start();
        front = new ServerSocket(port, 50, loopback);
        executor.execute(this::accept);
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
        return front.getLocalPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        server.stop(0);
        executor.shutdownNow();
    }

    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket client = front.accept();
                executor.execute(() -> relay(client));
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * Passes one request on to the server with its request line made a legal URI (the app's web
     * page URLs carry raw JSON in the query, which the JDK server refuses) and asks the server to
     * close the connection after its reply.
     */
    private void relay(Socket client) {
        try (Socket in = client; Socket out = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            in.setSoTimeout(60 * 1000);
            InputStream request = in.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int last = 0;
            for (int b; last != 0x0d0a0d0a && (b = request.read()) >= 0; ) {
                head.write(b);
                last = last << 8 | b;
            }
            String[] lines = head.toString("ISO-8859-1").split("\r\n");
            StringBuilder relayed = new StringBuilder(legalUri(lines[0])).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].toLowerCase().startsWith("connection:")) {
                    relayed.append(lines[i]).append("\r\n");
                }
            }
            OutputStream toServer = out.getOutputStream();
            toServer.write(relayed.append("Connection: close\r\n\r\n").toString().getBytes(StandardCharsets.ISO_8859_1));
            toServer.flush();
            executor.execute(() -> copy(request, toServer));
            copy(out.getInputStream(), in.getOutputStream());
        } catch (IOException | RuntimeException ignored) {
            // the client went away
        }
    }

    private static void copy(InputStream from, OutputStream to) {
        byte[] buffer = new byte[8192];
        try {
            for (int n; (n = from.read(buffer)) > 0; ) {
                to.write(buffer, 0, n);
                to.flush();
            }
        } catch (IOException ignored) {
            // closed
        }
    }

    /** The request line with the characters a URI may not hold percent-encoded. */
    private static String legalUri(String line) {
        int start = line.indexOf(' ') + 1;
        int end = line.lastIndexOf(' ');
        if (start <= 0 || end < start) {
            return line;
        }
        StringBuilder uri = new StringBuilder();
        for (char c : line.substring(start, end).toCharArray()) {
            if (c < 0x80 && (Character.isLetterOrDigit(c) || "-._~:/?@!$&'()*+,;=%".indexOf(c) >= 0)) {
                uri.append(c);
            } else {
                uri.append(String.format("%%%02X", (int) c & 0xff));
            }
        }
        return line.substring(0, start) + uri + line.substring(end);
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

    /** The user of mobile; fails for an unknown one. */
    private Store.User user(String mobile) {
        Store.User user = store.userByMobile(mobile);
        if (user == null) {
            throw new IllegalArgumentException("no user " + mobile);
        }
        return user;
    }

    /** Test accessor: the state of an order (as the app's OrderType), -1 when there is none or it was deleted. */
    public int orderStatus(int orderId) {
        synchronized (store) {
            tick(store);
            Store.Order order = store.order(orderId);
            return order == null ? -1 : order.status;
        }
    }

    /** Test accessor: the id of the user's newest order, 0 when none. */
    public int lastOrderId(String mobile) {
        synchronized (store) {
            int id = 0;
            for (Store.Order order : store.orders) {
                id = order.userId == user(mobile).userId ? Math.max(id, order.id) : id;
            }
            return id;
        }
    }

    /** Test accessor: what the order costs (goods less discounts, coupons and red bag, plus postage). */
    public double orderAmount(int orderId) {
        synchronized (store) {
            return store.order(orderId).amount();
        }
    }

    /** Test accessor: the user's balance. */
    public double balance(String mobile) {
        synchronized (store) {
            return user(mobile).balance;
        }
    }

    /** Test accessor: the user's usable red bag money. */
    public double redbag(String mobile) {
        synchronized (store) {
            return user(mobile).redbag;
        }
    }

    /** Test accessor: a coupon redeem code nobody has used yet, null when none is left. */
    public String unusedCouponCode() {
        synchronized (store) {
            for (Store.RedeemCode code : store.codes) {
                if (code.usedBy == 0) {
                    return code.code;
                }
            }
            return null;
        }
    }

    /** Test accessor: the merchant ships a paid order (1 -> 2), as no app screen can. */
    public void ship(int orderId) {
        ship(orderId, "顺丰速运", "SF" + (1300000000L + orderId * 7919L));
    }

    /** Test accessor: the merchant sends (another) parcel of the paid or shipped order. */
    public void ship(int orderId, String company, String sn) {
        synchronized (store) {
            Store.Order order = store.order(orderId);
            if (order == null || order.status != 1 && order.status != 2) {
                throw new IllegalStateException("order " + orderId + " is not waiting for shipment");
            }
            if (order.status == 1) {
                order.status = 2;
                order.shipTime = System.currentTimeMillis();
            }
            order.parcels.add(new Store.Parcel(company, sn, System.currentTimeMillis()));
        }
    }

    /**
     * Test accessor: the payment platform reports the WeChat/Alipay payment of the order (and the
     * other unpaid orders placed with it) done; the balance part asked for is taken then.
     */
    public void notifyPaid(int orderId) {
        synchronized (store) {
            Store.Order order = store.order(orderId);
            List<Store.Order> orders = new ArrayList<>();
            double balance = 0;
            for (Store.Order each : OrderApi.siblings(store, order.parentId)) {
                if (each.status == 0 && !each.pendingWay.isEmpty()) {
                    orders.add(each);
                    balance += each.pendingBalance;
                }
            }
            if (orders.isEmpty()) {
                throw new IllegalStateException("order " + orderId + " has no payment waiting");
            }
            Store.User user = store.user(order.userId);
            OrderApi.paid(store, user, orders, round(balance), (balance > 0 ? "余额+" : "") + order.pendingWay);
        }
    }

    /** Test accessor: the id of the user's newest after-sale request, 0 when none. */
    public int lastRefundId(String mobile) {
        synchronized (store) {
            int id = 0;
            for (Store.Refund refund : store.refunds) {
                id = refund.userId == user(mobile).userId ? Math.max(id, refund.id) : id;
            }
            return id;
        }
    }

    /** Test accessor: the state of an after-sale request (1 applied, 2 agreed, 3 goods sent back, 5 refunded, -1 refused, -2 cancelled). */
    public int refundStatus(int refundId) {
        synchronized (store) {
            return store.refunds.stream().filter(refund -> refund.id == refundId).findFirst().get().status;
        }
    }

    /**
     * Test accessor: the merchant answers an after-sale request: agree (goods back first for a
     * return, else the money to the balance) or refuse.
     */
    public void decideRefund(int refundId, boolean agree) {
        synchronized (store) {
            RefundApi.decide(store, store.refunds.stream().filter(refund -> refund.id == refundId).findFirst().get(), agree);
        }
    }

    /** Test accessor: the draw's end time comes now, so it opens by its rule on the next request. */
    public void endDraw(int drawId) {
        synchronized (store) {
            store.draw(drawId).endTime = System.currentTimeMillis();
            tick(store);
        }
    }

    /** Test accessor: the opening time of the opening draw passes, so it gets its winners on the next request. */
    public void openingOver(int drawId) {
        synchronized (store) {
            store.draw(drawId).openTime = System.currentTimeMillis();
            tick(store);
        }
    }

    /** Test accessor: the user ids that won the draw (empty while it is open). */
    public List<Integer> drawWinners(int drawId) {
        synchronized (store) {
            tick(store);
            return new ArrayList<>(store.draw(drawId).winners);
        }
    }

    /** Test accessor: the user authorised an Alipay account for withdrawals (the Alipay stand-in cannot). */
    public void bindAlipay(String mobile, String account) {
        synchronized (store) {
            user(mobile).alipay = account;
        }
    }

    /** Test accessor: as the WeChat app, the WeChat user named nickname authorises the app's login; returns the auth code. */
    public String wechatAuthCode(String nickname) {
        return wechat.authorise(nickname, url());
    }

    /** Test accessor: the bytes uploaded under a Qiniu key, null when none. */
    public byte[] upload(String key) {
        synchronized (store) {
            return store.uploads.get(key);
        }
    }

    /** Test accessor: the merchant lists a new product in the category, one sku in stock; returns its goods id. */
    public int addGoods(int merchantId, int catId, String name, double price, int sales) {
        synchronized (store) {
            Store.Group group = new Store.Group();
            Store.Sku sku = new Store.Sku();
            for (Store.Group each : store.groups) {
                group.id = Math.max(group.id, each.id + 1);
                for (Store.Sku other : each.skus) {
                    sku.id = Math.max(sku.id, other.id + 1);
                }
            }
            group.merchantId = merchantId;
            group.catId = catId;
            group.name = name;
            group.subtitle = name;
            group.label = "";
            group.img = "files/goods_" + sku.id + ".png";
            group.sales = sales;
            sku.spec = "标准装";
            sku.price = sku.market = sku.vip = price;
            sku.stock = 100;
            sku.group = group;
            group.skus.add(sku);
            store.groups.add(group);
            return sku.id;
        }
    }

    /** Test accessor: the user puts number of the goods in the cart, as the goods page does. */
    public void addToCart(String mobile, int goodsId, int number) {
        synchronized (store) {
            CartApi.add(store, user(mobile), goodsId, number, 0);
        }
    }

    /** Test accessor: the merchant's stock of the goods changes (0 sells it out), as no app screen can. */
    public void stock(int goodsId, int stock) {
        synchronized (store) {
            store.sku(goodsId).stock = stock;
        }
    }

    /** Test accessor: the flash-sale session runs from minutes from now to minutes from now (on today's clock, from 00:00 at the earliest). */
    public void spikeTime(int spikeId, int from, int to) {
        synchronized (store) {
            for (Store.Spike spike : store.spikes) {
                if (spike.id == spikeId) {
                    spike.start = clock(from);
                    spike.end = clock(to);
                }
            }
        }
    }

    private static String clock(int minutesFromNow) {
        java.time.LocalTime now = java.time.LocalTime.now();
        int minutes = Math.max(0, now.getHour() * 60 + now.getMinute() + minutesFromNow);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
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
            if (php && action.equals("discover/redirection")) {
                String[] page;
                synchronized (store) {
                    page = SiteApi.page(call);
                }
                send(exchange, page[0] == null ? 404 : 200, "text/html; charset=utf-8", SiteApi.html(page).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Action run = actions.get((php ? "php:" : "java:") + action);
            if (run == null) {
                throw new ApiError(404, "接口不存在：" + action);
            }
            Object result;
            synchronized (store) {
                tick(store);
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

    /** What time does on its own: unpaid orders past their deadline close, draws whose time came open. */
    static void tick(Store store) {
        OrderApi.expire(store);
        LotApi.open(store);
    }

    private void file(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        byte[] upload;
        synchronized (store) {
            upload = store.uploads.get(name);
        }
        if (upload != null) {
            boolean png = upload.length > 4 && upload[1] == 'P' && upload[2] == 'N' && upload[3] == 'G';
            send(exchange, 200, png ? "image/png" : "image/jpeg", upload);
        } else if (name.equals("app.apk")) {
            send(exchange, 200, "application/vnd.android.package-archive", APK);
        } else if (name.endsWith(".png")) {
            send(exchange, 200, "image/png", png(name));
        } else {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // each connection carries one request (see relay)
        exchange.getResponseHeaders().set("Connection", "close");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] read(InputStream in) throws IOException {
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

    /** A page of a list (page numbers start at 1). */
    static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, page - 1) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    static int pages(int count, int size) {
        return (count + size - 1) / size;
    }

    /** A time as the app's entities parse it: "yyyy-MM-dd HH:mm:ss". */
    static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    static String date(long millis) {
        return time(millis).substring(0, 10);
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
