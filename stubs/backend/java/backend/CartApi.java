// Stand-in for the shop backend: the cart (count, list with sums and promotions, add to cart) and goods SKUs.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.money;
import static backend.Backend.obj;
import static backend.Backend.round;

final class CartApi {
    private CartApi() {
    }

    static void register(Backend backend) {
        backend.php("cart/goods", call -> obj("total_goods_count", count(call.store, call.user())));
        backend.java("s3/cart/list", call -> list(call, call.user()));
        backend.php("goods/cart", call -> {
            add(call.store, call.user(), call.integer("goods_id", 0), call.integer("count", 1), call.integer("cart_id", 0));
            return null;
        });
        backend.php("goods/getgoodsgroupattr", CartApi::skus);
        backend.java("s3/cart/edit", CartApi::edit);
        backend.java("s3/cart/checkAll", call -> {
            Store.User user = call.user();
            int merchantId = call.integer("merchantId", -1);
            for (Store.CartLine line : user.cart) {
                Store.Sku sku = call.store.sku(line.goodsId);
                if (sku.valid() && (merchantId < 0 || sku.group.merchantId == merchantId)) {
                    line.checked = call.integer("isChecked", 0) == 0;
                }
            }
            return null;
        });
        backend.java("s3/cart/batchDelete", call -> {
            Store.User user = call.user();
            com.google.gson.JsonElement ids = call.json("cartIdList");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw Backend.fail("请选择要删除的商品");
            }
            List<Integer> cartIds = new ArrayList<>();
            ids.getAsJsonArray().forEach(id -> cartIds.add(id.getAsInt()));
            user.cart.removeIf(line -> cartIds.contains(line.id));
            return null;
        });
        backend.java("s3/order/checkOrder", call -> {
            checkedLines(call.store, call.user());
            return null;
        });
        backend.java("s3/order/checkDirOrder", call -> {
            call.user();
            Store.Sku sku = call.store.sku(call.integer("goodsId", 0));
            if (sku == null || sku.offSale) {
                throw Backend.fail("商品已下架");
            }
            checkStock(sku, Math.max(1, call.integer("goodsNum", 1)));
            return null;
        });
        backend.php("cart/buyAgain", call -> {
            Store.User user = call.user();
            Store.Order order = call.store.order(call.integer("order_id", 0));
            if (order == null || order.userId != user.userId) {
                throw Backend.fail("订单不存在");
            }
            int added = 0;
            for (Store.OrderLine line : order.lines) {
                Store.Sku sku = call.store.sku(line.goodsId);
                if (sku.valid()) {
                    add(call.store, user, sku.id, Math.min(line.number, sku.stock), 0);
                    added++;
                }
            }
            if (added == 0) {
                throw Backend.fail("订单中的商品已售罄或下架");
            }
            return null;
        });
    }

    /**
     * A cart line: type 0 sets its check (isChecked 0 = checked) and, with goodsNum, its number;
     * type 1 adds one, type 2 takes one off (not below one).
     */
    private static Object edit(Backend.Call call) {
        Store.User user = call.user();
        Store.CartLine line = null;
        for (Store.CartLine each : user.cart) {
            if (each.id == call.integer("cartId", 0)) {
                line = each;
            }
        }
        if (line == null) {
            throw Backend.fail("购物车中没有这件商品");
        }
        Store.Sku sku = call.store.sku(line.goodsId);
        int type = call.integer("type", 0);
        int number = type == 1 ? line.number + 1 : type == 2 ? line.number - 1 : call.integer("goodsNum", line.number);
        if (number < 1) {
            throw Backend.fail("受不了了，宝贝不能再减少了哦");
        }
        if (number > line.number) {
            checkStock(sku, number);
        }
        line.number = number;
        if (type == 0) {
            line.checked = call.integer("isChecked", 0) == 0;
        }
        return null;
    }

    /** The checked cart lines that can be bought, as order lines; refuses an empty choice or short stock. */
    static List<Store.OrderLine> checkedLines(Store store, Store.User user) {
        List<Store.OrderLine> lines = new ArrayList<>();
        for (Store.CartLine line : user.cart) {
            Store.Sku sku = store.sku(line.goodsId);
            if (line.checked && sku.valid()) {
                if (line.number > sku.stock) {
                    throw Backend.fail(sku.group.name + "库存不足，仅剩" + sku.stock + "件");
                }
                lines.add(orderLine(store, user, line));
            }
        }
        if (lines.isEmpty()) {
            throw Backend.fail("请选择要结算的商品");
        }
        return lines;
    }

    /** The number of goods in the cart that can be bought. */
    static int count(Store store, Store.User user) {
        int count = 0;
        for (Store.CartLine line : user.cart) {
            if (store.sku(line.goodsId).valid()) {
                count += line.number;
            }
        }
        return count;
    }

    /**
     * Adds count of the goods, or with cartId > 0 moves that cart line to the goods (another SKU of
     * it; the line keeps its number and count is not read).
     */
    static void add(Store store, Store.User user, int goodsId, int count, int cartId) {
        Store.Sku sku = store.sku(goodsId);
        if (sku == null) {
            throw Backend.fail("商品不存在");
        }
        if (sku.offSale) {
            throw Backend.fail("商品已下架");
        }
        Store.CartLine same = null;
        for (Store.CartLine line : user.cart) {
            if (line.goodsId == goodsId) {
                same = line;
            }
        }
        if (cartId > 0) {
            Store.CartLine moved = null;
            for (Store.CartLine line : user.cart) {
                if (line.id == cartId) {
                    moved = line;
                }
            }
            if (moved == null) {
                throw Backend.fail("购物车中没有这件商品");
            }
            if (moved == same) {
                return;
            }
            int number = moved.number + (same == null ? 0 : same.number);
            checkStock(sku, number);
            if (same != null) {
                same.number = number;
                user.cart.remove(moved);
            } else {
                moved.goodsId = goodsId;
            }
            return;
        }
        if (count < 1) {
            throw Backend.fail("请选择购买数量");
        }
        checkStock(sku, count + (same == null ? 0 : same.number));
        if (same != null) {
            same.number += count;
            same.checked = true;
        } else {
            Store.CartLine line = new Store.CartLine();
            line.id = store.newId();
            line.goodsId = goodsId;
            line.number = count;
            user.cart.add(0, line);
        }
    }

    static void checkStock(Store.Sku sku, int number) {
        if (sku.stock <= 0) {
            throw Backend.fail("商品已售罄");
        }
        if (number > sku.stock) {
            throw Backend.fail("库存不足，仅剩" + sku.stock + "件");
        }
    }

    /**
     * The cart by merchant. Sums count checked goods only: 满减 of each promotion whose checked
     * goods reach its threshold, and for N元任选 every full set of count units (the dearest first)
     * costs the set price. Goods off sale or sold out go to invalidList.
     */
    static Map<String, Object> list(Backend.Call call, Store.User user) {
        Store store = call.store;
        List<Object> merchants = new ArrayList<>();
        List<Object> invalid = new ArrayList<>();
        int selected = 0;
        double total = 0;
        double discount = 0;
        for (Store.Merchant merchant : store.merchants) {
            List<Store.CartLine> lines = new ArrayList<>();
            for (Store.CartLine line : user.cart) {
                Store.Sku sku = store.sku(line.goodsId);
                if (sku.group.merchantId == merchant.id && sku.valid()) {
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                continue;
            }
            Store.Arbitrarily offer = store.arbitrarily(merchant.id);
            List<Store.OrderLine> checked = new ArrayList<>();
            boolean allChecked = true;
            for (Store.CartLine line : lines) {
                if (!line.checked) {
                    allChecked = false;
                    continue;
                }
                selected += line.number;
                checked.add(orderLine(store, user, line));
            }
            Discount found = discount(store, merchant.id, checked);
            double merchantDiscount = found.single + found.nm;
            List<Object> other = new ArrayList<>();
            List<Object> offerList = new ArrayList<>();
            for (Store.CartLine line : lines) {
                Store.Sku sku = store.sku(line.goodsId);
                Store.Promotion promotion = store.promotion(sku.id);
                Map<String, Object> item = line(call, line, sku);
                item.put("shopPrice", GoodsApi.price(store, user, sku, line.number));
                item.put("actId", promotion == null ? 0 : promotion.id);
                item.put("actName", promotion == null ? "" : promotion.name);
                item.put("desc", promotion == null ? "" : promotionDesc(promotion, found.sums.getOrDefault(promotion, 0.0)));
                (offer != null && offer.goods.contains(sku.id) ? offerList : other).add(item);
            }
            String offerName = offer == null ? "" : money(offer.price) + "元任选" + offer.count + "件";
            double paid = found.goods - merchantDiscount;
            merchants.add(obj("merchantId", merchant.id, "merchantName", merchant.name,
                    "postageDesc", found.goods == 0 ? "满" + money(merchant.freeOver) + "元包邮"
                            : paid >= merchant.freeOver ? "已包邮"
                            : "满" + money(merchant.freeOver) + "元包邮，还差" + money(merchant.freeOver - paid) + "元",
                    "isChecked", allChecked ? 0 : 1, "otherList", other,
                    "arbitrarilyDto", offerList.isEmpty() ? null : obj("arbitrarilyTips",
                            found.offerUnits >= offer.count ? offerName + "，已优惠" + money(found.nm) + "元"
                                    : offerName + "，再选" + (offer.count - found.offerUnits) + "件可享优惠",
                            "desc", offer.desc, "arbitrarilyUrl", offer.url, "arbitrarilyList", offerList)));
            total += paid;
            discount += merchantDiscount;
        }
        for (Store.CartLine line : user.cart) {
            Store.Sku sku = store.sku(line.goodsId);
            if (!sku.valid()) {
                invalid.add(line(call, line, sku));
            }
        }
        return obj("selectedCount", selected, "totalFree", round(total), "discount", round(discount),
                "cartMerchantListDtoList", merchants, "invalidList", invalid);
    }

    /** What goods lines of one merchant save: 满减 (single) and N元任选 (nm). */
    static class Discount {
        final Map<Store.Promotion, Double> sums = new LinkedHashMap<>();
        double goods;
        double single;
        double nm;
        int offerUnits;
    }

    /**
     * 满减 of each promotion whose goods in the lines reach its threshold, and for N元任选 every
     * full set of count units (the dearest first) costs the set price.
     */
    static Discount discount(Store store, int merchantId, List<Store.OrderLine> lines) {
        Discount discount = new Discount();
        Store.Arbitrarily offer = store.arbitrarily(merchantId);
        List<Double> offerUnits = new ArrayList<>();
        for (Store.OrderLine line : lines) {
            discount.goods += line.price * line.number;
            Store.Promotion promotion = store.promotion(line.goodsId);
            if (promotion != null) {
                discount.sums.merge(promotion, line.price * line.number, Double::sum);
            }
            for (int i = 0; offer != null && offer.goods.contains(line.goodsId) && i < line.number; i++) {
                offerUnits.add(line.price);
            }
        }
        for (Map.Entry<Store.Promotion, Double> entry : discount.sums.entrySet()) {
            if (entry.getValue() >= entry.getKey().over) {
                discount.single += entry.getKey().minus;
            }
        }
        if (offer != null) {
            offerUnits.sort((a, b) -> Double.compare(b, a));
            for (int set = 0; (set + 1) * offer.count <= offerUnits.size(); set++) {
                double setSum = 0;
                for (int i = set * offer.count; i < (set + 1) * offer.count; i++) {
                    setSum += offerUnits.get(i);
                }
                discount.nm += Math.max(0, setSum - offer.price);
            }
        }
        discount.offerUnits = offerUnits.size();
        discount.goods = round(discount.goods);
        discount.nm = round(discount.nm);
        return discount;
    }

    static Store.OrderLine orderLine(Store store, Store.User user, Store.CartLine line) {
        Store.OrderLine orderLine = new Store.OrderLine();
        orderLine.goodsId = line.goodsId;
        orderLine.number = line.number;
        orderLine.price = GoodsApi.price(store, user, store.sku(line.goodsId), line.number);
        return orderLine;
    }

    private static Map<String, Object> line(Backend.Call call, Store.CartLine line, Store.Sku sku) {
        return obj("id", line.id, "goodsId", sku.id, "groupId", sku.group.id, "goodsName", sku.group.name,
                "goodsImg", call.url(sku.group.img), "shopPrice", sku.price, "number", line.number,
                "propertyValues", sku.spec, "isChecked", line.checked ? 0 : 1);
    }

    private static String promotionDesc(Store.Promotion promotion, double checkedSum) {
        return checkedSum >= promotion.over ? promotion.desc + "，已减" + money(promotion.minus) + "元"
                : promotion.desc + "，还差" + money(promotion.over - checkedSum) + "元";
    }

    /** The SKUs of a product that can be bought, for the spec picker. */
    private static Object skus(Backend.Call call) {
        Store.Group group = call.store.group(call.integer("group_id", 0));
        if (group == null) {
            throw Backend.fail("商品不存在");
        }
        List<Object> stock = new ArrayList<>();
        for (Store.Sku sku : group.skus) {
            if (sku.valid()) {
                stock.add(obj("goods_id", sku.id, "stock_sn_str", sku.spec, "goods_img", call.url(group.img),
                        "shop_price", sku.price, "market_price", sku.market));
            }
        }
        return obj("stock", stock);
    }
}
