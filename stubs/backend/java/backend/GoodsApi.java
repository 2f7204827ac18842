// Stand-in for the shop backend: categories, search, goods detail, comments, coupons of goods, flash-sale sessions, and float window.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;

final class GoodsApi {
    static final int PAGE_SIZE = 10;

    private GoodsApi() {
    }

    static void register(Backend backend) {
        backend.php("discover/groupCategory", GoodsApi::categories);
        backend.php("discover/goodsByCate", call -> {
            int catId = call.integer("cat_id", 0);
            List<Store.Group> found = new ArrayList<>();
            for (Store.Group group : call.store.groups) {
                Store.Category category = call.store.category(group.catId);
                if (group.catId == catId || category != null && category.parentId == catId) {
                    found.add(group);
                }
            }
            return goodsList(call, found);
        });
        backend.php("goods/search", call -> {
            String word = call.str("search_info") == null ? "" : call.str("search_info").trim();
            List<Store.Group> found = new ArrayList<>();
            for (Store.Group group : call.store.groups) {
                Store.Category category = call.store.category(group.catId);
                String text = group.name + " " + group.subtitle + " " + group.label + " "
                        + call.store.merchant(group.merchantId).name + " " + (category == null ? "" : category.name);
                if (text.contains(word)) {
                    found.add(group);
                }
            }
            return goodsList(call, found);
        });
        backend.php("goods/words", call -> obj("list", call.store.config.get("words")));
        backend.php("goods/goodsDetial", GoodsApi::detail);
        backend.php("goods/comments", call -> {
            Store.Sku sku = sku(call, call.integer("goods_id", 0));
            List<Object> list = new ArrayList<>();
            List<Store.Comment> comments = comments(call.store, sku.group);
            int page = Math.max(1, call.integer("page", 1));
            for (Store.Comment comment : Backend.page(comments, page, PAGE_SIZE)) {
                list.add(comment(call, comment));
            }
            return obj("list", list, "list_info", obj("list_count", Backend.pages(comments.size(), PAGE_SIZE), "list_ordinal", page));
        });
        backend.php("goods/showCouponInGoods", call -> {
            Store.Sku sku = sku(call, call.integer("goods_id", 0));
            Store.User user = call.userOrNull();
            List<Object> data = new ArrayList<>();
            for (Store.CouponType type : goodsCoupons(call.store, sku)) {
                data.add(obj("coupon_id", type.id, "is_get", user != null && MoneyApi.taken(call.store, user, type) ? 1 : 0,
                        "coupon_type", 1, "use_term", type.days, "use_start_time", "", "use_end_time", "",
                        "cou_name", type.name, "use_money", type.money, "use_limit", type.min));
            }
            return obj("data", data);
        });
        backend.php("medal/getQrcode", call -> obj("url",
                call.url("files/qr_goods_" + sku(call, call.integer("params", 0)).id + ".png")));
        backend.php("Activity/spike", call -> {
            Store.Spike current = HomeApi.currentSpike(call.store);
            long now = System.currentTimeMillis();
            List<Object> list = new ArrayList<>();
            for (Store.Spike spike : call.store.spikes) {
                long start = at(spike.start);
                long end = at(spike.end);
                list.add(obj("id", spike.id, "start_time", Backend.time(start), "end_time", Backend.time(end),
                        "act_name", spike.name, "active_current", spike == current ? 1 : 0,
                        "tab_name", now < start ? "即将开始" : now <= end ? "抢购中" : "已结束"));
            }
            return obj("list", list);
        });
        backend.php("Activity/getSpikeGoods", GoodsApi::spikeGoods);
        backend.php("Activity/spikeRemind", call -> {
            Store.User user = call.user();
            Store.Spike spike = spike(call.store, call.integer("spike_id", 0));
            int goodsId = call.integer("goods_id", 0);
            if (spike == null || spike.goods.stream().noneMatch(item -> item.goodsId == goodsId)) {
                throw Backend.fail("该商品不在本场秒杀中");
            }
            if (System.currentTimeMillis() >= at(spike.start)) {
                throw Backend.fail("本场秒杀已开始，快去抢购吧");
            }
            if (!call.store.reminds.add(user.userId + ":" + spike.id + ":" + goodsId)) {
                throw Backend.fail("已设置过提醒");
            }
            return null;
        });
        backend.php("site/getSuspendedWindow", call -> {
            JsonObject window = call.store.config.getAsJsonObject("suspendedWindow").deepCopy();
            window.addProperty("right_image_url", call.url(window.get("right_image_url").getAsString()));
            return obj("data", window);
        });
    }

    static Store.Sku sku(Backend.Call call, int goodsId) {
        Store.Sku sku = call.store.sku(goodsId);
        if (sku == null) {
            throw Backend.fail("商品不存在");
        }
        return sku;
    }

    private static Object categories(Backend.Call call) {
        List<Object> bottom = new ArrayList<>();
        for (Store.Category top : call.store.categories) {
            if (top.parentId == 0) {
                List<Object> subs = new ArrayList<>();
                for (Store.Category sub : call.store.categories) {
                    if (sub.parentId == top.id) {
                        subs.add(obj("id", sub.id, "cat_name", sub.name));
                    }
                }
                bottom.add(obj("cat_id", top.id, "cat_name", top.name, "sub_list", subs));
            }
        }
        return obj("bottom", bottom);
    }

    /** A goods card: the product's first sku on sale; is_main_group is the product id when it has several skus. */
    static Map<String, Object> goodsItem(Backend.Call call, Store.Sku sku) {
        Store.Group group = sku.group;
        return obj("goods_id", sku.id, "goods_name", group.name, "goods_title", group.name, "goods_subtitle", group.subtitle,
                "goods_icon", call.url(group.img), "icon_pic", "", "goods_count", group.sales, "market_price", sku.market,
                "shop_price", sku.price, "vip_price", sku.vip, "is_main_group", group.skus.size() > 1 ? group.id : 0,
                "tag_list", HomeApi.tags(call.store, sku));
    }

    /**
     * Products on sale, sorted by search_type (0 sales, 1 default, 2 price up, 3 price down) and
     * paged by page and pageSize.
     */
    private static Object goodsList(Backend.Call call, List<Store.Group> groups) {
        List<Store.Sku> shown = new ArrayList<>();
        for (Store.Group group : groups) {
            if (call.store.shown(group) != null) {
                shown.add(call.store.shown(group));
            }
        }
        int type = call.integer("search_type", 1);
        if (type == 0) {
            shown.sort(Comparator.comparingInt((Store.Sku sku) -> sku.group.sales).reversed());
        } else if (type == 2) {
            shown.sort(Comparator.comparingDouble(sku -> sku.price));
        } else if (type == 3) {
            shown.sort(Comparator.comparingDouble((Store.Sku sku) -> sku.price).reversed());
        }
        int page = Math.max(1, call.integer("page", 1));
        int size = Math.max(1, call.integer("pageSize", PAGE_SIZE));
        List<Object> list = new ArrayList<>();
        for (Store.Sku sku : Backend.page(shown, page, size)) {
            list.add(goodsItem(call, sku));
        }
        return obj("list", list, "list_info", obj("list_count", Backend.pages(shown.size(), size), "list_ordinal", page));
    }

    static List<Store.Comment> comments(Store store, Store.Group group) {
        List<Store.Comment> comments = new ArrayList<>();
        for (Store.Comment comment : store.comments) {
            if (store.sku(comment.goodsId).group == group) {
                comments.add(comment);
            }
        }
        comments.sort(Comparator.comparingLong((Store.Comment comment) -> comment.time).reversed());
        return comments;
    }

    private static Map<String, Object> comment(Backend.Call call, Store.Comment comment) {
        Store.User user = call.store.user(comment.userId);
        List<String> images = new ArrayList<>();
        for (String image : comment.images) {
            images.add(call.image(image));
        }
        return obj("comment_time", Backend.date(comment.time), "content", comment.content, "username", MemberApi.maskedNick(user),
                "head_img", call.image(user.headImg), "join_day", (int) ((comment.time - user.joinTime) / Store.DAY), "comment_img", images);
    }

    /** Coupon-centre coupons the goods can use: its merchant's and the platform's. */
    static List<Store.CouponType> goodsCoupons(Store store, Store.Sku sku) {
        List<Store.CouponType> types = new ArrayList<>();
        for (Store.CouponType type : store.couponTypes) {
            if (type.centre && type.getEnd > System.currentTimeMillis()
                    && (type.merchantId == 0 || type.merchantId == sku.group.merchantId)) {
                types.add(type);
            }
        }
        return types;
    }

    /** Today's time of a session clock "HH:mm" ("24:00" is midnight at the end of today). */
    /** Units that one user may buy at the session price in one flash-sale session. */
    static final int BUY_LIMIT = 2;

    /**
     * The unit price of number more units of the goods for the user: the session price while its
     * flash-sale session runs and the user's units of the session stay within BUY_LIMIT, else the
     * normal price.
     */
    static double price(Store store, Store.User user, Store.Sku sku, int number) {
        Store.Spike spike = HomeApi.currentSpike(store);
        long now = System.currentTimeMillis();
        for (Store.SpikeGoods item : spike.goods) {
            if (item.goodsId == sku.id && now >= at(spike.start) && now <= at(spike.end)) {
                int bought = 0;
                for (Store.Order order : store.orders) {
                    if (order.userId == user.userId && order.createTime >= at(spike.start) && order.status != 5 && order.status != 6) {
                        for (Store.OrderLine line : order.lines) {
                            bought += line.goodsId == sku.id ? line.number : 0;
                        }
                    }
                }
                return bought + number <= BUY_LIMIT ? item.price : sku.price;
            }
        }
        return sku.price;
    }

    static long at(String clock) {
        int minutes = Integer.parseInt(clock.substring(0, 2)) * 60 + Integer.parseInt(clock.substring(3));
        return LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + minutes * Store.MINUTE;
    }

    private static Store.Spike spike(Store store, int id) {
        for (Store.Spike spike : store.spikes) {
            if (spike.id == id) {
                return spike;
            }
        }
        return null;
    }

    /** act_status_int: 1 not started, 2 sold out, 3 on sale, 4 session over. */
    private static Object spikeGoods(Backend.Call call) {
        Store.Spike spike = spike(call.store, call.integer("spike_id", 0));
        if (spike == null) {
            throw Backend.fail("秒杀场次不存在");
        }
        long now = System.currentTimeMillis();
        long start = at(spike.start);
        long end = at(spike.end);
        List<Object> goods = new ArrayList<>();
        for (Store.SpikeGoods item : spike.goods) {
            Store.Sku sku = call.store.sku(item.goodsId);
            int rest = Math.max(0, item.limit - item.sold);
            goods.add(obj("goods_id", sku.id, "shop_price", item.price, "market_price", sku.price,
                    "activity_goods_name", sku.group.name, "activity_goods_title", sku.group.subtitle,
                    "activity_goods_img", call.url(sku.group.img), "buy_limit_count", BUY_LIMIT, "limit_goods_number", item.limit,
                    "rest_goods_number", rest, "act_status_int", now < start ? 1 : rest == 0 ? 2 : now <= end ? 3 : 4));
        }
        return obj("start_time", Backend.time(start), "end_time", Backend.time(end), "now_time", Backend.time(now), "goods", goods);
    }

    private static Object detail(Backend.Call call) {
        Store store = call.store;
        Store.Sku sku = sku(call, call.integer("goods_id", 0));
        Store.Group group = sku.group;
        Store.Merchant merchant = store.merchant(group.merchantId);
        Store.User user = call.userOrNull();
        Map<String, Object> data = obj("goods_id", sku.id, "goods_name", group.name, "goods_subtitle", group.subtitle,
                "content", "<p>" + group.subtitle + "</p>", "market_price", sku.market, "vip_price", sku.vip,
                "original_price", sku.market, "shop_price", sku.price, "is_vip_gift", group.vipGift > 0 ? 1 : 0,
                "is_vip_goods", group.vipGift > 0 ? 1 : 0, "experience", Math.floor(sku.price), "sell_number", group.sales,
                "shop_name", merchant.name, "shop_logo", call.url(merchant.logo), "goods_guarantee", "正品保障 · 极速发货 · 7天无理由退换",
                "status", sku.valid() ? "1" : "0", "is_main_group", group.skus.size() > 1 ? group.id : 0, "is_mutex_coupon", 0,
                "is_super", user != null && MemberApi.level(user) > 0 ? 1 : 0, "is_year_card_user", 0, "new_recruits_goods", 0,
                "share_label", group.label, "share_price", sku.vip, "share_goods_imgs", call.url(group.img),
                "share_goods_link", "https://m.shop.example/data-list/detail-goods?id=" + sku.id,
                "graphic_detail_url", SiteApi.pageUrl(call, "act/goodsDetail?id=" + sku.id),
                "goods_imgs", java.util.Collections.singletonList(call.url(group.img)),
                "redbag_save", Backend.round(Math.floor(sku.price * OrderApi.REDBAG_RATE * 100) / 100));
        JsonObject banner = store.config.getAsJsonObject("goodsBanner");
        data.put("banner", obj("image_url", call.url(banner.get("image_url").getAsString()), "link_app", banner.get("link_app").getAsString()));
        for (Store.SpikeGoods item : HomeApi.currentSpike(store).goods) {
            long end = at(HomeApi.currentSpike(store).end);
            if (item.goodsId == sku.id && System.currentTimeMillis() <= end) {
                if (System.currentTimeMillis() >= at(HomeApi.currentSpike(store).start)) {
                    data.put("shop_price", item.price);
                    data.put("market_price", sku.price);
                }
                data.put("spike_start_time", Backend.time(at(HomeApi.currentSpike(store).start)));
                data.put("spike_end_time", Backend.time(end));
                data.put("spike_now_time", Backend.time(System.currentTimeMillis()));
                data.put("spike_price", item.price);
                data.put("limit_number", item.limit);
                data.put("rest_number", Math.max(0, item.limit - item.sold));
            }
        }
        List<Store.Comment> comments = comments(store, group);
        List<Object> shown = new ArrayList<>();
        for (Store.Comment comment : Backend.page(comments, 1, 2)) {
            shown.add(comment(call, comment));
        }
        data.put("comments", obj("comments_count", comments.size(), "comments_list", shown));
        data.put("praise_rate", comments.isEmpty() ? 0 : 100);
        List<Object> promotions = new ArrayList<>();
        Store.Promotion promotion = store.promotion(sku.id);
        if (promotion != null) {
            promotions.add(obj("name", promotion.name, "desc", promotion.desc, "url_to_app", "data-list/category"));
        }
        Store.Arbitrarily offer = store.arbitrarily(group.merchantId);
        if (offer != null && offer.goods.contains(sku.id)) {
            promotions.add(obj("name", "任选", "desc", Backend.money(offer.price) + "元任选" + offer.count + "件", "url_to_app", offer.url));
        }
        data.put("promotion", promotions);
        List<Object> coupons = new ArrayList<>();
        for (Store.CouponType type : goodsCoupons(store, sku)) {
            coupons.add(obj("cou_name", type.name));
        }
        data.put("coupon", coupons);
        List<Object> attrs = new ArrayList<>();
        for (String value : sku.spec.split(",")) {
            attrs.add(obj("name", value));
        }
        data.put("goods_attr", attrs);
        List<Object> recommend = new ArrayList<>();
        for (Store.Group other : store.groups) {
            Store.Sku shownSku = store.shown(other);
            if (other != group && other.catId == group.catId && shownSku != null) {
                recommend.add(obj("goods_id", shownSku.id, "goods_name", other.name, "goods_icon", call.url(other.img),
                        "shop_price", shownSku.price, "market_price", shownSku.market, "vip_price", shownSku.vip,
                        "tag_list", HomeApi.tags(store, shownSku)));
            }
        }
        data.put("recommend_goods", recommend);
        return obj("data", data);
    }
}
