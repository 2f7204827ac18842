// Stand-in for the shop backend: after-sales (refund apply, edit, cancel, list, detail, return express) and the merchant's decision.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static backend.Backend.obj;
import static backend.Backend.round;

final class RefundApi {
    private RefundApi() {
    }

    static void register(Backend backend) {
        backend.php("order/refundInit", call -> {
            Store.Order order = OrderApi.mine(call, call.user(), call.integer("order_id", 0));
            int goodsId = call.integer("goods_id", 0);
            Store.Refund latest = latest(call.store, order, goodsId);
            if (!canRefund(call.store, order, goodsId) && (latest == null || latest.status != 1)) {
                throw Backend.fail("该订单当前不能申请售后");
            }
            return obj("is_full_refund", goodsId == 0 ? 1 : 0, "refund_money", refundable(order, goodsId),
                    "refund_reason_option", call.store.config.get("refundReasons"), "apply_service_option", services(order),
                    "pay_account_words", "退款将原路退回到您的付款账户（" + order.payName + "）");
        });
        backend.php("order/refundCommit", RefundApi::commit);
        backend.php("order/refundCancel", call -> {
            Store.Order order = OrderApi.mine(call, call.user(), call.integer("order_id", 0));
            // goods id 0 cancels every open request of the order, a goods id that goods' request
            int goodsId = call.integer("goods_id", 0);
            List<Store.Refund> open = new ArrayList<>();
            for (Store.Refund each : call.store.refunds) {
                if (each.orderId == order.id && (goodsId == 0 || each.goodsId == goodsId) && (each.status == 1 || each.status == 2)) {
                    open.add(each);
                }
            }
            if (open.isEmpty()) {
                throw Backend.fail("当前没有可撤销的售后申请");
            }
            for (Store.Refund refund : open) {
                refund.status = -2;
                refund.flows.add(new Store.Flow("撤销申请", "买家撤销了售后申请", System.currentTimeMillis()));
                if (refund.goodsId == 0) {
                    order.status = refund.orderStatus;
                }
            }
            return null;
        });
        backend.php("order/refundDetail", call -> {
            Store.Order order = OrderApi.mine(call, call.user(), call.integer("order_id", 0));
            Store.Refund refund = latest(call.store, order, call.integer("goods_id", 0));
            if (refund == null) {
                throw Backend.fail("售后申请不存在");
            }
            return detail(call, refund);
        });
        backend.php("order/refundDetailV2", call -> detail(call, mine(call)));
        backend.php("order/refundOrderListV2", call -> {
            Store.User user = call.user();
            List<Store.Refund> refunds = new ArrayList<>();
            for (Store.Refund refund : call.store.refunds) {
                if (refund.userId == user.userId) {
                    refunds.add(refund);
                }
            }
            refunds.sort(Comparator.comparingLong((Store.Refund refund) -> refund.flows.get(0).time).reversed());
            int page = Math.max(1, call.integer("page", 1));
            List<Object> list = new ArrayList<>();
            for (Store.Refund refund : Backend.page(refunds, page, GoodsApi.PAGE_SIZE)) {
                Store.Order order = call.store.orders.stream().filter(each -> each.id == refund.orderId).findFirst().get();
                List<Object> goods = new ArrayList<>();
                for (Store.OrderLine line : order.lines) {
                    if (refund.goodsId == 0 || refund.goodsId == line.goodsId) {
                        Map<String, Object> item = GoodsApi.goodsItem(call, call.store.sku(line.goodsId));
                        item.put("goods_count", line.number);
                        item.put("shop_price", line.price);
                        goods.add(item);
                    }
                }
                list.add(obj("refund_id", refund.id, "order_id", order.id, "refund_status", refund.status,
                        "refund_status_desc", desc(refund), "order_fitler_status", order.status,
                        "shop_name", call.store.merchant(order.merchantId).name, "order_goods", goods));
            }
            return obj("list", list, "list_info", obj("list_count", Backend.pages(refunds.size(), GoodsApi.PAGE_SIZE), "list_ordinal", page));
        });
        backend.php("order/expressCompany", call -> {
            Store.Order order = OrderApi.mine(call, call.user(), call.integer("order_id", 0));
            Store.OrderLine line = order.lines.stream().filter(each -> each.goodsId == call.integer("goods_id", 0))
                    .findFirst().orElse(order.lines.get(0));
            Store.Sku sku = call.store.sku(line.goodsId);
            return obj("list", call.store.config.get("expressCompanies"), "goods", obj("goods_name", sku.group.name,
                    "goods_number", line.number, "shop_price", line.price, "goods_img", call.url(sku.group.img)));
        });
        backend.php("order/refundCommitExpress", call -> {
            Store.Refund refund = mine(call);
            if (refund.status != 2 || refund.applyType != 1) {
                throw Backend.fail("当前状态不能填写退货物流");
            }
            String company = call.str("express_company");
            String sn = call.str("express_sn") == null ? "" : call.str("express_sn").trim();
            boolean known = false;
            for (JsonElement each : call.store.config.getAsJsonArray("expressCompanies")) {
                known |= each.getAsString().equals(company);
            }
            if (!known) {
                throw Backend.fail("请选择快递公司");
            }
            if (!sn.matches("[A-Za-z0-9]{6,30}")) {
                throw Backend.fail("请填写正确的快递单号");
            }
            refund.expressCompany = company;
            refund.expressSn = sn;
            refund.status = 3;
            refund.flows.add(new Store.Flow("寄回商品", "买家已寄回商品：" + company + " " + sn, System.currentTimeMillis()));
            return null;
        });
    }

    private static Store.Refund mine(Backend.Call call) {
        Store.User user = call.user();
        for (Store.Refund refund : call.store.refunds) {
            if (refund.id == call.integer("refund_id", 0) && refund.userId == user.userId) {
                return refund;
            }
        }
        throw Backend.fail("售后申请不存在");
    }

    /** The newest after-sale request of the order's goods (goodsId 0: of the whole order). */
    static Store.Refund latest(Store store, Store.Order order, int goodsId) {
        Store.Refund latest = null;
        for (Store.Refund refund : store.refunds) {
            if (refund.orderId == order.id && refund.goodsId == goodsId) {
                latest = refund;
            }
        }
        return latest;
    }

    private static boolean open(Store.Refund refund) {
        return refund != null && (refund.status == 1 || refund.status == 2 || refund.status == 3 || refund.status == 5);
    }

    /**
     * A paid order not yet shipped is refunded whole (goodsId 0); after shipping each goods is,
     * once no request for it is open or done.
     */
    static boolean canRefund(Store store, Store.Order order, int goodsId) {
        if (order.prize || open(latest(store, order, 0))) {
            return false;
        }
        if (goodsId == 0) {
            return order.status == 1;
        }
        return (order.status == 2 || order.status == 3 || order.status == 4 || order.status == 9)
                && order.lines.stream().anyMatch(line -> line.goodsId == goodsId) && !open(latest(store, order, goodsId));
    }

    /** What was paid for the goods (its share of the order's discounts taken off), or for the whole order. */
    static double refundable(Store.Order order, int goodsId) {
        if (goodsId == 0) {
            return order.amount();
        }
        double goods = order.goodsAmount();
        double off = order.single + order.nm + order.shopCoupon + order.platformCoupon + order.redbag;
        for (Store.OrderLine line : order.lines) {
            if (line.goodsId == goodsId) {
                double value = line.price * line.number;
                return round(value - (goods <= 0 ? 0 : off * value / goods));
            }
        }
        return 0;
    }

    private static List<String> services(Store.Order order) {
        return order.status == 1 ? Arrays.asList("仅退款") : Arrays.asList("仅退款", "退货退款");
    }

    static String desc(Store.Refund refund) {
        switch (refund.status) {
            case 1:
                return "待商家处理";
            case 2:
                return refund.applyType == 1 ? "待寄回商品" : "商家已同意";
            case 3:
                return "待商家收货";
            case 5:
                return "退款成功";
            case -1:
                return "商家已拒绝";
            default:
                return "已撤销";
        }
    }

    /**
     * Applies for a refund of the goods (or the whole unshipped order), or edits the open request
     * refund_id; applying again with a closed refund_id reopens that request (the detail screen
     * reloads it by its id). The money may not exceed what was paid.
     */
    private static Object commit(Backend.Call call) {
        Store store = call.store;
        Store.User user = call.user();
        Store.Order order = OrderApi.mine(call, user, call.integer("order_id", 0));
        int goodsId = call.integer("goods_id", 0);
        String reason = call.str("refund_reason") == null ? "" : call.str("refund_reason").trim();
        String service = call.str("apply_service") == null ? "" : call.str("apply_service");
        double money = call.dbl("refund_money");
        if (reason.isEmpty()) {
            throw Backend.fail("请选择退款原因");
        }
        if (!services(order).contains(service)) {
            throw Backend.fail("请选择申请服务");
        }
        if (money <= 0 || money > refundable(order, goodsId) + 0.001) {
            throw Backend.fail("退款金额不得超过¥" + Backend.money(refundable(order, goodsId)));
        }
        Store.Refund refund = null;
        for (Store.Refund each : store.refunds) {
            if (each.id == call.integer("refund_id", 0) && each.userId == user.userId && each.orderId == order.id
                    && each.goodsId == goodsId && (each.status == 1 || each.status < 0 && canRefund(store, order, goodsId))) {
                refund = each;
            }
        }
        if (refund == null && !canRefund(store, order, goodsId)) {
            throw Backend.fail(open(latest(store, order, goodsId)) ? "该商品已在售后处理中" : "该订单当前不能申请售后");
        }
        boolean edit = refund != null && refund.status == 1;
        boolean reopen = refund != null && !edit;
        if (reopen) {
            refund.status = 1;
            refund.orderStatus = order.status;
            if (goodsId == 0) {
                order.status = 7;
            }
        } else if (!edit) {
            refund = new Store.Refund();
            refund.id = store.newId();
            refund.userId = user.userId;
            refund.orderId = order.id;
            refund.goodsId = goodsId;
            refund.status = 1;
            refund.orderStatus = order.status;
            store.refunds.add(refund);
            if (goodsId == 0) {
                order.status = 7;
            }
        }
        refund.reason = reason;
        refund.service = service;
        refund.applyType = service.equals("退货退款") ? 1 : 0;
        refund.money = round(money);
        refund.description = call.str("description") == null ? "" : call.str("description");
        refund.images.clear();
        JsonElement images = call.json("refund_images");
        if (images != null && images.isJsonArray()) {
            for (JsonElement image : images.getAsJsonArray()) {
                refund.images.add(image.getAsString());
            }
        }
        refund.flows.add(new Store.Flow(edit ? "修改申请" : reopen ? "重新申请" : "提交申请",
                "买家申请" + service + "，退款金额" + Backend.money(money) + "元，原因：" + reason, System.currentTimeMillis()));
        return null;
    }

    private static Object detail(Backend.Call call, Store.Refund refund) {
        Store store = call.store;
        Store.Order order = store.orders.stream().filter(each -> each.id == refund.orderId).findFirst().get();
        Store.Merchant merchant = store.merchant(order.merchantId);
        List<Object> info = new ArrayList<>();
        String[][] rows = {{"退款编号", String.valueOf(refund.id)}, {"申请服务", refund.service}, {"退款原因", refund.reason},
                {"退款金额", "¥" + Backend.money(refund.money)}, {"问题描述", refund.description},
                {"申请时间", Backend.time(refund.flows.get(0).time)}};
        for (String[] row : rows) {
            info.add(obj("key", row[0], "value", row[1]));
        }
        List<Object> flows = new ArrayList<>();
        for (Store.Flow flow : refund.flows) {
            flows.add(0, obj("state", flow.state, "description", flow.description, "create_time", Backend.time(flow.time)));
        }
        boolean back = refund.applyType == 1 && refund.status >= 2;
        boolean refunding = false;
        for (Store.Refund other : store.refunds) {
            refunding |= other != refund && other.orderId == refund.orderId && other.goodsId == refund.goodsId && open(other)
                    && other.status != 5;
        }
        String[] tips = {"商家拒绝了您的申请，您可以重新申请", "您已撤销申请"};
        String title = refund.status < 0 ? tips[-refund.status - 1] : refund.status == 1 ? "请等待商家处理"
                : refund.status == 2 ? (refund.applyType == 1 ? "商家已同意，请寄回商品并填写快递单号" : "商家已同意，等待退款")
                : refund.status == 3 ? "商家收到商品后将为您退款" : "退款成功，¥" + Backend.money(refund.money) + "已退回";
        return obj("info", info, "address_info", obj("refund_address", back ? merchant.returnAddress : "",
                        "refund_name", back ? merchant.returnName : "", "refund_phone", back ? merchant.returnPhone : ""),
                "refund_status", refund.status, "refund_id", refund.id, "apply_type", refund.applyType,
                "express_info", obj("express_sn", refund.expressSn, "express_company", refund.expressCompany),
                "is_refunding", refunding ? 1 : 0, "flow_list", flows, "header_tips", obj("title", title));
    }

    /**
     * The merchant's answer: agreeing asks for the goods back (return requests) or refunds (the
     * money goes to the balance; a whole-order refund makes the order refunded); refusing closes
     * the request and a whole order goes back to its state.
     */
    static void decide(Store store, Store.Refund refund, boolean agree) {
        Store.Order order = store.orders.stream().filter(each -> each.id == refund.orderId).findFirst().get();
        long now = System.currentTimeMillis();
        if (refund.status != 1 && refund.status != 3) {
            throw new IllegalStateException("refund " + refund.id + " waits for no decision (status " + refund.status + ")");
        }
        if (!agree) {
            refund.status = -1;
            refund.flows.add(new Store.Flow("商家拒绝", "商家拒绝了售后申请", now));
            if (refund.goodsId == 0) {
                order.status = refund.orderStatus;
            }
        } else if (refund.status == 1 && refund.applyType == 1) {
            refund.status = 2;
            refund.flows.add(new Store.Flow("商家同意", "商家同意退货，请寄回商品", now));
        } else {
            refund.status = 5;
            Store.User user = store.user(refund.userId);
            user.balance = round(user.balance + refund.money);
            Store.record(store.ledger, user, refund.money, "订单退款", order.sn);
            refund.flows.add(new Store.Flow("退款成功", "¥" + Backend.money(refund.money) + "已退回", now));
            if (refund.goodsId == 0) {
                order.status = 8;
            }
        }
    }
}
