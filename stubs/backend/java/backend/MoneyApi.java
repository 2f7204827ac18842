// Stand-in for the shop backend: my coupons, the coupon centre, redeem codes, red bags, balance and its records, withdrawals with Alipay binding, commission income.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.Backend.obj;
import static backend.Backend.round;

final class MoneyApi {
    /** an unused coupon ending within this time is "expiring soon" */
    static final long NEAR_END = 3 * Store.DAY;
    private static final Random RANDOM = new Random();

    private MoneyApi() {
    }

    static void register(Backend backend) {
        backend.php("coupon/enable", call -> coupons(call, coupon -> !coupon.used && coupon.endTime > System.currentTimeMillis()));
        backend.php("coupon/getUnUserfulCoupon", call -> coupons(call, coupon -> !coupon.used
                && coupon.endTime > System.currentTimeMillis() && coupon.endTime - System.currentTimeMillis() <= NEAR_END));
        backend.php("coupon/history", call -> coupons(call, coupon -> coupon.used || coupon.endTime <= System.currentTimeMillis()));
        backend.php("coupon/getCouponTypeCount", call -> {
            Store.User user = call.user();
            long now = System.currentTimeMillis();
            int unused = 0;
            int near = 0;
            int done = 0;
            for (Store.UserCoupon coupon : call.store.userCoupons) {
                if (coupon.userId != user.userId) {
                    continue;
                }
                if (coupon.used || coupon.endTime <= now) {
                    done++;
                } else {
                    unused++;
                    near += coupon.endTime - now <= NEAR_END ? 1 : 0;
                }
            }
            return obj("list", obj("unUseCount", unused, "nearUseCount", near, "useCount", done));
        });
        backend.php("coupon/getCenterInfo", call -> {
            Store.User user = call.userOrNull();
            List<Object> list = new ArrayList<>();
            for (Store.CouponType type : call.store.couponTypes) {
                if (type.centre && type.getEnd > System.currentTimeMillis()) {
                    list.add(obj("id", type.id, "random_type", type.randomType,
                            "left_title", type.randomType == 3 ? "最高" + Backend.money(type.money) + "元" : Backend.money(type.money),
                            "is_take", user != null && taken(call.store, user, type) ? 0 : 1, "cou_name", type.name,
                            "left_msg", type.min > 0 ? "满" + Backend.money(type.min) + "元可用" : "无门槛",
                            "get_end_time", Backend.time(type.getEnd)));
                }
            }
            return obj("banner_image", call.url(call.store.config.get("centreBanner").getAsString()), "coupon_list", list);
        });
        backend.php("coupon/getCoupon", call -> {
            Store.User user = call.user();
            Store.CouponType type = call.store.type(call.integer("coupon", 0));
            if (type == null || !type.centre || type.getEnd <= System.currentTimeMillis()) {
                throw Backend.fail("优惠券已抢光或已结束");
            }
            if (taken(call.store, user, type)) {
                throw Backend.fail("您已领取过该优惠券");
            }
            give(call.store, user, type);
            return null;
        });
        backend.php("coupon/conform", call -> {
            Store.User user = call.user();
            String code = call.str("bonus_code") == null ? "" : call.str("bonus_code").trim();
            for (Store.RedeemCode redeem : call.store.codes) {
                if (redeem.code.equalsIgnoreCase(code)) {
                    if (redeem.usedBy != 0) {
                        throw Backend.fail("该兑换码已被使用");
                    }
                    redeem.usedBy = user.userId;
                    give(call.store, user, call.store.type(redeem.typeId));
                    return null;
                }
            }
            throw Backend.fail("兑换码不存在，请检查后重新输入");
        });
        backend.php("task/redbagList", MoneyApi::redbags);
        backend.java("s2/center/userMoney", call -> obj("balance", round(call.user().balance)));
        backend.java("s2/center/withdrawLog", call -> {
            Store.User user = call.user();
            boolean spend = call.integer("isSign", 0) == 1;
            List<Store.Money> records = records(call.store.ledger, user, record -> spend == record.price < 0);
            int size = Math.max(1, call.integer("pageSize", 20));
            List<Object> data = new ArrayList<>();
            for (Store.Money record : Backend.page(records, call.integer("pageNo", 1), size)) {
                data.add(obj("desc", record.desc + (record.orderSn.isEmpty() ? "" : " " + record.orderSn),
                        "createTime", Backend.time(record.time), "price", Math.abs(record.price)));
            }
            return obj("pageCount", Backend.pages(records.size(), size), "data", data);
        });
        backend.java("s2/center/commissionRecordList", call -> {
            Store.User user = call.user();
            int status = call.integer("status", 0);
            List<Store.Commission> found = new ArrayList<>();
            double expect = 0;
            for (Store.Commission commission : call.store.commissions) {
                if (commission.userId == user.userId) {
                    expect += commission.status == 0 ? commission.money : 0;
                    if (commission.status == status) {
                        found.add(commission);
                    }
                }
            }
            found.sort(Comparator.comparingLong((Store.Commission commission) -> commission.time).reversed());
            int size = Math.max(1, call.integer("pageSize", 20));
            List<Object> data = new ArrayList<>();
            for (Store.Commission commission : Backend.page(found, call.integer("pageNo", 1), size)) {
                data.add(obj("commission", commission.money, "createTime", Backend.time(commission.time), "info", commission.info));
            }
            return obj("expectMoney", round(expect), "pageResult", obj("pageCount", Backend.pages(found.size(), size), "data", data));
        });
        backend.php("user/withdrawConfig", call -> obj("extra_money", round(call.user().balance),
                "amount_config", call.store.config.get("withdrawAmounts")));
        backend.php("user/apply", call -> {
            Store.User user = call.user();
            JsonObject rule = null;
            for (JsonElement each : call.store.config.getAsJsonArray("withdrawAmounts")) {
                if (each.getAsJsonObject().get("id").getAsInt() == call.integer("id", 0)) {
                    rule = each.getAsJsonObject();
                }
            }
            if (rule == null) {
                throw Backend.fail("请选择提现金额");
            }
            if (user.alipay.isEmpty()) {
                throw new Backend.ApiError(40022, "请先绑定支付宝账号");
            }
            double price = rule.get("price").getAsDouble();
            if (price > user.balance + 0.001) {
                throw Backend.fail("可提现余额不足");
            }
            user.balance = round(user.balance - price);
            Store.record(call.store.ledger, user, -price, "提现到支付宝账户" + user.alipay, "");
            return null;
        });
        backend.php("Alipay/alipayLoginParams", call -> {
            call.user();
            String appId = call.store.config.get("alipayAppId").getAsString();
            // The auth string says sign_type=RSA2 but carries no sign parameter. Alipay's SDK
            // expects this auth-info string to arrive signed with the merchant's RSA2 private key.
            return obj("alipay_url", "apiname=com.alipay.account.auth&app_id=" + appId + "&app_name=mc&auth_type=AUTHACCOUNT"
                    + "&biz_type=openservice&method=alipay.open.auth.sdk.code.get&pid=" + appId + "&product_id=APP_FAST_LOGIN"
                    + "&scope=kuaijie&sign_type=RSA2&target_id=" + UUID.randomUUID().toString().replace("-", ""));
        });
        backend.php("user/bindAccount", call -> {
            Store.User user = call.user();
            String account = call.str("account") == null ? "" : call.str("account").trim();
            if (account.isEmpty()) {
                throw Backend.fail("支付宝授权失败，请重试");
            }
            user.alipay = account;
            return null;
        });
    }

    /** Whether the user already took a coupon of the type (one per user). */
    static boolean taken(Store store, Store.User user, Store.CouponType type) {
        for (Store.UserCoupon coupon : store.userCoupons) {
            if (coupon.userId == user.userId && coupon.typeId == type.id) {
                return true;
            }
        }
        return false;
    }

    /** A coupon of the type for the user; a random-amount type gives 1 yuan up to its money. */
    static Store.UserCoupon give(Store store, Store.User user, Store.CouponType type) {
        double money = type.randomType == 3 ? 1 + RANDOM.nextInt((int) Math.max(1, type.money)) : type.money;
        return store.giveCoupon(user, type, money);
    }

    private static Object coupons(Backend.Call call, Predicate<Store.UserCoupon> shown) {
        Store.User user = call.user();
        List<Store.UserCoupon> found = new ArrayList<>();
        for (Store.UserCoupon coupon : call.store.userCoupons) {
            if (coupon.userId == user.userId && shown.test(coupon)) {
                found.add(coupon);
            }
        }
        found.sort(Comparator.comparingLong(coupon -> coupon.endTime));
        int page = Math.max(1, call.integer("page", 1));
        List<Object> list = new ArrayList<>();
        for (Store.UserCoupon coupon : Backend.page(found, page, GoodsApi.PAGE_SIZE)) {
            Store.CouponType type = call.store.type(coupon.typeId);
            Store.Merchant merchant = call.store.merchant(coupon.merchantId);
            list.add(obj("status", coupon.used ? 1 : coupon.endTime <= System.currentTimeMillis() ? 2 : 0, "type_name", coupon.name,
                    "label_name", (coupon.min > 0 ? "满" + Backend.money(coupon.min) + "元可用" : "无门槛")
                            + (merchant == null ? "，全场通用" : "，限" + merchant.name),
                    "random_type", type == null ? 1 : type.randomType, "type_money", coupon.money,
                    "use_start_date", Backend.date(coupon.startTime), "use_end_date", Backend.date(coupon.endTime),
                    "url_to_use", merchant == null ? "home/index" : "data-list/list-goods?word=" + merchant.name));
        }
        return obj("list", list, "list_info", obj("list_count", Backend.pages(found.size(), GoodsApi.PAGE_SIZE), "list_ordinal", page));
    }

    static List<Store.Money> records(List<Store.Money> records, Store.User user, Predicate<Store.Money> shown) {
        List<Store.Money> found = new ArrayList<>();
        for (Store.Money record : records) {
            if (record.userId == user.userId && shown.test(record)) {
                found.add(record);
            }
        }
        found.sort(Comparator.comparingLong((Store.Money record) -> record.time).reversed());
        return found;
    }

    /**
     * Red bags: type 1 what came in, 2 what orders used; money is the usable sum, expire_money
     * what came in and ran out, uneffective_money what is not valid yet.
     */
    private static Object redbags(Backend.Call call) {
        Store.User user = call.user();
        long now = System.currentTimeMillis();
        boolean used = call.integer("type", 1) == 2;
        double expired = 0;
        double waiting = 0;
        for (Store.Money record : records(call.store.redbags, user, record -> record.price > 0)) {
            long start = record.time + record.startDays * Store.DAY;
            expired += start + record.validDays * Store.DAY <= now ? record.price : 0;
            waiting += start > now ? record.price : 0;
        }
        List<Store.Money> records = records(call.store.redbags, user, record -> used == record.price < 0);
        int size = Math.max(1, call.integer("pageSize", 20));
        int page = Math.max(1, call.integer("page", 1));
        List<Object> list = new ArrayList<>();
        for (Store.Money record : Backend.page(records, page, size)) {
            long start = record.time + record.startDays * Store.DAY;
            list.add(obj("order_sn", record.orderSn, "money", Math.abs(record.price), "demo", record.desc,
                    "start_time", Backend.date(start), "end_time", Backend.date(start + record.validDays * Store.DAY),
                    "create_time", Backend.time(record.time)));
        }
        JsonObject banner = call.store.config.getAsJsonObject("redbagBanner").deepCopy();
        banner.addProperty("image_url", call.url(banner.get("image_url").getAsString()));
        return obj("data", obj("money", round(user.redbag), "expire_money", round(expired), "uneffective_money", round(waiting),
                "banner_list", java.util.Collections.singletonList(banner), "list", list,
                "page", obj("list_count", Backend.pages(records.size(), size), "list_ordinal", page)));
    }
}
