// Stand-in for WeChat's OAuth server (a sign-in service, not rebuilt): exchanges the codes that the test hands out as the WeChat app for an access token and the WeChat user's info.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.obj;

/**
 * GET /sns/oauth2/access_token?code= and GET /sns/userinfo?access_token=&openid=, with WeChat's
 * reply fields; a code is good once, a refused call answers {errcode, errmsg}.
 */
final class WeChatApi {
    /** WeChat users by openid: {openid, unionid, nickname, headimgurl} */
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();

    /** The WeChat user named nickname (a new one for a new name) authorises a login: the code for the app. */
    synchronized String authorise(String nickname, String base) {
        String openid = "o" + Integer.toHexString(nickname.hashCode());
        users.putIfAbsent(openid, obj("openid", openid, "unionid", "u" + openid, "nickname", nickname,
                "headimgurl", base + "files/wx_" + openid + ".png"));
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, openid);
        return code;
    }

    void serve(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        Object reply;
        synchronized (this) {
            if (exchange.getRequestURI().getPath().equals("/sns/oauth2/access_token")) {
                String openid = codes.remove(String.valueOf(query.get("code")));
                String token = UUID.randomUUID().toString().replace("-", "");
                if (openid != null) {
                    tokens.put(token, openid);
                }
                reply = openid == null ? obj("errcode", 40029, "errmsg", "invalid code")
                        : obj("access_token", token, "expires_in", 7200, "openid", openid, "scope", "snsapi_userinfo",
                        "unionid", users.get(openid).get("unionid"));
            } else {
                String openid = tokens.get(String.valueOf(query.get("access_token")));
                reply = openid == null || !openid.equals(query.get("openid"))
                        ? obj("errcode", 40001, "errmsg", "invalid credential, access_token is invalid or not latest")
                        : users.get(openid);
            }
        }
        Backend.send(exchange, 200, "application/json; charset=utf-8", Backend.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }
}
