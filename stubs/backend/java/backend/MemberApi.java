// Stand-in for the shop backend: membership (VIP page, gift goods, gift packages, experience), friends and invitations.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;
import static backend.Backend.round;

final class MemberApi {
    /** the app's member levels by User.userType (4 normal, 3 trial VIP, 2 VIP, 1 SVIP, 5 black-gold) */
    private static final int[] LEVEL = {0, 3, 1, 2, 0, 4};
    /** the rank of each userType when a gift upgrades a user */
    private static final int[] RANK = {0, 3, 2, 1, 0, 4};
    private static final String[] LEVEL_NAME = {"普通会员", "VIP", "体验VIP", "SVIP", "黑金会员"};

    private MemberApi() {
    }

    static void register(Backend backend) {
        backend.php("svip/svipIndex", MemberApi::index);
        backend.php("svip/svipOpen", call -> {
            JsonObject banner = call.store.config.getAsJsonArray("vipOpen").get(call.integer("type", 0) == 1 ? 1 : 0)
                    .getAsJsonObject().deepCopy();
            banner.addProperty("image", call.url(banner.get("image").getAsString()));
            return obj("banner", banner, "goods", giftGoods(call, call.integer("type", 0) == 1 ? 1 : 2));
        });
        backend.php("svip/getSvipPackage", call -> {
            Store.User user = call.user();
            List<Object> data = new ArrayList<>();
            for (Store.Package item : call.store.packages) {
                if (item.userId == user.userId) {
                    data.add(packageItem(call, item));
                }
            }
            return obj("data", data);
        });
        backend.php("Coupon/getPackageCoupon", call -> {
            Store.User user = call.user();
            Store.Package item = call.store.packages.stream().filter(each -> each.id == call.integer("package_id", 0)
                    && each.userId == user.userId).findFirst().orElseThrow(() -> Backend.fail("礼包不存在"));
            int typeId = call.integer("coupon_id", 0);
            if (!item.coupons.contains(typeId)) {
                throw Backend.fail("礼包中没有这张优惠券");
            }
            if (item.usedCoupons.contains(typeId)) {
                throw Backend.fail("该优惠券已领取");
            }
            if (!member(user)) {
                throw Backend.fail("会员专享，请先开通会员");
            }
            item.usedCoupons.add(typeId);
            MoneyApi.give(call.store, user, call.store.type(typeId));
            return null;
        });
        backend.php("svip/svipShareConfig", call -> {
            JsonObject share = call.store.config.getAsJsonObject("svipShare").deepCopy();
            share.addProperty("float_image", call.url(share.get("float_image").getAsString()));
            share.addProperty("share_image", call.url(share.get("share_image").getAsString()));
            return share;
        });
        backend.java("s2/userExperience/getUserInfo", call -> obj("vipIntegral", experience(call.store, call.user())));
        backend.java("s2/userExperience/getUserExperienceList", call -> {
            Store.User user = call.user();
            List<Store.Money> records = MoneyApi.records(call.store.experiences, user, record -> true);
            int size = Math.max(1, call.integer("pageSize", 20));
            List<Object> data = new ArrayList<>();
            for (Store.Money record : Backend.page(records, call.integer("pageNo", 1), size)) {
                data.add(obj("dealType", record.price >= 0 ? 0 : 1, "experienceValue", Math.abs(record.price), "orderSn", record.orderSn,
                        "source", record.orderSn.isEmpty() ? 2 : 1, "sourceDesc", record.desc, "createTime", record.time,
                        "mobile", user.mobile));
            }
            return obj("pageCount", Backend.pages(records.size(), size), "data", data);
        });
        backend.java("s2/center/friendNumber", call -> {
            int[] counts = new int[5];
            for (Store.User friend : friends(call.store, call.user())) {
                counts[LEVEL[friend.userType]]++;
            }
            return obj("ordinary", counts[0], "vip", counts[1] + counts[2], "superVip", counts[3] + counts[4],
                    "total", counts[0] + counts[1] + counts[2] + counts[3] + counts[4]);
        });
        backend.java("s2/center/friendList", call -> {
            int tab = call.integer("isSuper", 0);
            List<Store.User> found = new ArrayList<>();
            for (Store.User friend : friends(call.store, call.user())) {
                int level = LEVEL[friend.userType];
                if (tab <= 0 || tab == 1 && level == 0 || tab == 2 && (level == 1 || level == 2) || tab == 3 && level >= 3) {
                    found.add(friend);
                }
            }
            int size = Math.max(1, call.integer("pageSize", 20));
            List<Object> data = new ArrayList<>();
            for (Store.User friend : Backend.page(found, call.integer("pageNo", 1), size)) {
                data.add(obj("mobile", friend.mobile.substring(0, 3) + "****" + friend.mobile.substring(7), "isSuper", LEVEL[friend.userType],
                        "nickname", friend.nick, "avatar", call.image(friend.headImg), "createTime", Backend.time(friend.joinTime),
                        "nowTime", Backend.time(System.currentTimeMillis()), "endTime", Backend.time(friend.vipEnd)));
            }
            return obj("pageCount", Backend.pages(found.size(), size), "data", data);
        });
        backend.java("s2/center/inviteRecord", call -> {
            List<Store.User> friends = friends(call.store, call.user());
            double reward = call.store.config.get("inviteReward").getAsDouble();
            return obj("money", round(reward * friends.stream().filter(friend -> LEVEL[friend.userType] > 0).count()),
                    "number", friends.size(), "reward", reward);
        });
        backend.java("s2/center/barrage", call -> {
            double reward = call.store.config.get("inviteReward").getAsDouble();
            List<Object> list = new ArrayList<>();
            for (Store.User user : call.store.users) {
                List<Store.User> friends = friends(call.store, user);
                if (!friends.isEmpty()) {
                    list.add(obj("avatar", call.image(user.headImg), "nickname", maskedNick(user), "number", friends.size(),
                            "money", round(reward * friends.stream().filter(friend -> LEVEL[friend.userType] > 0).count())));
                }
            }
            return list;
        });
        backend.java("s2/center/getNewTask", call -> {
            Store.User user = call.user();
            // the share is a JSON text of the card's image and title
            return obj("share", Backend.GSON.toJson(obj("img", call.url("files/share_invite.png"), "title",
                    String.format(call.store.config.get("inviteShare").getAsString(), user.nick.isEmpty() ? "好友" : user.nick, user.userId))));
        });
        backend.java("s4/newuser/info", call -> {
            List<Object> goods = new ArrayList<>();
            for (JsonElement element : call.store.config.getAsJsonArray("newUserGoods")) {
                Store.Sku sku = call.store.sku(element.getAsJsonObject().get("goodsId").getAsInt());
                if (sku.valid()) {
                    goods.add(obj("goodsId", sku.id, "goodsImg", call.url(sku.group.img), "goodsName", sku.group.name,
                            "goodsDesc", sku.group.subtitle, "shopPrice", sku.price,
                            "couponPrice", element.getAsJsonObject().get("couponPrice").getAsDouble()));
                }
            }
            return obj("newUserGoodsList", goods);
        });
    }

    /** The app's member level: 0 normal, 1 VIP, 2 trial VIP, 3 SVIP, 4 black-gold. */
    static int level(Store.User user) {
        return user.userType >= 1 && user.userType <= 5 ? LEVEL[user.userType] : 0;
    }

    /** A member whose membership runs now (SVIP and black-gold do not run out). */
    static boolean member(Store.User user) {
        return level(user) > 0 && (user.userType == 1 || user.userType == 5 || user.vipEnd > System.currentTimeMillis());
    }

    static String maskedNick(Store.User user) {
        String nick = user.nick.isEmpty() ? user.mobile : user.nick;
        return nick.length() <= 2 ? nick.charAt(0) + "*" : nick.charAt(0) + "***" + nick.charAt(nick.length() - 1);
    }

    static List<Store.User> friends(Store store, Store.User user) {
        List<Store.User> friends = new ArrayList<>();
        for (Store.User other : store.users) {
            if (other.inviterId == user.userId) {
                friends.add(other);
            }
        }
        return friends;
    }

    static double experience(Store store, Store.User user) {
        double sum = 0;
        for (Store.Money record : store.experiences) {
            sum += record.userId == user.userId ? record.price : 0;
        }
        return sum;
    }

    /**
     * A bought gift (userType 2 VIP, 1 SVIP) makes the user that member for a year more, unless the
     * user is a higher one already, and brings the level's gift package.
     */
    static void upgrade(Store store, Store.User user, int gift) {
        if (RANK[gift] >= RANK[user.userType]) {
            user.userType = gift;
        }
        user.vipEnd = Math.max(System.currentTimeMillis(), user.vipEnd) + 365 * Store.DAY;
        for (Store.Package template : store.packageTemplates) {
            if (template.level == gift) {
                Store.Package item = new Store.Package();
                item.id = store.newId();
                item.userId = user.userId;
                item.level = gift;
                item.title = template.title;
                item.type = template.type;
                item.times = template.times;
                item.goods = new ArrayList<>(template.goods);
                item.coupons = new ArrayList<>(template.coupons);
                item.time = System.currentTimeMillis();
                store.packages.add(item);
            }
        }
    }

    private static List<Object> giftGoods(Backend.Call call, int level) {
        List<Object> goods = new ArrayList<>();
        for (Store.Group group : call.store.groups) {
            Store.Sku sku = call.store.shown(group);
            if (sku != null && (level == 0 ? group.vipGift > 0 : group.vipGift == level)) {
                goods.add(obj("goods_id", sku.id, "name", group.name, "image", call.url(group.img), "goods_desc", group.subtitle,
                        "market_price", sku.market, "shop_prce", sku.price, "vip_price", sku.vip, "vip_save", round(sku.price - sku.vip),
                        "vip_level", group.vipGift, "vip_level_label", group.vipGift == 1 ? "SVIP礼包" : "VIP礼包"));
            }
        }
        return goods;
    }

    private static Map<String, Object> packageItem(Backend.Call call, Store.Package item) {
        List<Object> goods = new ArrayList<>();
        for (int goodsId : item.goods) {
            Store.Sku sku = call.store.sku(goodsId);
            goods.add(obj("id", sku.id, "goods_name", sku.group.name, "market_price", sku.market, "shop_price", sku.price,
                    "member_price", sku.vip, "goods_img", call.url(sku.group.img)));
        }
        List<Object> coupons = new ArrayList<>();
        double total = 0;
        for (int typeId : item.coupons) {
            Store.CouponType type = call.store.type(typeId);
            total += type.money;
            coupons.add(obj("id", type.id, "label_name", type.name, "money", Backend.money(type.money),
                    "is_used", item.usedCoupons.contains(typeId) ? 1 : 0));
        }
        return obj("package_id", item.id, "times", item.times, "card_id", "GP" + item.id, "card_title", item.title,
                "card_type", item.type, "create_time", Backend.time(item.time), "total_price", round(total),
                "goods_id", goods, "coupon_list", coupons);
    }

    private static Object index(Backend.Call call) {
        Store store = call.store;
        Store.User user = call.user();
        JsonObject vip = store.config.getAsJsonObject("vip");
        double saved = 0;
        for (Store.Order order : store.orders) {
            if (order.userId == user.userId && order.payTime > 0 && order.status != 8) {
                for (Store.OrderLine line : order.lines) {
                    Store.Sku sku = store.sku(line.goodsId);
                    saved += Math.max(0, sku.price - sku.vip) * line.number;
                }
            }
        }
        List<Object> equities = new ArrayList<>();
        for (JsonElement element : vip.getAsJsonArray("equity_list")) {
            equities.add(obj("clauses", element.getAsJsonObject().get("clauses").getAsString(),
                    "image_url", call.url(element.getAsJsonObject().get("image_url").getAsString())));
        }
        int level = level(user);
        int packages = (int) store.packages.stream().filter(item -> item.userId == user.userId).count();
        return obj("upgrade_point", vip.get("upgrade_point").getAsDouble(), "upgrade_type", level < 3 ? LEVEL_NAME[3] : level == 3 ? LEVEL_NAME[4] : "",
                "vip_discount", vip.get("vip_discount").getAsString(), "svip_discount", vip.get("svip_discount").getAsString(),
                "save_money", round(saved), "integral", experience(store, user), "expired", Backend.date(user.vipEnd),
                "expired_time", user.vipEnd, "is_super", level, "avatar", call.image(user.headImg), "nickname", user.nick,
                "bannner_list", obj("image", call.url(vip.get("banner").getAsString()), "app_skip_url", "giftUpgrade"),
                "equity_list", equities, "goods_list", giftGoods(call, 0), "is_expired", level > 0 && !member(user) ? 1 : 0,
                "gift_package", packages);
    }
}
