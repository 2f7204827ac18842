// Stand-in for the shop backend: checkout (confirm, submit), payment, the order list and detail, order actions by state, logistics and comments.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import static backend.Backend.obj;
import static backend.Backend.round;

final class OrderApi {
    /** how long an order may stay unpaid */
    static final long PAY_WINDOW = 30 * Store.MINUTE;
    /** the part of an order's goods a red bag may pay */
    static final double REDBAG_RATE = 0.1;
    /** a friend's paid order gives the inviter this share as commission */
    static final double COMMISSION_RATE = 0.05;
    static final String[] STATUS = {"待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "已取消", "退款中", "已退款", "待收货"};
    /**
     * A new random key is made on each start, so every signature below changes between runs.
     * WeChat Pay and Alipay check signatures against keys that the merchant has registered with
     * them.
     */
    private static final String PAY_KEY = UUID.randomUUID().toString().replace("-", "");

    private OrderApi() {
    }

    static void register(Backend backend) {
        backend.java("s3/order/confirmOrder", call -> confirm(call, checkout(call, call.user(), false)));
        backend.java("s3/order/confirmDirGoodsOrder", call -> confirm(call, checkout(call, call.user(), false)));
        backend.java("s3/order/v1/addOrder", OrderApi::submit);
        backend.java("s3/order/v1/addDirOrder", OrderApi::submit);
        backend.java("s3/order/orderPay", call -> {
            Store.User user = call.user();
            List<Store.Order> orders = new ArrayList<>();
            for (Store.Order order : call.store.orders) {
                if (order.parentId == call.integer("parentOrderId", 0) && order.userId == user.userId && order.status == 0 && !order.deleted) {
                    orders.add(order);
                }
            }
            return pay(call, user, orders);
        });
        backend.java("s3/order/repay", call -> {
            Store.User user = call.user();
            Store.Order order = mine(call, user, call.integer("orderId", 0));
            return pay(call, user, order.status == 0 ? java.util.Collections.singletonList(order) : new ArrayList<>());
        });
        backend.java("s3/order/orderList", OrderApi::list);
        backend.java("s3/order/orderDetail", call -> detail(call, mine(call, call.user(), call.integer("orderId", 0))));
        backend.java("s3/order/confirmBatch", call -> {
            Store.User user = call.user();
            int parentId = call.integer("parentOrderId", 0);
            List<Object> merchants = new ArrayList<>();
            double sum = 0;
            for (Store.Order order : siblings(call.store, parentId)) {
                if (order.userId == user.userId && order.status == 0) {
                    merchants.add(obj("goodsCount", order.count(), "orderAmount", order.amount(),
                            "shopName", call.store.merchant(order.merchantId).name));
                    sum += order.amount();
                }
            }
            if (merchants.isEmpty()) {
                throw Backend.fail("订单状态已变更，请刷新后重试");
            }
            return obj("parentOrderId", parentId, "payAmount", round(sum), "merchantListDto", merchants);
        });
        backend.php("order/cancle", call -> {
            Store.User user = call.user();
            List<Store.Order> orders = new ArrayList<>();
            if (call.str("parent_id") != null) {
                for (Store.Order order : siblings(call.store, call.integer("parent_id", 0))) {
                    if (order.userId == user.userId && order.status == 0) {
                        orders.add(order);
                    }
                }
            } else {
                Store.Order order = mine(call, user, call.integer("order_id", 0));
                if (order.status == 0) {
                    orders.add(order);
                }
            }
            if (orders.isEmpty()) {
                throw Backend.fail("订单当前状态不能取消");
            }
            for (Store.Order order : orders) {
                release(call.store, order, 5);
            }
            return null;
        });
        backend.php("order/conform", call -> {
            Store.Order order = mine(call, call.user(), call.integer("order_id", 0));
            if (order.status != 2 && order.status != 9) {
                throw Backend.fail("订单当前状态不能确认收货");
            }
            receive(call.store, order);
            return null;
        });
        backend.php("order/extendReceipt", call -> {
            Store.Order order = mine(call, call.user(), call.integer("order_id", 0));
            if (order.status == 9 || order.extended) {
                throw Backend.fail("每笔订单只能延长一次收货时间");
            }
            if (order.status != 2) {
                throw Backend.fail("订单当前状态不能延长收货");
            }
            order.status = 9;
            order.extended = true;
            return null;
        });
        backend.php("order/deleteOrder", call -> {
            Store.Order order = mine(call, call.user(), call.integer("order_id", 0));
            if (order.status != 4 && order.status != 5 && order.status != 6 && order.status != 8) {
                throw Backend.fail("订单当前状态不能删除");
            }
            order.deleted = true;
            return null;
        });
        backend.php("site/getMultiLogistics", call -> logistics(call, mine(call, call.user(), call.integer("order_id", 0))));
        backend.php("goods/getOrderComments", call -> {
            Store.Order order = mine(call, call.user(), call.integer("order_id", 0));
            List<Object> list = new ArrayList<>();
            for (Store.OrderLine line : order.lines) {
                Store.Sku sku = call.store.sku(line.goodsId);
                Store.Comment comment = null;
                for (Store.Comment each : call.store.comments) {
                    if (each.orderId == order.id && each.goodsId == line.goodsId) {
                        comment = each;
                    }
                }
                List<String> images = new ArrayList<>();
                for (String image : comment == null ? new ArrayList<String>() : comment.images) {
                    images.add(call.image(image));
                }
                list.add(obj("goods_id", sku.id, "goods_number", line.number, "goods_price", line.price, "goods_name", sku.group.name,
                        "goods_icon", call.url(sku.group.img), "order_id", order.id, "comment", obj("content",
                                comment == null ? "" : comment.content, "comment_img", images, "is_comment", line.commented ? 1 : 0)));
            }
            return obj("list", list);
        });
        backend.php("goods/setCommentsToTable", OrderApi::comment);
        backend.php("order/orderPayEnd", call -> {
            call.user();
            JsonObject banner = call.store.config.getAsJsonObject("paySuccessBanner");
            List<Object> list = new ArrayList<>();
            for (Store.Group group : call.store.groups) {
                Store.Sku sku = call.store.shown(group);
                if (sku != null && list.size() < 6) {
                    list.add(obj("id", sku.id, "goods_name", group.name, "goods_subtitle", group.subtitle, "goods_img", call.url(group.img),
                            "goods_price", sku.price, "shop_price", sku.price, "market_price", sku.market, "vip_price", sku.vip,
                            "is_main_group", group.skus.size() > 1 ? group.id : 0, "tag_list", HomeApi.tags(call.store, sku)));
                }
            }
            return obj("banner_img", call.url(banner.get("image").getAsString()), "banner_url", banner.get("url").getAsString(),
                    "goods_list", list);
        });
        backend.php("order/isFirstOrder", call -> {
            Store.User user = call.user();
            double money = 0;
            int count = 0;
            if (paidOrders(call.store, user) == 1) {
                for (JsonElement typeId : call.store.config.getAsJsonArray("firstOrderCoupons")) {
                    money += call.store.type(typeId.getAsInt()).money;
                    count++;
                }
            }
            return obj("money", money, "count", count);
        });
        backend.java("s1/coupon/getAvailableCouponList", call -> coupons(call, call.integer("merchantId", 0), call.dbl("orderAmount")));
        backend.java("s1/coupon/getPlatformCouponList", call -> coupons(call, 0, call.user().lastConfirmTotal));
    }

    /** How many purchases (the orders placed together count once; prizes not) the user has paid. */
    static int paidOrders(Store store, Store.User user) {
        java.util.Set<Integer> purchases = new java.util.HashSet<>();
        for (Store.Order order : store.orders) {
            if (order.userId == user.userId && order.payTime > 0 && !order.prize) {
                purchases.add(order.parentId != 0 ? order.parentId : -order.id);
            }
        }
        return purchases.size();
    }

    /** The user's order (not deleted); refuses another's or an unknown one. */
    static Store.Order mine(Backend.Call call, Store.User user, int orderId) {
        Store.Order order = call.store.order(orderId);
        if (order == null || order.userId != user.userId) {
            throw Backend.fail("订单不存在");
        }
        return order;
    }

    /** Orders placed together that share a platform coupon are paid or cancelled together. */
    static boolean shared(Store store, Store.Order order) {
        return order.platformCouponId > 0 && siblings(store, order.parentId).size() > 1;
    }

    static List<Store.Order> siblings(Store store, int parentId) {
        List<Store.Order> orders = new ArrayList<>();
        for (Store.Order order : store.orders) {
            if (order.parentId == parentId && !order.deleted) {
                orders.add(order);
            }
        }
        return orders;
    }

    /** One merchant's part of a checkout. */
    static class Part {
        Store.Merchant merchant;
        List<Store.OrderLine> lines = new ArrayList<>();
        CartApi.Discount discount;
        double postage;
        Store.UserCoupon coupon;
        /** the coupon id shown: the coupon's, -1 when the user chose none, 0 when none fits */
        int couponId;
        double couponMoney;
        double platform;
        double redbag;

        /** what coupons apply to: goods less 满减 and N元任选 */
        double base() {
            return round(discount.goods - discount.single - discount.nm);
        }

        double amount() {
            return round(base() - couponMoney - platform - redbag + postage);
        }
    }

    static class Checkout {
        List<Part> parts = new ArrayList<>();
        Store.UserCoupon platform;
        int platformId;
        double platformMoney;
        double redbagMax;
        double redbag;
        boolean useRedbag;
        boolean direct;

        double total() {
            double total = 0;
            for (Part part : parts) {
                total += part.amount();
            }
            return round(total);
        }
    }

    /**
     * The goods to buy (goodsId for buy-now, else the checked cart lines) by merchant with their
     * discounts, postage, coupons and red bag. Confirming picks the best coupon where none was
     * chosen (couponMap merchantId to userCouponId, userPlatformCouponId; -1 = none); submitting
     * uses exactly the coupons it names (userCouponIds, platUserformCouponId).
     */
    static Checkout checkout(Backend.Call call, Store.User user, boolean submit) {
        Store store = call.store;
        Checkout checkout = new Checkout();
        List<Store.OrderLine> lines;
        checkout.direct = call.str("goodsId") != null;
        if (checkout.direct) {
            Store.Sku sku = GoodsApi.sku(call, call.integer("goodsId", 0));
            int number = Math.max(1, call.integer("goodsNum", 1));
            if (sku.offSale) {
                throw Backend.fail("商品已下架");
            }
            CartApi.checkStock(sku, number);
            Store.OrderLine line = new Store.OrderLine();
            line.goodsId = sku.id;
            line.number = number;
            line.price = GoodsApi.price(store, user, sku, number);
            lines = java.util.Collections.singletonList(line);
        } else {
            lines = CartApi.checkedLines(store, user);
        }
        for (Store.Merchant merchant : store.merchants) {
            Part part = new Part();
            part.merchant = merchant;
            for (Store.OrderLine line : lines) {
                if (store.sku(line.goodsId).group.merchantId == merchant.id) {
                    part.lines.add(line);
                }
            }
            if (!part.lines.isEmpty()) {
                part.discount = CartApi.discount(store, merchant.id, part.lines);
                part.postage = part.base() >= merchant.freeOver ? 0 : merchant.postage;
                checkout.parts.add(part);
            }
        }
        List<Store.UserCoupon> taken = new ArrayList<>();
        JsonElement couponMap = call.json("couponMap");
        List<String> chosen = call.str("userCouponIds") == null ? new ArrayList<>() : Arrays.asList(call.str("userCouponIds").split(","));
        for (Part part : checkout.parts) {
            Integer wanted = null;
            if (submit) {
                wanted = -1;
                for (Store.UserCoupon coupon : store.userCoupons) {
                    if (chosen.contains(String.valueOf(coupon.id)) && coupon.merchantId == part.merchant.id) {
                        wanted = coupon.id;
                    }
                }
            } else if (couponMap != null && couponMap.isJsonObject() && couponMap.getAsJsonObject().has(String.valueOf(part.merchant.id))) {
                wanted = couponMap.getAsJsonObject().get(String.valueOf(part.merchant.id)).getAsInt();
            }
            part.coupon = pick(store, user, part.merchant.id, part.base(), wanted, taken);
            part.couponId = part.coupon != null ? part.coupon.id : wanted != null && wanted == -1 ? -1 : 0;
            part.couponMoney = part.coupon == null ? 0 : Math.min(part.coupon.money, part.base());
        }
        double platformBase = 0;
        for (Part part : checkout.parts) {
            platformBase += part.base() - part.couponMoney;
        }
        user.lastConfirmTotal = round(platformBase);
        int wanted = submit ? call.integer("platUserformCouponId", -1) : call.integer("userPlatformCouponId", -2);
        checkout.platform = pick(store, user, 0, platformBase, wanted > 0 || wanted == -1 || submit ? Integer.valueOf(wanted) : null, taken);
        checkout.platformId = checkout.platform != null ? checkout.platform.id : wanted == -1 ? -1 : 0;
        checkout.platformMoney = checkout.platform == null ? 0 : round(Math.min(checkout.platform.money, platformBase));
        spread(checkout.parts, checkout.platformMoney, platformBase, true);
        double payable = platformBase - checkout.platformMoney;
        checkout.redbagMax = Math.floor(payable * REDBAG_RATE * 100) / 100;
        checkout.redbag = round(Math.min(user.redbag, checkout.redbagMax));
        checkout.useRedbag = call.integer("isUseRedbag", 0) == 1 && checkout.redbag > 0;
        spread(checkout.parts, checkout.useRedbag ? checkout.redbag : 0, payable, false);
        return checkout;
    }

    /**
     * The coupon to use: wanted null picks the best that fits, -1 (or 0) none, else that coupon,
     * refused when it does not fit.
     */
    private static Store.UserCoupon pick(Store store, Store.User user, int merchantId, double base, Integer wanted,
                                         List<Store.UserCoupon> taken) {
        if (wanted != null && wanted <= 0) {
            return null;
        }
        Store.UserCoupon best = null;
        for (Store.UserCoupon coupon : usable(store, user, merchantId, base)) {
            if (!taken.contains(coupon) && (wanted == null ? best == null || coupon.money > best.money : coupon.id == wanted)) {
                best = coupon;
            }
        }
        if (wanted != null && best == null) {
            throw Backend.fail("所选优惠券不满足使用条件");
        }
        if (best != null) {
            taken.add(best);
        }
        return best;
    }

    /** The user's unused coupons of the merchant (0 = platform) valid now whose threshold base reaches. */
    static List<Store.UserCoupon> usable(Store store, Store.User user, int merchantId, double base) {
        long now = System.currentTimeMillis();
        List<Store.UserCoupon> coupons = new ArrayList<>();
        for (Store.UserCoupon coupon : store.userCoupons) {
            if (coupon.userId == user.userId && !coupon.used && coupon.merchantId == merchantId && coupon.startTime <= now
                    && coupon.endTime > now && coupon.min <= base + 0.001) {
                coupons.add(coupon);
            }
        }
        return coupons;
    }

    /** Shares money out over the parts by their remaining sums (the last part takes the rest). */
    private static void spread(List<Part> parts, double money, double base, boolean platform) {
        double left = round(money);
        for (int i = 0; i < parts.size(); i++) {
            Part part = parts.get(i);
            double own = part.base() - part.couponMoney - (platform ? 0 : part.platform);
            double share = i == parts.size() - 1 ? left : base <= 0 ? 0 : round(money * own / base);
            left = round(left - share);
            if (platform) {
                part.platform = share;
            } else {
                part.redbag = share;
            }
        }
    }

    private static Object confirm(Backend.Call call, Checkout checkout) {
        Store store = call.store;
        List<Object> merchants = new ArrayList<>();
        List<Object> postages = new ArrayList<>();
        double goods = 0;
        double discount = 0;
        double coupons = 0;
        double postage = 0;
        int count = 0;
        for (Part part : checkout.parts) {
            List<Object> items = new ArrayList<>();
            int partCount = 0;
            for (Store.OrderLine line : part.lines) {
                Store.Sku sku = store.sku(line.goodsId);
                Store.Promotion promotion = store.promotion(sku.id);
                items.add(obj("id", cartId(call.userOrNull(), line.goodsId), "number", line.number, "goodsId", sku.id,
                        "goodsImg", call.url(sku.group.img), "goodsName", sku.group.name, "shopPrice", line.price,
                        "marketPrice", sku.market, "desc", promotion == null ? "" : promotion.desc, "propertyValues", sku.spec,
                        "groupId", sku.group.id, "goodsAmount", round(line.price * line.number)));
                partCount += line.number;
            }
            merchants.add(obj("couponLimitAmount", part.base(), "merchantId", part.merchant.id, "merchantName", part.merchant.name,
                    "goodsCount", partCount, "postage", part.postage, "orderAmount", part.amount(), "userCouponId", part.couponId,
                    "userCouponName", part.coupon == null ? (part.couponId == -1 ? "不使用优惠券" : "无可用")
                            : part.coupon.name, "cartDtoList", items));
            if (part.postage > 0) {
                postages.add(obj("name", part.merchant.name, "amount", part.postage));
            }
            goods += part.discount.goods;
            discount += part.discount.single + part.discount.nm;
            coupons += part.couponMoney;
            postage += part.postage;
            count += partCount;
        }
        return obj("redbagMoney", checkout.redbag, "isUseRedbag", checkout.useRedbag ? 1 : 0, "maxRedbagMoney", checkout.redbagMax,
                "redJumpAPPUrl", "/act/registration/index", "isShowMaxRedMoney", checkout.redbag < checkout.redbagMax ? 1 : 0,
                "platformUserCouponId", checkout.platformId,
                "platformUserCouponMoney", checkout.platformMoney,
                "platformUserCouponName", checkout.platform == null ? "" : checkout.platform.name, "totalGoodsMoney", round(goods),
                "totalDiscountMoney", round(discount), "totalCouponMoney", round(coupons), "totalMoney", checkout.total(),
                "totalGoodsCount", count, "totalPostage", (int) Math.round(postage), "postageList", postages,
                "orderMerchantListDtoList", merchants);
    }

    private static int cartId(Store.User user, int goodsId) {
        for (Store.CartLine line : user == null ? new ArrayList<Store.CartLine>() : user.cart) {
            if (line.goodsId == goodsId) {
                return line.id;
            }
        }
        return 0;
    }

    /** The user's address that addressId names; refuses none. */
    static Store.Address shipTo(Backend.Call call, Store.User user) {
        for (Store.Address each : call.store.addresses) {
            if (each.userId == user.userId && each.id == (long) call.dbl("addressId")) {
                return each;
            }
        }
        throw Backend.fail("请选择收货地址");
    }

    /**
     * Places the checkout: one order per merchant under one parent id, coupons and red bag used,
     * stock taken, the bought lines leave the cart.
     */
    private static Object submit(Backend.Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Address address = shipTo(call, user);
        Checkout checkout = checkout(call, user, true);
        int parentId = store.newId();
        boolean gift = false;
        for (Part part : checkout.parts) {
            Store.Order order = new Store.Order();
            order.id = store.newId();
            order.sn = "BW" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date()) + order.id;
            order.userId = user.userId;
            order.merchantId = part.merchant.id;
            order.parentId = parentId;
            order.lines = new ArrayList<>(part.lines);
            order.createTime = System.currentTimeMillis();
            order.postage = part.postage;
            order.single = part.discount.single;
            order.nm = part.discount.nm;
            order.shopCoupon = part.couponMoney;
            order.platformCoupon = part.platform;
            order.redbag = part.redbag;
            order.userCouponId = part.coupon == null ? 0 : part.coupon.id;
            order.platformCouponId = checkout.platform == null ? 0 : checkout.platform.id;
            order.consignee = address.consignee;
            order.mobile = address.mobile;
            order.address = store.addressText(address);
            store.orders.add(order);
            if (part.coupon != null) {
                part.coupon.used = true;
            }
            if (order.redbag > 0) {
                user.redbag = round(user.redbag - order.redbag);
                Store.record(store.redbags, user, -order.redbag, "下单抵扣", order.sn);
            }
            for (Store.OrderLine line : order.lines) {
                Store.Sku sku = store.sku(line.goodsId);
                sku.stock -= line.number;
                gift |= sku.group.vipGift > 0;
                if (!checkout.direct) {
                    user.cart.removeIf(cartLine -> cartLine.goodsId == line.goodsId && cartLine.checked);
                }
            }
        }
        if (checkout.platform != null) {
            checkout.platform.used = true;
        }
        return obj("isVipGift", gift ? 1 : 0, "parentOrderId", parentId, "payType", 0, "userMoney", round(user.balance));
    }

    /**
     * Pays unpaid orders: payType 1 from the balance (refused when it is short); 2 Alipay and
     * 3 WeChat return what their SDK needs, with isCombine 1 the balance pays part; the orders
     * stay unpaid until the payment platform reports back (see Backend.notifyPaid).
     */
    private static Object pay(Backend.Call call, Store.User user, List<Store.Order> orders) {
        if (orders.isEmpty()) {
            throw Backend.fail("订单状态已变更，请刷新后重试");
        }
        double total = 0;
        boolean gift = false;
        for (Store.Order order : orders) {
            total += order.amount();
            for (Store.OrderLine line : order.lines) {
                gift |= call.store.sku(line.goodsId).group.vipGift > 0;
            }
        }
        total = round(total);
        int payType = call.integer("payType", 1);
        double balance = payType == 1 || call.integer("isCombine", 0) == 1 ? round(Math.min(user.balance, total)) : 0;
        if (payType == 1 && balance < total) {
            throw Backend.fail("余额不足，请选择其他支付方式");
        }
        Map<String, Object> reply = obj("isVipGift", gift ? 1 : 0, "parentOrderId", orders.get(0).parentId,
                "userMoney", balance, "payType", payType);
        if (balance >= total) {
            paid(call.store, user, orders, balance, "余额支付");
            reply.put("payType", 1);
            return reply;
        }
        if (payType != 2 && payType != 3) {
            throw Backend.fail("请选择支付方式");
        }
        double rest = round(total - balance);
        for (Store.Order order : orders) {
            order.pendingBalance = round(balance * order.amount() / total);
            order.pendingWay = payType == 2 ? "支付宝支付" : "微信支付";
        }
        String sn = orders.get(0).sn;
        long now = System.currentTimeMillis() / 1000;
        if (payType == 2) {
            String content = Backend.GSON.toJson(obj("out_trade_no", sn, "total_amount", String.format("%.2f", rest),
                    "subject", "百味商城订单" + sn, "product_code", "QUICK_MSECURITY_PAY"));
            String order = "app_id=" + call.store.config.get("alipayAppId").getAsString() + "&biz_content=" + encode(content)
                    + "&charset=utf-8&method=alipay.trade.app.pay&notify_url=" + encode(call.base + "php/Alipay/notify")
                    + "&sign_type=RSA2&timestamp=" + encode(Backend.time(now * 1000)) + "&version=1.0";
            // The signature is an MD5 hex digest of the parameter string plus PAY_KEY, even though
            // the string declares sign_type=RSA2. Alipay takes RSA2 to mean an RSA signature with
            // SHA-256, made with the merchant's private key.
            reply.put("aliPay", order + "&sign=" + encode(md5(order + PAY_KEY)));
        } else {
            Map<String, String> req = new TreeMap<>();
            req.put("appid", call.store.config.get("wechatAppId").getAsString());
            req.put("partnerid", call.store.config.get("wechatPartnerId").getAsString());
            // The prepay id is built here from the current second and the parent order id. In
            // WeChat Pay, the prepay id is issued by WeChat's unified-order call and is not made
            // by the caller.
            req.put("prepayid", "wx" + now + orders.get(0).parentId);
            req.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            req.put("timestamp", String.valueOf(now));
            req.put("package", "Sign=WXPay");
            StringBuilder signed = new StringBuilder();
            req.forEach((key, value) -> signed.append(key).append('=').append(value).append('&'));
            // The sign follows WeChat Pay's MD5 scheme: keys in sorted order, pairs joined with &,
            // then key= and the key appended, and the hex digest upper-cased. Here PAY_KEY takes
            // the place of the merchant's API key.
            reply.put("wechat", obj("appid", req.get("appid"), "partnerid", req.get("partnerid"), "prepayid", req.get("prepayid"),
                    "noncestr", req.get("noncestr"), "timestamp", now, "sign", md5(signed + "key=" + PAY_KEY).toUpperCase()));
        }
        return reply;
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    private static String md5(String text) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The orders are paid: balance taken, experience given, the inviter's commission noted as
     * pending, a member gift in them upgrades the user and brings the level's gift package, and
     * the user's first paid order earns the first-order coupons.
     */
    static void paid(Store store, Store.User user, List<Store.Order> orders, double balance, String way) {
        if (paidOrders(store, user) == 0) {
            for (JsonElement typeId : store.config.getAsJsonArray("firstOrderCoupons")) {
                MoneyApi.give(store, user, store.type(typeId.getAsInt()));
            }
        }
        double total = 0;
        for (Store.Order order : orders) {
            total += order.amount();
        }
        user.balance = round(user.balance - balance);
        if (balance > 0) {
            Store.record(store.ledger, user, -balance, "订单支付", orders.get(0).sn);
        }
        Store.User inviter = store.user(user.inviterId);
        for (Store.Order order : orders) {
            order.status = 1;
            order.payTime = System.currentTimeMillis();
            order.balancePaid = total <= 0 ? 0 : round(balance * order.amount() / total);
            order.payName = way;
            Store.record(store.experiences, user, Math.floor(order.amount()), "购物获得成长值", order.sn);
            if (inviter != null && order.amount() > 0) {
                Store.Commission commission = new Store.Commission();
                commission.userId = inviter.userId;
                commission.orderId = order.id;
                commission.money = round(order.amount() * COMMISSION_RATE);
                commission.info = "好友" + MemberApi.maskedNick(user) + "下单 " + order.sn;
                commission.time = System.currentTimeMillis();
                store.commissions.add(commission);
            }
            for (Store.OrderLine line : order.lines) {
                Store.Group group = store.sku(line.goodsId).group;
                group.sales += line.number;
                if (group.vipGift > 0) {
                    MemberApi.upgrade(store, user, group.vipGift);
                }
            }
        }
    }

    /** The order leaves unpaid (cancelled by the user 5 or the system 6): coupons, red bag and stock come back. */
    static void release(Store store, Store.Order order, int status) {
        order.status = status;
        Store.User user = store.user(order.userId);
        for (Store.UserCoupon coupon : store.userCoupons) {
            boolean platformFree = coupon.id == order.platformCouponId
                    && siblings(store, order.parentId).stream().allMatch(other -> other.status == 5 || other.status == 6);
            if (coupon.id == order.userCouponId || platformFree) {
                coupon.used = false;
            }
        }
        if (order.redbag > 0) {
            user.redbag = round(user.redbag + order.redbag);
            Store.record(store.redbags, user, order.redbag, "订单取消退回", order.sn);
        }
        for (Store.OrderLine line : order.lines) {
            store.sku(line.goodsId).stock += line.number;
        }
    }

    /** Unpaid orders past their deadline are cancelled by the system. */
    static void expire(Store store) {
        long now = System.currentTimeMillis();
        for (Store.Order order : store.orders) {
            if (order.status == 0 && order.createTime + PAY_WINDOW < now) {
                release(store, order, 6);
            }
        }
    }

    /** Receipt confirmed: the order waits for review and its commissions are paid to the inviter. */
    static void receive(Store store, Store.Order order) {
        order.status = 3;
        order.receiveTime = System.currentTimeMillis();
        for (Store.Commission commission : store.commissions) {
            if (commission.orderId == order.id && commission.status == 0) {
                commission.status = 1;
                Store.User inviter = store.user(commission.userId);
                inviter.balance = round(inviter.balance + commission.money);
                Store.record(store.ledger, inviter, commission.money, "佣金结算", order.sn);
            }
        }
    }

    /** The orders of one tab: all, or by status (2 includes extended receipts). */
    private static Object list(Backend.Call call) {
        Store.User user = call.user();
        int status = call.integer("orderStatus", -1);
        List<Store.Order> orders = new ArrayList<>();
        for (Store.Order order : call.store.orders) {
            if (order.userId == user.userId && !order.deleted
                    && (status < 0 || order.status == status || status == 2 && order.status == 9)) {
                orders.add(order);
            }
        }
        orders.sort(Comparator.comparingLong((Store.Order order) -> order.createTime).reversed());
        int size = Math.max(1, call.integer("pageSize", 20));
        int page = Math.max(1, call.integer("pageNo", 1));
        List<Object> data = new ArrayList<>();
        for (Store.Order order : Backend.page(orders, page, size)) {
            String merchant = call.store.merchant(order.merchantId).name;
            data.add(obj("orderId", order.id, "orderSn", order.sn, "merchantName", merchant, "shopName", merchant,
                    "orderStatus", order.status, "orderStatusDesc", STATUS[order.status], "createTime", order.createTime,
                    "nowTime", System.currentTimeMillis(), "endTime", order.createTime + PAY_WINDOW, "count", order.count(),
                    "amount", order.amount(), "shippingFee", (int) Math.round(order.postage),
                    "isPopup", shared(call.store, order) ? 1 : 0, "parentOrderId", order.parentId,
                    "platformUserCouponId", order.platformCouponId, "orderGoodsDtoList", goods(call, order)));
        }
        return obj("pageCount", Backend.pages(orders.size(), size), "pageNo", page, "data", data);
    }

    private static List<Object> goods(Backend.Call call, Store.Order order) {
        List<Object> goods = new ArrayList<>();
        for (Store.OrderLine line : order.lines) {
            Store.Sku sku = call.store.sku(line.goodsId);
            Store.Refund refund = RefundApi.latest(call.store, order, line.goodsId);
            goods.add(obj("goodsId", sku.id, "number", line.number, "goodsName", sku.group.name, "shopPrice", line.price,
                    "goodsImg", call.url(sku.group.img), "refundStatus", refund == null ? 0 : refund.status,
                    "refundStatusDesc", refund == null ? "" : RefundApi.desc(refund), "refundId", refund == null ? 0 : refund.id,
                    "isCanRefund", RefundApi.canRefund(call.store, order, line.goodsId) ? 1 : 0));
        }
        return goods;
    }

    private static Object detail(Backend.Call call, Store.Order order) {
        Store.Merchant merchant = call.store.merchant(order.merchantId);
        Store.Refund refund = RefundApi.latest(call.store, order, 0);
        long now = System.currentTimeMillis();
        String[] titles = {"等待买家付款", "买家已付款", "卖家已发货", "交易成功", "交易成功", "交易关闭", "交易关闭", "退款中", "退款成功", "卖家已发货"};
        String[] contents = {"请尽快完成支付", "商家正在备货，请耐心等待", "包裹正在路上，请注意查收", "收到宝贝了，给个评价吧",
                "感谢您的评价", "订单已取消", "订单超时未支付，已自动取消", "退款申请处理中", "退款已原路退回", "已延长收货时间，包裹正在路上"};
        List<Object> payments = new ArrayList<>();
        if (order.payTime > 0 && order.balancePaid > 0) {
            payments.add(obj("payName", "余额支付", "payValue", order.balancePaid));
        }
        if (order.payTime > 0 && order.amount() - order.balancePaid > 0.001) {
            payments.add(obj("payName", order.pendingWay, "payValue", round(order.amount() - order.balancePaid)));
        }
        return obj("title", titles[order.status], "titleContent", contents[order.status],
                "isPopup", shared(call.store, order) ? 1 : 0, "parentOrderId", order.parentId,
                "totalGoodsCount", order.count(), "goodsAmount", round(order.goodsAmount()), "shippingFee", order.postage,
                "shopCouponFee", order.shopCoupon, "couponFee", order.platformCoupon, "redbagMoney", order.redbag,
                "nmDiscountAmount", order.nm, "singleDiscountAmount", order.single, "pointAmount", 0, "orderAmount", order.amount(),
                "platformUserCouponId", order.platformCouponId, "orderId", order.id, "orderSn", order.sn,
                "merchantName", merchant.name, "merchantId", merchant.id, "orderStatus", order.status,
                "orderStatusDesc", STATUS[order.status], "createTime", order.createTime, "payTime", order.payTime,
                "payName", order.payName, "isUseCoupon", order.userCouponId > 0 || order.platformCouponId > 0 ? 1 : 0,
                "isRefund", order.status == 8 ? 1 : 0, "refundId", refund == null ? 0 : refund.id,
                "refundStatus", refund == null || refund.status < 0 ? 0 : refund.status,
                "refundStatusDesc", refund == null ? "" : RefundApi.desc(refund),
                "isCanRefund", RefundApi.canRefund(call.store, order, 0) ? 1 : 0, "nowTime", now,
                "endTime", order.createTime + PAY_WINDOW, "ordergoodsList", goods(call, order),
                "defaultAddressDto", obj("addressId", 0, "address", order.address, "consignee", order.consignee, "mobile", order.mobile),
                "payNameList", payments);
    }

    /** The parcel of a shipped order with the steps it has made by now, the newest first. */
    private static Object logistics(Backend.Call call, Store.Order order) {
        if (order.parcels.isEmpty()) {
            throw Backend.fail("该订单暂无物流信息");
        }
        Store.Merchant merchant = call.store.merchant(order.merchantId);
        long now = System.currentTimeMillis();
        List<Object> parcels = new ArrayList<>();
        for (Store.Parcel parcel : order.parcels) {
            long[] times = {parcel.time, parcel.time + 6 * 3600 * 1000L, parcel.time + Store.DAY,
                    order.receiveTime > 0 ? order.receiveTime : Long.MAX_VALUE};
            String[] stations = {"【" + merchant.name + "】商家已发货，快递已揽收", "快件已到达转运中心，正发往目的地",
                    "快件已到达配送站点，快递员正在派送", "快件已签收，签收人：" + order.consignee};
            List<Object> traces = new ArrayList<>();
            for (int i = 0; i < times.length; i++) {
                if (times[i] <= now) {
                    traces.add(0, obj("AcceptTime", Backend.time(times[i]), "AcceptStation", stations[i]));
                }
            }
            parcels.add(obj("ShipperName", parcel.company, "LogisticCode", parcel.sn,
                    "StateName", order.receiveTime > 0 ? "已签收" : "运输中", "Traces", traces));
        }
        return parcels;
    }

    /** A comment on one goods of a received order; when all its goods have one the order is reviewed (4). */
    private static Object comment(Backend.Call call) {
        Store.User user = call.user();
        Store.Order order = mine(call, user, call.integer("order_id", 0));
        if (order.status != 3) {
            throw Backend.fail("订单当前状态不能评价");
        }
        String content = call.str("content") == null ? "" : call.str("content").trim();
        if (content.isEmpty()) {
            throw Backend.fail("请填写评价内容");
        }
        Store.OrderLine line = null;
        for (Store.OrderLine each : order.lines) {
            if (each.goodsId == call.integer("goods_id", 0)) {
                line = each;
            }
        }
        if (line == null) {
            throw Backend.fail("订单中没有这件商品");
        }
        if (line.commented) {
            throw Backend.fail("该商品已评价");
        }
        Store.Comment comment = new Store.Comment();
        comment.goodsId = line.goodsId;
        comment.userId = user.userId;
        comment.orderId = order.id;
        comment.content = content;
        JsonElement images = call.json("comment_img");
        if (images != null && images.isJsonArray()) {
            images.getAsJsonArray().forEach(image -> comment.images.add(image.getAsString()));
        }
        comment.time = System.currentTimeMillis();
        call.store.comments.add(comment);
        line.commented = true;
        if (order.lines.stream().allMatch(each -> each.commented)) {
            order.status = 4;
        }
        return null;
    }

    /** The user's coupons of a merchant (0: platform) usable on an order of orderAmount, as the checkout lists them. */
    private static Object coupons(Backend.Call call, int merchantId, double orderAmount) {
        List<Object> list = new ArrayList<>();
        for (Store.UserCoupon coupon : usable(call.store, call.user(), merchantId, orderAmount)) {
            list.add(obj("userCouponId", coupon.id, "couponName", coupon.name, "couponMoney", coupon.money,
                    "useEndTime", coupon.endTime, "isFreeShippingOn", 0));
        }
        return list;
    }
}
