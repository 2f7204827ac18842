// Stand-in for the shop backend: free draws (list, detail, join, share, QR code, opening by rule, winners, prizes).
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Backend.obj;
import static backend.Backend.round;

final class LotApi {
    /** a winner has this long after the opening to take the prize */
    static final long CLAIM_WINDOW = 2 * Store.DAY;
    private static final String[] LABELS = {"", "新人专享", "会员专享"};
    /** a code's kind as the app reads it (2 joined, 1 shared, 0 a friend's help), by DrawJoin.type */
    private static final int[] CODE_KINDS = {2, 1, 0};

    private LotApi() {
    }

    static void register(Backend backend) {
        backend.java("s4/draw/list", LotApi::list);
        backend.java("s1/homeBanner/getDrawBanner", call -> {
            com.google.gson.JsonObject banner = call.store.config.getAsJsonObject("drawBanner");
            return obj("imageUrl", call.url(banner.get("imageUrl").getAsString()), "linkApp", banner.get("linkApp").getAsString());
        });
        backend.java("s4/draw/detail", LotApi::detail);
        backend.java("s4/draw/join", LotApi::join);
        backend.java("s4/draw/share", call -> {
            Store.User user = call.user();
            Store.Draw draw = draw(call);
            if (draw.status != 0) {
                throw Backend.fail("本场抽奖已结束");
            }
            if (entry(call.store, draw, user) == null) {
                throw Backend.fail("请先参与抽奖");
            }
            if (codes(call.store, draw, user).stream().anyMatch(join -> join.type == 1)) {
                throw Backend.fail("已领取过分享奖励");
            }
            addCode(call.store, draw, user, 1);
            return null;
        });
        backend.java("s4/draw/getTwoCode", call -> obj("img",
                call.url("files/qr_draw_" + draw(call).id + "_" + call.integer("fromId", 0) + ".png")));
        backend.java("s4/draw/receiveAward", LotApi::receive);
        backend.java("s4/draw/goodsDetail", call -> {
            Store.Sku sku = GoodsApi.sku(call, call.integer("goodsId", 0));
            return obj("goodsId", sku.id, "goodsName", sku.group.name, "goodsImg", call.url(sku.group.img), "shopPrice", sku.price);
        });
    }

    private static Store.Draw draw(Backend.Call call) {
        Store.Draw draw = call.store.draw(call.integer("drawId", 0));
        if (draw == null) {
            throw Backend.fail("抽奖不存在");
        }
        return draw;
    }

    /** The next code of a draw: 10000001, 10000002 ... in the order given out. */
    static String nextCode(Store store, int drawId) {
        long given = store.joins.stream().filter(join -> join.drawId == drawId && join.code != null).count();
        return String.valueOf(10000001 + given);
    }

    private static Store.DrawJoin addCode(Store store, Store.Draw draw, Store.User user, int type) {
        Store.DrawJoin join = new Store.DrawJoin();
        join.drawId = draw.id;
        join.userId = user.userId;
        join.type = type;
        join.time = System.currentTimeMillis();
        join.code = nextCode(store, draw.id);
        store.joins.add(join);
        return join;
    }

    private static List<Store.DrawJoin> codes(Store store, Store.Draw draw, Store.User user) {
        List<Store.DrawJoin> codes = new ArrayList<>();
        for (Store.DrawJoin join : store.joins) {
            if (join.drawId == draw.id && (user == null || join.userId == user.userId)) {
                codes.add(join);
            }
        }
        return codes;
    }

    /** The user's own joining of the draw (type 0), null when not joined. */
    private static Store.DrawJoin entry(Store store, Store.Draw draw, Store.User user) {
        for (Store.DrawJoin join : codes(store, draw, user)) {
            if (join.type == 0) {
                return join;
            }
        }
        return null;
    }

    /** how long a draw whose condition is met is opening (status 1) before it gets its winners */
    static final long OPENING = Store.MINUTE;

    /**
     * Draws open when their participant count is reached (defaultNum > 0) or their end time has
     * passed: they are opening (1) for OPENING, then get their winners (2). The winning codes
     * follow from the joins: the sum of the join times in seconds modulo the number of codes gives
     * the first, the next codes (of users not yet winning) the rest.
     */
    static void open(Store store) {
        long now = System.currentTimeMillis();
        for (Store.Draw draw : store.draws) {
            List<Store.DrawJoin> codes = codes(store, draw, null);
            Set<Integer> users = new LinkedHashSet<>();
            long seed = 0;
            for (Store.DrawJoin join : codes) {
                users.add(join.userId);
                seed += join.time / 1000;
            }
            if (draw.status == 0 && (draw.defaultNum > 0 && users.size() >= draw.defaultNum || now >= draw.endTime)) {
                draw.status = 1;
                draw.endTime = Math.min(draw.endTime, now);
                draw.openTime = draw.endTime + OPENING;
            }
            if (draw.status == 1 && now >= draw.openTime) {
                draw.status = 2;
                for (int i = 0; i < codes.size() && draw.winners.size() < draw.awardNum; i++) {
                    int winner = codes.get((int) ((seed + i) % codes.size())).userId;
                    if (!draw.winners.contains(winner)) {
                        draw.winners.add(winner);
                    }
                }
            }
        }
    }

    private static Map<String, Object> award(Backend.Call call, Store.Draw draw) {
        Store.Sku sku = draw.awardType == 0 ? call.store.sku(draw.goodsId) : null;
        Store.CouponType type = draw.awardType == 1 ? call.store.type(draw.couponTypeId) : null;
        return obj("awardName", draw.name, "appUrl", "", "awardId", draw.awardId, "type", draw.awardType,
                "redbagMoney", draw.redbagMoney, "goods", sku == null ? null : obj("goodsId", sku.id, "goodsName", sku.group.name,
                        "goodsImg", call.url(sku.group.img), "shopPrice", sku.price),
                "couponConcept", type == null ? null : obj("id", type.id, "couName", type.name, "skipUrl", "home/index",
                        "useMoney", type.money));
    }

    private static String share(Store.Draw draw) {
        return "0元抽" + draw.name + "，快来一起参与吧";
    }

    /** A draw as the list shows it, with the user's part in it. */
    private static Map<String, Object> item(Backend.Call call, Store.Draw draw, Store.User user) {
        Store.DrawJoin entry = user == null ? null : entry(call.store, draw, user);
        boolean winner = user != null && draw.winners.contains(user.userId);
        return obj("id", draw.id, "awardImg", call.url(draw.img), "awardName", draw.name,
                "endTime", new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(draw.endTime)), "status", draw.status,
                "userType", draw.userType, "shopPrice", draw.shopPrice, "drawPrice", draw.drawPrice, "awardId", draw.awardId,
                "drawAward", award(call, draw), "shareTitle", draw.name, "shareContent", share(draw), "shareImage", call.url(draw.img),
                "isWinner", winner ? 1 : 0, "prizesName", draw.name, "isGet", entry != null && entry.got ? 1 : 0,
                "orderId", entry == null ? 0 : entry.orderId, "isOverdue", overdue(draw, entry, winner) ? 1 : 0,
                "isJoin", entry != null ? 1 : 0);
    }

    private static boolean overdue(Store.Draw draw, Store.DrawJoin entry, boolean winner) {
        return winner && entry != null && !entry.got && System.currentTimeMillis() > draw.openTime + CLAIM_WINDOW;
    }

    /** All draws (open ones first, by end time), or with userId the draws the user joined. */
    private static Object list(Backend.Call call) {
        Store.User user = call.str("userId") != null ? call.user() : call.userOrNull();
        List<Store.Draw> draws = new ArrayList<>();
        for (Store.Draw draw : call.store.draws) {
            if (call.str("userId") == null || entry(call.store, draw, user) != null) {
                draws.add(draw);
            }
        }
        draws.sort(Comparator.comparingInt((Store.Draw draw) -> draw.status).thenComparingLong(draw -> draw.endTime));
        int size = Math.max(1, call.integer("pageSize", 20));
        int page = Math.max(1, call.integer("pageNo", 1));
        List<Object> data = new ArrayList<>();
        for (Store.Draw draw : Backend.page(draws, page, size)) {
            data.add(item(call, draw, user));
        }
        return obj("pageNo", page, "pageCount", Backend.pages(draws.size(), size), "data", data);
    }

    /**
     * Joins a draw and gives a code; refuses when it is over, joined already, members only (40002)
     * for a non-member, or newcomers only for a user with a paid order. With fromId the inviter,
     * who joined too, gets one more code.
     */
    private static Object join(Backend.Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Draw draw = draw(call);
        if (draw.status != 0) {
            throw Backend.fail("本场抽奖已结束");
        }
        if (entry(store, draw, user) != null) {
            throw Backend.fail("您已参与本场抽奖");
        }
        if (draw.userType == 2 && !MemberApi.member(user)) {
            throw new Backend.ApiError(40002, "本场抽奖为会员专享");
        }
        if (draw.userType == 1 && store.orders.stream().anyMatch(order -> order.userId == user.userId && order.payTime > 0 && !order.prize)) {
            throw Backend.fail("本场抽奖为新人专享");
        }
        Store.DrawJoin join = addCode(store, draw, user, 0);
        Store.User inviter = store.user(call.integer("fromId", 0));
        if (inviter != null && inviter != user && entry(store, draw, inviter) != null) {
            addCode(store, draw, inviter, 2);
        }
        open(store);
        return obj("code", join.code);
    }

    private static Object detail(Backend.Call call) {
        Store store = call.store;
        Store.Draw draw = draw(call);
        Store.User user = call.userOrNull();
        Map<String, Object> detail = item(call, draw, user);
        Store.DrawJoin entry = user == null ? null : entry(store, draw, user);
        List<Store.DrawJoin> all = codes(store, draw, null);
        List<Store.DrawJoin> mine = user == null ? new ArrayList<>() : codes(store, draw, user);
        List<Object> myCodes = new ArrayList<>();
        for (Store.DrawJoin join : mine) {
            myCodes.add(obj("avatar", call.image(user.headImg), "type", CODE_KINDS[join.type], "code", join.code));
        }
        List<Object> barrage = new ArrayList<>();
        List<Object> avatars = new ArrayList<>();
        Set<Integer> users = new LinkedHashSet<>();
        for (Store.DrawJoin join : all) {
            if (join.type == 0) {
                Store.User joined = store.user(join.userId);
                users.add(joined.userId);
                barrage.add(obj("type", 0, "avatar", call.image(joined.headImg), "content", MemberApi.maskedNick(joined) + " 参与了抽奖",
                        "awardName", draw.name));
                avatars.add(obj("avatar", call.image(joined.headImg), "type", 0, "content", "", "awardName", draw.name));
            }
        }
        List<Object> winners = new ArrayList<>();
        for (int winner : draw.winners) {
            winners.add(obj("avatar", call.image(store.user(winner).headImg)));
        }
        List<Object> comments = new ArrayList<>();
        for (Store.Comment comment : draw.comments) {
            Store.User author = store.user(comment.userId);
            comments.add(obj("avatar", call.image(author.headImg), "nickname", MemberApi.maskedNick(author),
                    "createTime", Backend.date(comment.time), "content", comment.content,
                    "commentImg", comment.images.isEmpty() ? "" : call.url(comment.images.get(0))));
        }
        List<Object> goods = new ArrayList<>();
        for (int goodsId : draw.goods) {
            Store.Sku sku = store.sku(goodsId);
            goods.add(obj("goodsId", sku.id, "goodsName", sku.group.name, "goodsImg", call.url(sku.group.img), "shopPrice", sku.price));
        }
        List<Object> others = new ArrayList<>();
        for (Store.Draw other : store.draws) {
            if (other != draw && other.status == 0) {
                others.add(item(call, other, user));
            }
        }
        double rate = all.isEmpty() ? 0 : Math.min(1, (double) mine.size() / all.size() * draw.awardNum);
        double more = Math.min(1, (double) (mine.size() + 1) / (all.size() + 1) * draw.awardNum) - rate;
        detail.put("barrageList", barrage);
        detail.put("drawCommentDtoList", comments);
        detail.put("endTime", draw.endTime);
        detail.put("awardNum", draw.awardNum);
        detail.put("awardImage", call.url(draw.img));
        detail.put("awardImages", java.util.Collections.singletonList(call.url(draw.img)));
        detail.put("goodsId", draw.goodsId);
        detail.put("defaultNum", draw.defaultNum);
        detail.put("userNum", users.size());
        detail.put("drawRate", round(rate * 10000) / 10000);
        detail.put("friendDrawRate", "邀请1位好友参与，中奖率再提升" + String.format("%.2f", Math.max(0, more) * 100) + "%");
        detail.put("myDrawCodeList", myCodes);
        detail.put("firstWinnerList", winners);
        detail.put("luckWinnerList", new ArrayList<>());
        detail.put("firstCountNum", winners.size());
        detail.put("luckWinnerCountNum", 0);
        detail.put("userImageList", avatars);
        detail.put("drawGoodsList", goods);
        detail.put("drawListDto", others);
        detail.put("drawCodeNum", mine.size());
        detail.put("invitationRateTip", "每邀请1位好友参与，可多得1个抽奖码");
        detail.put("rules", draw.rules);
        detail.put("specialLabel", LABELS[draw.userType]);
        detail.put("drawCommentNum", comments.size());
        detail.put("goodsDetail", draw.awardType == 0 ? SiteApi.pageUrl(call, "act/goodsDetail?id=" + draw.goodsId) : "");
        detail.put("drawId", draw.id);
        detail.put("type", draw.awardType);
        detail.put("drawAmount", draw.drawPrice);
        detail.put("luckAwardName", "");
        detail.put("isPopup", entry != null && entry.popup ? 1 : 0);
        detail.put("isHelp", 0);
        if (entry != null && draw.status == 2 && !draw.winners.contains(user.userId)) {
            entry.popup = true;
        }
        return detail;
    }

    /**
     * A winner takes the prize once, within the claim window: a red bag goes to the user's red
     * bags, a coupon to the coupons, goods become a paid order to the address given.
     */
    private static Object receive(Backend.Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Draw draw = draw(call);
        Store.DrawJoin entry = entry(store, draw, user);
        if (draw.status != 2 || !draw.winners.contains(user.userId) || call.integer("awardId", 0) != draw.awardId) {
            throw Backend.fail("您没有可领取的奖品");
        }
        if (entry.got) {
            throw Backend.fail("奖品已领取");
        }
        if (overdue(draw, entry, true)) {
            throw Backend.fail("奖品已过期");
        }
        if (draw.awardType == 2) {
            user.redbag = round(user.redbag + draw.redbagMoney);
            Store.record(store.redbags, user, draw.redbagMoney, "抽奖红包", "");
        } else if (draw.awardType == 1) {
            MoneyApi.give(store, user, store.type(draw.couponTypeId));
        } else {
            Store.Address address = OrderApi.shipTo(call, user);
            Store.Order order = new Store.Order();
            order.id = store.newId();
            order.parentId = order.id;
            order.sn = "BW" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + order.id;
            order.userId = user.userId;
            order.merchantId = store.sku(draw.goodsId).group.merchantId;
            order.status = 1;
            order.prize = true;
            order.createTime = System.currentTimeMillis();
            order.payTime = order.createTime;
            order.payName = "抽奖奖品";
            Store.OrderLine line = new Store.OrderLine();
            line.goodsId = draw.goodsId;
            line.number = 1;
            order.lines.add(line);
            order.consignee = address.consignee;
            order.mobile = address.mobile;
            order.address = store.addressText(address);
            store.orders.add(order);
            entry.orderId = order.id;
        }
        entry.got = true;
        return obj("drawId", draw.id, "awardId", draw.awardId, "orderId", entry.orderId);
    }
}
