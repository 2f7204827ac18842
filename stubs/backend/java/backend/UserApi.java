// Stand-in for the shop backend: users (SMS code login, WeChat binding, user info) and the order counts of the "me" page.
package backend;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.obj;

final class UserApi {
    static final long CODE_VALID_MS = 10 * 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] IDENTITIES = {"", "超级会员", "会员", "体验会员", "普通会员", "黑金会员"};

    private UserApi() {
    }

    static void register(Backend backend) {
        backend.java("s2/user/smsCode", call -> {
            sendCode(call.store, call.str("phone"));
            return null;
        });
        backend.java("s2/user/loginByCode", call -> obj("token",
                login(call.store, call.str("mobilePhone"), call.str("phoneCode"), call)));
        backend.java("s2/user/isAuth", call -> {
            String unionId = call.str("unionId");
            String openid = call.str("openid");
            for (Store.User user : call.store.users) {
                if (!user.unionId.isEmpty() && user.unionId.equals(unionId) || !user.openid.isEmpty() && user.openid.equals(openid)) {
                    return obj("token", session(call.store, user));
                }
            }
            throw new Backend.ApiError(402, "该微信尚未绑定手机号");
        });
        backend.java("s2/user/getUserInfo", call -> info(call, call.user()));
        backend.php("order/orderStatus", call -> orderCounts(call.store, call.user()));
    }

    /** Makes a new 4-digit code for mobile (the app takes 4 digits), logs it and returns it. */
    static String sendCode(Store store, String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw Backend.fail("请输入正确的手机号");
        }
        Store.SmsCode sms = new Store.SmsCode();
        sms.code = String.format("%04d", RANDOM.nextInt(10000));
        sms.expires = System.currentTimeMillis() + CODE_VALID_MS;
        store.smsCodes.put(mobile, sms);
        // The code only goes to standard output here and is never sent to the phone, unlike a real
        // SMS login backend, which delivers it by text message; anyone reading this process's
        // output can use it to log in.
        System.out.println("backend: SMS code " + sms.code + " sent to " + mobile);
        return sms.code;
    }

    /**
     * Checks the code (it is used up), registers a new mobile, binds the WeChat account the call
     * carries (openid, unionId, nickName, headImg) and returns a new session token.
     */
    static String login(Store store, String mobile, String code, Backend.Call wechat) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw Backend.fail("请输入正确的手机号");
        }
        if (code == null || code.isEmpty()) {
            throw Backend.fail("请输入验证码");
        }
        Store.SmsCode sms = store.smsCodes.get(mobile);
        if (sms == null || sms.expires < System.currentTimeMillis()) {
            throw Backend.fail("验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            throw Backend.fail("验证码错误");
        }
        Store.User user = store.userByMobile(mobile);
        String openid = wechat == null ? null : wechat.str("openid");
        if (openid != null && !openid.isEmpty()) {
            String unionId = wechat.str("unionId") == null ? "" : wechat.str("unionId");
            for (Store.User other : store.users) {
                if (other != user && (other.openid.equals(openid) || !unionId.isEmpty() && other.unionId.equals(unionId))) {
                    throw Backend.fail("该微信已绑定其他手机号");
                }
            }
        }
        store.smsCodes.remove(mobile);
        if (user == null) {
            user = new Store.User();
            user.userId = store.newId();
            user.mobile = mobile;
            store.users.add(user);
        }
        if (openid != null && !openid.isEmpty()) {
            user.openid = openid;
            user.unionId = wechat.str("unionId") == null ? "" : wechat.str("unionId");
            if (user.nick.isEmpty() && wechat.str("nickName") != null) {
                user.nick = wechat.str("nickName");
            }
            if (user.headImg.isEmpty() && wechat.str("headImg") != null) {
                user.headImg = wechat.str("headImg");
            }
        }
        return session(store, user);
    }

    static String session(Store store, Store.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, user.userId);
        return token;
    }

    static Map<String, Object> info(Backend.Call call, Store.User user) {
        Store store = call.store;
        long now = System.currentTimeMillis();
        int coupons = 0;
        for (Store.UserCoupon coupon : store.userCoupons) {
            if (coupon.userId == user.userId && !coupon.used && coupon.endTime > now) {
                coupons++;
            }
        }
        // saved: what the paid orders cost less than the market price
        double saved = 0;
        for (Store.Order order : store.orders) {
            if (order.userId == user.userId && (order.status >= 1 && order.status <= 4 || order.status == 9)) {
                for (Store.OrderLine line : order.lines) {
                    saved += (store.sku(line.goodsId).market - line.price) * line.number;
                }
            }
        }
        boolean vip = user.userType != 4;
        boolean expired = vip && user.userType != 1 && user.vipEnd <= now;
        String nowstr = !vip ? "" : expired ? "会员已过期，续费可继续享受会员价"
                : "有效期至" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(user.vipEnd));
        return obj("userId", user.userId, "mobile", user.mobile, "nick", user.nick, "headImg", call.image(user.headImg),
                "gender", user.gender, "birthday", user.birthday, "isMarry", user.isMarry,
                "provinceId", user.provinceId, "provinceName", user.provinceName, "cityId", user.cityId,
                "cityName", user.cityName, "tradeId", user.tradeId, "tradeName", user.tradeName,
                "interest", user.interest, "snack", user.snack, "balance", Backend.round(user.balance),
                "redbagValue", Backend.round(user.redbag), "userfulCouponNum", coupons,
                "saveMoney", String.format("%.2f", saved),
                "userIdentity", obj("expired", expired ? 1 : 0, "userType", user.userType,
                        "identity", IDENTITIES[user.userType >= 1 && user.userType <= 5 ? user.userType : 4], "nowstr", nowstr));
    }

    /** Counts of the user's orders: to pay (0), to ship (1), to receive (2, 9), to review (3), refunding (7). */
    private static Map<String, Object> orderCounts(Store store, Store.User user) {
        int[] counts = new int[10];
        for (Store.Order order : store.orders) {
            if (order.userId == user.userId && !order.deleted && order.status >= 0 && order.status < counts.length) {
                counts[order.status]++;
            }
        }
        return obj("wait_pay_order_num", counts[0], "wait_send_order_num", counts[1],
                "wait_takeover_order_num", counts[2] + counts[9], "wait_review_order_num", counts[3],
                "refund_order_num", counts[7]);
    }
}
