// Stand-in for the shop backend: the app's start and home page (update check, banners, tabs, modules, flash sale, goods).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;

final class HomeApi {
    static final int PAGE_SIZE = 6;

    private HomeApi() {
    }

    static void register(Backend backend) {
        backend.php("site/updateApp", call -> obj("lasted", call.store.app.get("lasted").getAsString(),
                "info", call.store.app.get("info").getAsString(),
                "must", call.store.app.get("must").getAsBoolean(),
                "size", String.format("%.2fMB", Backend.APK.length / 1024.0 / 1024.0),
                "url", call.url("files/app.apk")));
        backend.php("site/getUserCenterBanner", call -> {
            JsonArray banners = call.store.profileBanner.deepCopy();
            for (JsonElement banner : banners) {
                image(call, banner.getAsJsonObject(), "img_path");
            }
            return obj("banner", banners);
        });
        backend.php("site/getIndexTabs", call -> {
            JsonObject tabs = call.store.home.deepCopy();
            tabs.remove("modules");
            image(call, tabs.getAsJsonObject("page_navigation"), "image_url");
            for (JsonElement tab : tabs.getAsJsonArray("list")) {
                image(call, tab.getAsJsonObject(), "image_url");
                tab.getAsJsonObject().remove("catId");
            }
            return tabs;
        });
        backend.php("site/indexModuleData", call -> obj("list", modules(call, tab(call).get("id").getAsString())));
        backend.php("Activity/eventSaleSpike", HomeApi::saleSpike);
        backend.php("site/getIndexGoodsList", HomeApi::goodsPage);
    }

    private static void image(Backend.Call call, JsonObject item, String key) {
        if (item != null && item.has(key)) {
            item.addProperty(key, call.url(item.get(key).getAsString()));
        }
    }

    private static JsonObject tab(Backend.Call call) {
        int id = call.integer("tab_id", 0);
        for (JsonElement tab : call.store.home.getAsJsonArray("list")) {
            if (tab.getAsJsonObject().get("id").getAsInt() == id) {
                return tab.getAsJsonObject();
            }
        }
        throw Backend.fail("栏目不存在");
    }

    /** The tab's modules; a module's goods ids become its goods items. */
    private static JsonArray modules(Backend.Call call, String tabId) {
        JsonArray modules = call.store.home.getAsJsonObject("modules").getAsJsonArray(tabId).deepCopy();
        for (JsonElement element : modules) {
            JsonObject module = element.getAsJsonObject();
            JsonArray items = module.has("data_list") ? module.getAsJsonArray("data_list") : new JsonArray();
            for (JsonElement item : items) {
                image(call, item.getAsJsonObject(), "image_url");
            }
            if (module.has("goods")) {
                for (JsonElement id : module.remove("goods").getAsJsonArray()) {
                    Store.Sku sku = call.store.sku(id.getAsInt());
                    if (sku != null && sku.valid()) {
                        items.add(Backend.GSON.toJsonTree(goodsItem(call, sku)));
                    }
                }
            }
            module.add("data_list", items);
        }
        return modules;
    }

    private static Map<String, Object> goodsItem(Backend.Call call, Store.Sku sku) {
        Store.Group group = sku.group;
        return obj("id", sku.id, "goods_id", sku.id, "goods_name", group.name, "goods_describe", group.subtitle,
                "image_url", call.url(group.img), "skip_url", "data-list/detail-goods?id=" + sku.id,
                "special_name", group.label, "goods_price", sku.price, "market_price", sku.market,
                "vip_price", sku.vip, "precent", group.sales * 100 / Math.max(1, group.sales + sku.stock),
                "tag_list", tags(call.store, sku), "status", "1");
    }

    /** Tags shown on goods cards: sales, the goods' 满减 and the product's label. */
    static Map<String, Object> tags(Store store, Store.Sku sku) {
        Store.Promotion promotion = store.promotion(sku.id);
        return obj("sales", "已售" + sku.group.sales + "件", "coupon", promotion == null ? "" : promotion.desc,
                "goods", sku.group.label, "actity", "");
    }

    /** The flash-sale session running now, else the next one of the day. */
    static Store.Spike currentSpike(Store store) {
        String now = LocalTime.now().toString().substring(0, 5);
        for (Store.Spike spike : store.spikes) {
            if (spike.end.compareTo(now) > 0) {
                return spike;
            }
        }
        return store.spikes.get(0);
    }

    private static Object saleSpike(Backend.Call call) {
        List<Object> goods = new ArrayList<>();
        for (Store.SpikeGoods item : currentSpike(call.store).goods) {
            Store.Sku sku = call.store.sku(item.goodsId);
            goods.add(obj("goods_label", item.label, "goods_id", sku.id, "shop_price", item.price,
                    "market_price", sku.market, "activity_goods_name", sku.group.name,
                    "activity_goods_title", sku.group.subtitle, "activity_goods_img", call.url(sku.group.img),
                    "limit_goods_number", item.limit, "rest_goods_number", Math.max(0, item.limit - item.sold),
                    "vip_price", 0, "tag_list", tags(call.store, sku)));
        }
        return Collections.singletonList(obj("goods", goods));
    }

    /** Paged goods of the tab (all goods, or those of the tab's top category), best sellers first. */
    private static Object goodsPage(Backend.Call call) {
        int catId = tab(call).get("catId").getAsInt();
        List<Store.Group> groups = new ArrayList<>();
        for (Store.Group group : call.store.groups) {
            Store.Category category = call.store.category(group.catId);
            if (call.store.shown(group) != null && (catId == 0 || category != null && category.parentId == catId)) {
                groups.add(group);
            }
        }
        groups.sort(Comparator.comparingInt((Store.Group group) -> group.sales).reversed());
        int page = Math.max(1, call.integer("page", 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(groups.size(), page * PAGE_SIZE); i++) {
            Store.Sku sku = call.store.shown(groups.get(i));
            list.add(obj("goods_id", sku.id, "goods_name", sku.group.name, "shop_price", sku.price,
                    "market_price", sku.market, "vip_price", sku.vip, "goods_img", call.url(sku.group.img),
                    "tag_list", tags(call.store, sku)));
        }
        return obj("list", list, "list_info", obj("list_count", (groups.size() + PAGE_SIZE - 1) / PAGE_SIZE,
                "list_ordinal", page));
    }
}
