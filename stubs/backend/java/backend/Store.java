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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The shop's data: the seed file fills the lists by field name, init links them up. All access
 * runs under the lock of this object (see Backend).
 */
class Store {
    static final long DAY = 24L * 3600 * 1000;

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

    /** token -> userId, one table for both roots */
    final Map<String, Integer> sessions = new HashMap<>();
    /** mobile -> the last code sent */
    final Map<String, SmsCode> smsCodes = new HashMap<>();
    private int nextId = 1000;

    static class Merchant {
        int id;
        String name;
        double postage;
        double freeOver;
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
        List<CartLine> cart = new ArrayList<>();
        transient long vipEnd;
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
        transient long endTime;
    }

    static class Order {
        int id;
        String sn;
        int userId;
        int merchantId;
        int status;
        List<OrderLine> lines = new ArrayList<>();
    }

    static class OrderLine {
        int goodsId;
        int number;
        double price;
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

    /** Links skus to their group and turns the seed's day counts into times from now. */
    private void init() {
        long now = System.currentTimeMillis();
        for (Group group : groups) {
            for (Sku sku : group.skus) {
                sku.group = group;
            }
        }
        for (User user : users) {
            user.vipEnd = now + user.vipDays * DAY;
            for (CartLine line : user.cart) {
                line.id = newId();
            }
        }
        for (UserCoupon coupon : userCoupons) {
            coupon.endTime = now + coupon.days * DAY;
        }
    }

    int newId() {
        return ++nextId;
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
