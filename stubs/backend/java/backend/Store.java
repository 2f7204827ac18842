// Stand-in for the shop backend: its state in memory, seeded from the class-path resource /backend/seed.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The shop's data: the seed file fills the lists by field name, init links them up. All access
 * runs under the lock of this object (see Backend).
 */
class Store {
    static final long DAY = 24L * 3600 * 1000;
    static final long MINUTE = 60L * 1000;

    List<Merchant> merchants = new ArrayList<>();
    List<Category> categories = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Promotion> promotions = new ArrayList<>();
    List<Arbitrarily> arbitrarily = new ArrayList<>();
    List<Spike> spikes = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<UserCoupon> userCoupons = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    JsonObject home = new JsonObject();
    JsonArray profileBanner = new JsonArray();
    JsonObject app = new JsonObject();
    List<Address> addresses = new ArrayList<>();
    /** region id -> name, the same regions as the app's bundled address picker */
    Map<String, String> regions = new HashMap<>();
    Map<String, String> trades = new HashMap<>();
    List<CouponType> couponTypes = new ArrayList<>();
    List<RedeemCode> codes = new ArrayList<>();
    /** balance records (+ income, - spending) */
    List<Money> ledger = new ArrayList<>();
    /** red bag records (+ received, - used on orders) */
    List<Money> redbags = new ArrayList<>();
    List<Commission> commissions = new ArrayList<>();
    List<Money> experiences = new ArrayList<>();
    List<Refund> refunds = new ArrayList<>();
    List<Comment> comments = new ArrayList<>();
    List<Draw> draws = new ArrayList<>();
    List<DrawJoin> joins = new ArrayList<>();
    List<Package> packages = new ArrayList<>();
    List<Package> packageTemplates = new ArrayList<>();
    /** fixed content: hot words, banners, pages, option lists ... */
    JsonObject config = new JsonObject();

    /** token -> userId, one table for both roots */
    final Map<String, Integer> sessions = new HashMap<>();
    /** mobile -> the last code sent */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Qiniu upload key -> the bytes uploaded */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** "userId:spikeId:goodsId" of the flash-sale reminders set */
    final Set<String> reminds = new HashSet<>();
    private int nextId = 1000;

    static class Merchant {
        int id;
        String name;
        double postage;
        double freeOver;
        String logo = "";
        String returnAddress = "";
        String returnName = "";
        String returnPhone = "";
    }

    static class Category {
        int id;
        String name;
        int parentId;
    }

    /** A product; each of its skus is a goods with its own goods_id, spec, price and stock. */
    static class Group {
        int id;
        int merchantId;
        int catId;
        String name;
        String subtitle;
        String img;
        int sales;
        String label;
        /** 0, or the level buying it gives: 2 VIP, 1 SVIP (User.userType) */
        int vipGift;
        List<Sku> skus = new ArrayList<>();
    }

    static class Sku {
        int id;
        /** the attribute values joined with "," */
        String spec;
        double price;
        double market;
        double vip;
        int stock;
        boolean offSale;
        transient Group group;

        boolean valid() {
            return !offSale && stock > 0;
        }
    }

    /** 满减: the checked goods of the list together reach over, minus is taken off. */
    static class Promotion {
        int id;
        String name;
        String desc;
        double over;
        double minus;
        List<Integer> goods = new ArrayList<>();
    }

    /** N元任选: any count units of the goods cost price together. */
    static class Arbitrarily {
        int id;
        int merchantId;
        int count;
        double price;
        String desc;
        String url;
        List<Integer> goods = new ArrayList<>();
    }

    static class Spike {
        int id;
        String name;
        String start;
        String end;
        List<SpikeGoods> goods = new ArrayList<>();
    }

    static class SpikeGoods {
        int goodsId;
        double price;
        int limit;
        int sold;
        String label;
    }

    static class User {
        int userId;
        String mobile;
        String nick = "";
        int gender;
        String birthday = "";
        int isMarry;
        String headImg = "";
        int provinceId;
        String provinceName = "";
        int cityId;
        String cityName = "";
        int tradeId;
        String tradeName = "";
        String interest = "";
        String snack = "";
        double balance;
        double redbag;
        int userType = 4;
        int vipDays;
        String openid = "";
        String unionId = "";
        /** the user who invited this one (0: none) */
        int inviterId;
        /** the bound Alipay account for withdrawals ("" = none) */
        String alipay = "";
        int joinedDays;
        List<CartLine> cart = new ArrayList<>();
        transient long vipEnd;
        transient long joinTime;
        /** the platform-coupon base of the last order confirmed, for the platform coupon list */
        transient double lastConfirmTotal;
    }

    static class CartLine {
        int id;
        int goodsId;
        int number;
        boolean checked = true;
    }

    static class UserCoupon {
        int id;
        int userId;
        String name;
        double money;
        double min;
        int merchantId;
        int days;
        boolean used;
        int typeId;
        transient long startTime;
        transient long endTime;
    }

    /** A coupon kind: merchantId 0 is a platform coupon; randomType 3 gives a random amount up to money. */
    static class CouponType {
        int id;
        String name;
        String label = "";
        double money;
        double min;
        int merchantId;
        int randomType = 1;
        /** valid days from taking it */
        int days;
        /** offered in the coupon centre (and on goods pages) until getDays from now */
        boolean centre;
        int getDays;
        transient long getEnd;
    }

    static class RedeemCode {
        String code;
        int typeId;
        int usedBy;
    }

    /** A signed money record; for red bags startDays/validDays give the valid period. */
    static class Money {
        int userId;
        double price;
        String desc = "";
        String orderSn = "";
        int minutesAgo;
        int startDays;
        int validDays = 365;
        transient long time;
    }

    /** A commission for the user (status 0 pending, 1 settled into the balance). */
    static class Commission {
        int userId;
        int orderId;
        double money;
        String info;
        int status;
        int minutesAgo;
        transient long time;
    }

    static class Address {
        long id;
        int userId;
        String consignee;
        String mobile;
        int provinceId;
        int cityId;
        int areaId;
        String address;
        boolean isDefault;
    }

    /**
     * One merchant's order; orders placed together share parentId. Status as the app's OrderType:
     * 0 unpaid, 1 paid, 2 shipped, 3 received, 4 reviewed, 5/6 cancelled (user/system), 7 refund
     * applied, 8 refunded, 9 receipt extended.
     */
    static class Order {
        int id;
        String sn;
        int userId;
        int merchantId;
        int status;
        List<OrderLine> lines = new ArrayList<>();
        int parentId;
        int minutesAgo;
        long createTime;
        long payTime;
        long shipTime;
        long receiveTime;
        double postage;
        double single;
        double nm;
        double shopCoupon;
        double platformCoupon;
        double redbag;
        double balancePaid;
        String payName = "";
        /** a WeChat/Alipay payment asked for: the balance it adds and the way ("微信支付", "支付宝支付") */
        double pendingBalance;
        String pendingWay = "";
        int userCouponId;
        int platformCouponId;
        String consignee = "";
        String mobile = "";
        String address = "";
        /** the parcels it was shipped in, the first when it was shipped */
        List<Parcel> parcels = new ArrayList<>();
        boolean extended;
        boolean deleted;
        /** an order made for a draw prize */
        boolean prize;

        double goodsAmount() {
            double sum = 0;
            for (OrderLine line : lines) {
                sum += line.price * line.number;
            }
            return sum;
        }

        /** What the order costs: goods less discounts, coupons and red bag, plus postage. */
        double amount() {
            return Backend.round(goodsAmount() - single - nm - shopCoupon - platformCoupon - redbag + postage);
        }

        int count() {
            int count = 0;
            for (OrderLine line : lines) {
                count += line.number;
            }
            return count;
        }
    }

    static class OrderLine {
        int goodsId;
        int number;
        double price;
        boolean commented;
    }

    /** A parcel of a shipped order: the express company, its number and the time it was sent. */
    static class Parcel {
        final String company;
        final String sn;
        final long time;

        Parcel(String company, String sn, long time) {
            this.company = company;
            this.sn = sn;
            this.time = time;
        }
    }

    /**
     * An after-sale request for a whole order (goodsId 0) or one goods of it. Status: 1 applied,
     * 2 agreed (goods to send back), 3 goods sent back, 5 refunded, -1 refused, -2 cancelled.
     */
    static class Refund {
        int id;
        int userId;
        int orderId;
        int goodsId;
        int status;
        /** 1: return goods and refund, 0: refund only */
        int applyType;
        double money;
        String reason = "";
        String service = "";
        String description = "";
        List<String> images = new ArrayList<>();
        String expressCompany = "";
        String expressSn = "";
        /** the order's status before a whole-order refund */
        int orderStatus;
        List<Flow> flows = new ArrayList<>();
    }

    static class Flow {
        String state;
        String description;
        long time;

        Flow(String state, String description, long time) {
            this.state = state;
            this.description = description;
            this.time = time;
        }
    }

    static class Comment {
        int goodsId;
        int userId;
        int orderId;
        String content;
        List<String> images = new ArrayList<>();
        int minutesAgo;
        transient long time;
    }

    /**
     * A free draw. awardType 0 goods (goodsId), 1 coupon (couponTypeId), 2 red bag (redbagMoney);
     * userType 1 newcomers only, 2 members only. It opens when defaultNum users joined (if > 0) or
     * when endTime passes: status 0 open, 2 drawn.
     */
    static class Draw {
        int id;
        int awardId;
        String name;
        String img;
        double shopPrice;
        double drawPrice;
        int userType;
        int awardType;
        int goodsId;
        int couponTypeId;
        double redbagMoney;
        int awardNum = 1;
        int defaultNum;
        int endHours;
        String rules = "";
        List<Integer> goods = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        int status;
        transient long endTime;
        transient long openTime;
        transient List<Integer> winners = new ArrayList<>();
    }

    /** A draw code: type 0 joined, 1 shared, 2 a friend joined through the user's share. */
    static class DrawJoin {
        int drawId;
        int userId;
        int type;
        int minutesAgo;
        String code;
        transient long time;
        /** on the type 0 entry: prize received, its order, the losing popup shown */
        boolean got;
        int orderId;
        boolean popup;
    }

    /** A member gift package: goods to buy at member price and coupons to claim. */
    static class Package {
        int id;
        int userId;
        int level;
        String title;
        String type;
        int times;
        List<Integer> goods = new ArrayList<>();
        List<Integer> coupons = new ArrayList<>();
        List<Integer> usedCoupons = new ArrayList<>();
        int minutesAgo;
        transient long time;
    }

    static class SmsCode {
        String code;
        long expires;
    }

    static Store load() {
        try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("/backend/seed.json"),
                StandardCharsets.UTF_8)) {
            Store store = new Gson().fromJson(reader, Store.class);
            store.init();
            return store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Links skus to their group and turns the seed's day and minute counts into times from now. */
    private void init() {
        long now = System.currentTimeMillis();
        for (Group group : groups) {
            for (Sku sku : group.skus) {
                sku.group = group;
            }
        }
        for (User user : users) {
            user.vipEnd = now + user.vipDays * DAY;
            user.joinTime = now - user.joinedDays * DAY;
            for (CartLine line : user.cart) {
                line.id = newId();
            }
        }
        for (CouponType type : couponTypes) {
            type.getEnd = now + type.getDays * DAY;
        }
        for (UserCoupon coupon : userCoupons) {
            coupon.endTime = now + coupon.days * DAY;
            coupon.startTime = Math.min(now, coupon.endTime - DAY * type(coupon.typeId).days);
        }
        for (List<Money> records : Arrays.asList(ledger, redbags, experiences)) {
            for (Money record : records) {
                record.time = now - record.minutesAgo * MINUTE;
            }
        }
        for (Commission commission : commissions) {
            commission.time = now - commission.minutesAgo * MINUTE;
        }
        for (Comment comment : comments) {
            comment.time = now - comment.minutesAgo * MINUTE;
        }
        for (Package item : packages) {
            item.time = now - item.minutesAgo * MINUTE;
        }
        for (Draw draw : draws) {
            draw.endTime = now + draw.endHours * 3600 * 1000L;
            draw.winners = new ArrayList<>();
            for (Comment comment : draw.comments) {
                comment.time = now - comment.minutesAgo * MINUTE;
            }
        }
        joins.sort((a, b) -> b.minutesAgo - a.minutesAgo);
        for (DrawJoin join : joins) {
            join.time = now - join.minutesAgo * MINUTE;
            join.code = LotApi.nextCode(this, join.drawId);
        }
        for (Order order : orders) {
            User user = user(order.userId);
            Address address = defaultAddress(order.userId);
            order.parentId = order.parentId == 0 ? order.id : order.parentId;
            order.createTime = now - order.minutesAgo * MINUTE;
            Merchant merchant = merchant(order.merchantId);
            order.postage = order.goodsAmount() >= merchant.freeOver ? 0 : merchant.postage;
            if (address != null) {
                order.consignee = address.consignee;
                order.mobile = address.mobile;
                order.address = addressText(address);
            }
            if (order.status != 0 && order.status != 5 && order.status != 6) {
                order.payTime = order.createTime + 10 * MINUTE;
                order.payName = "余额支付";
                order.balancePaid = order.amount();
            }
            if (order.status >= 2 && order.status <= 4 || order.status == 9) {
                order.shipTime = order.createTime + DAY;
                order.receiveTime = order.status == 3 || order.status == 4 ? order.shipTime + 2 * DAY : 0;
                order.parcels.add(new Parcel("顺丰速运", "SF" + (1300000000L + order.id * 7919L), order.shipTime));
            }
            if (user == null) {
                throw new IllegalStateException("order " + order.id + " of unknown user");
            }
        }
        for (Refund refund : refunds) {
            Order order = order(refund.orderId);
            refund.flows.add(new Flow("提交申请", "买家申请" + refund.service + "，退款金额" + Backend.money(refund.money) + "元",
                    order.createTime + DAY / 2));
        }
    }

    int newId() {
        return ++nextId;
    }

    User user(int id) {
        for (User user : users) {
            if (user.userId == id) {
                return user;
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order order : orders) {
            if (order.id == id && !order.deleted) {
                return order;
            }
        }
        return null;
    }

    CouponType type(int id) {
        for (CouponType type : couponTypes) {
            if (type.id == id) {
                return type;
            }
        }
        return null;
    }

    Draw draw(int id) {
        for (Draw draw : draws) {
            if (draw.id == id) {
                return draw;
            }
        }
        return null;
    }

    Address defaultAddress(int userId) {
        for (Address address : addresses) {
            if (address.userId == userId && address.isDefault) {
                return address;
            }
        }
        return null;
    }

    /** The address as one line: province, city, area and street. */
    String addressText(Address address) {
        return regions.get(String.valueOf(address.provinceId)) + regions.get(String.valueOf(address.cityId))
                + regions.get(String.valueOf(address.areaId)) + address.address;
    }

    /** Gives the user a coupon of the type, valid from now for its days. */
    UserCoupon giveCoupon(User user, CouponType type, double money) {
        UserCoupon coupon = new UserCoupon();
        coupon.id = newId();
        coupon.userId = user.userId;
        coupon.typeId = type.id;
        coupon.name = type.name;
        coupon.money = money;
        coupon.min = type.min;
        coupon.merchantId = type.merchantId;
        coupon.startTime = System.currentTimeMillis();
        coupon.endTime = coupon.startTime + type.days * DAY;
        userCoupons.add(coupon);
        return coupon;
    }

    /** Adds a signed record (balance, red bag or experience) made now. */
    static Money record(List<Money> records, User user, double price, String desc, String orderSn) {
        Money record = new Money();
        record.userId = user.userId;
        record.price = Backend.round(price);
        record.desc = desc;
        record.orderSn = orderSn == null ? "" : orderSn;
        record.time = System.currentTimeMillis();
        records.add(record);
        return record;
    }

    Sku sku(int goodsId) {
        for (Group group : groups) {
            for (Sku sku : group.skus) {
                if (sku.id == goodsId) {
                    return sku;
                }
            }
        }
        return null;
    }

    Group group(int id) {
        for (Group group : groups) {
            if (group.id == id) {
                return group;
            }
        }
        return null;
    }

    /** The sku a list shows for the product: its first one on sale, null when none is. */
    Sku shown(Group group) {
        for (Sku sku : group.skus) {
            if (sku.valid()) {
                return sku;
            }
        }
        return null;
    }

    Merchant merchant(int id) {
        for (Merchant merchant : merchants) {
            if (merchant.id == id) {
                return merchant;
            }
        }
        return null;
    }

    Category category(int id) {
        for (Category category : categories) {
            if (category.id == id) {
                return category;
            }
        }
        return null;
    }

    Promotion promotion(int goodsId) {
        for (Promotion promotion : promotions) {
            if (promotion.goods.contains(goodsId)) {
                return promotion;
            }
        }
        return null;
    }

    Arbitrarily arbitrarily(int merchantId) {
        for (Arbitrarily offer : arbitrarily) {
            if (offer.merchantId == merchantId) {
                return offer;
            }
        }
        return null;
    }

    User userByMobile(String mobile) {
        for (User user : users) {
            if (user.mobile.equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    User userByToken(String token) {
        Integer userId = token == null ? null : sessions.get(token);
        if (userId != null) {
            for (User user : users) {
                if (user.userId == userId) {
                    return user;
                }
            }
        }
        return null;
    }
}
