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

    private static void checkStock(Store.Sku sku, int number) {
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
            Map<Store.Promotion, Double> promotionSums = new LinkedHashMap<>();
            List<Double> offerUnits = new ArrayList<>();
            double sum = 0;
            boolean allChecked = true;
            for (Store.CartLine line : lines) {
                Store.Sku sku = store.sku(line.goodsId);
                if (!line.checked) {
                    allChecked = false;
                    continue;
                }
                selected += line.number;
                sum += sku.price * line.number;
                Store.Promotion promotion = store.promotion(sku.id);
                if (promotion != null) {
                    promotionSums.merge(promotion, sku.price * line.number, Double::sum);
                }
                for (int i = 0; offer != null && offer.goods.contains(sku.id) && i < line.number; i++) {
                    offerUnits.add(sku.price);
                }
            }
            double merchantDiscount = 0;
            for (Map.Entry<Store.Promotion, Double> entry : promotionSums.entrySet()) {
                if (entry.getValue() >= entry.getKey().over) {
                    merchantDiscount += entry.getKey().minus;
                }
            }
            double offerDiscount = 0;
            if (offer != null) {
                offerUnits.sort((a, b) -> Double.compare(b, a));
                for (int set = 0; (set + 1) * offer.count <= offerUnits.size(); set++) {
                    double setSum = 0;
                    for (int i = set * offer.count; i < (set + 1) * offer.count; i++) {
                        setSum += offerUnits.get(i);
                    }
                    offerDiscount += Math.max(0, setSum - offer.price);
                }
                merchantDiscount += offerDiscount;
            }
            List<Object> other = new ArrayList<>();
            List<Object> offerList = new ArrayList<>();
            for (Store.CartLine line : lines) {
                Store.Sku sku = store.sku(line.goodsId);
                Store.Promotion promotion = store.promotion(sku.id);
                Map<String, Object> item = line(call, line, sku);
                item.put("actId", promotion == null ? 0 : promotion.id);
                item.put("actName", promotion == null ? "" : promotion.name);
                item.put("desc", promotion == null ? "" : promotionDesc(promotion, promotionSums.getOrDefault(promotion, 0.0)));
                (offer != null && offer.goods.contains(sku.id) ? offerList : other).add(item);
            }
            String offerName = offer == null ? "" : money(offer.price) + "元任选" + offer.count + "件";
            double paid = sum - merchantDiscount;
            merchants.add(obj("merchantId", merchant.id, "merchantName", merchant.name,
                    "postageDesc", sum == 0 ? "满" + money(merchant.freeOver) + "元包邮"
                            : paid >= merchant.freeOver ? "已包邮"
                            : "满" + money(merchant.freeOver) + "元包邮，还差" + money(merchant.freeOver - paid) + "元",
                    "isChecked", allChecked ? 0 : 1, "otherList", other,
                    "arbitrarilyDto", offerList.isEmpty() ? null : obj("arbitrarilyTips",
                            offerUnits.size() >= offer.count ? offerName + "，已优惠" + money(offerDiscount) + "元"
                                    : offerName + "，再选" + (offer.count - offerUnits.size()) + "件可享优惠",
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
